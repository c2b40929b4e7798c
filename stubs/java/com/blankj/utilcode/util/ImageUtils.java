// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x): drawable-to-bitmap and scaling.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtils {
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Always ARGB_8888 here, whereas the library picks RGB_565 for opaque drawables.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap scale(Bitmap src, int newWidth, int newHeight, boolean recycle) {
        Bitmap result = Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
        if (recycle && result != src && !src.isRecycled()) src.recycle();
        return result;
    }
}
