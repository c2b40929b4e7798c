// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x): dp to px.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class SizeUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
