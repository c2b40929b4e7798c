// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar 1.4.x): the scaling variant (drawn like the base bar here).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends AnimationRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
