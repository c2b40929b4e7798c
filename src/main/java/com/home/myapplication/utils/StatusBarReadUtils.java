/*
 * Switches the activity's status bar to dark icons.
 */
package com.home.myapplication.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarReadUtils {
    /**
     * Dark status-bar icons over the light reading page.
     */
    public static void StatusBarLightMode(Activity activity) {
        // The light-status-bar flag exists from API 23. Below that, the status bar is left as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing keeps any system UI flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
