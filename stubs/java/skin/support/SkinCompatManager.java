// Stand-in for Android-skin-support (skin.support:skin-support 3.x): remembers the chosen skin; the app's night view draws it.
package skin.support;

public class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();
    private String skinName = "";
    private int strategy = -1;

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public void restoreDefaultTheme() {
        loadSkin("", -1);
    }

    public void loadSkin(String skinName, int strategy) {
        this.skinName = skinName == null ? "" : skinName;
        this.strategy = strategy;
    }

    public String getCurSkinName() {
        return skinName;
    }
}
