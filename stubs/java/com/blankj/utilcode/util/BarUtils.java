// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x): status and navigation bar helpers.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

public class BarUtils {
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static void setStatusBarVisibility(Activity activity, boolean visible) {
        if (visible) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setNavBarVisibility(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decor.setSystemUiVisibility(visible ? decor.getSystemUiVisibility() & ~flags : decor.getSystemUiVisibility() | flags);
    }
}
