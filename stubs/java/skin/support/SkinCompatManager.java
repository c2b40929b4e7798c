// Stand-in for Android-skin-support (skin.support:skin-support 3.x): swaps no resources; the app's own
// night overlay (BaseActivtiy.setNight) and the reader's night colours show night mode.
package skin.support;

public class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public void restoreDefaultTheme() {
    }

    public void loadSkin(String skinName, int strategy) {
    }
}
