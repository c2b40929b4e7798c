// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x): screen size from the app's display metrics.
package com.blankj.utilcode.util;

public class ScreenUtils {
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
