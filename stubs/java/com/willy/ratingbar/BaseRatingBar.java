// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar 1.4.x): a row of five tappable stars.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    private static final int STARS = 5, FILLED = 0xFFFFB300, EMPTY = 0xFFDDDDDD;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Always builds exactly five text stars and reads only android:clickable from the layout; the
     * library's own srb_ attributes, such as the number of stars and the starting rating, are
     * ignored here.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(20);
            final int value = i + 1;
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClickable()) return;
                    setRating(value);
                    if (listener != null) listener.onRatingChange(BaseRatingBar.this, rating);
                }
            });
            addView(star);
        }
        // Tappable unless the layout says android:clickable="false".
        setClickable(attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true));
        setRating(0);
    }

    // A bar that is not clickable lets touches through its stars to its parent.
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(this.rating) ? FILLED : EMPTY);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }
}
