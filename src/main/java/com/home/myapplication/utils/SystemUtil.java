/*
 * Small view helpers: placing a compound drawable on a TextView, hiding the soft keyboard when a
 * touch lands outside the focused EditText, and scaling an image height to the screen width.
 */
package com.home.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;

public class SystemUtil {

    public static void setTextViewLeftDrawable(TextView textView, Drawable drawable) {
        // setCompoundDrawables draws with the bounds as given, so they are set to the intrinsic
        // size first. A null drawable throws here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setTextViewTopDrawable(TextView textView, int drawableRes) {
        // Resolves the resource with the TextView's own context, so its theme applies.
        setTextViewTopDrawable(textView, ContextCompat.getDrawable(textView.getContext(), drawableRes));
    }

    public static void setTextViewTopDrawable(TextView textView, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * A touch outside the focused EditText hides the soft keyboard.
     */
    public static void keyboardPackUp(MotionEvent event, Activity activity) {
        View focus = activity.getCurrentFocus();
        // Only the start of a touch is checked, and only while an EditText holds focus.
        if (event.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        // The global visible rect is in screen coordinates, matching getRawX and getRawY. A touch
        // on a different EditText also falls outside it and hides the keyboard.
        focus.getGlobalVisibleRect(rect);
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The height an image of width x height gets when scaled to the screen width.
     */
    public static int ImageZoomHeight(int width, int height) {
        // Multiplies before dividing to keep integer precision. On a 1080 px screen, a 600x400
        // image gives 1080*400/600 = 720. A width of 0 throws ArithmeticException.
        return ScreenUtils.getScreenWidth() * height / width;
    }
}
