// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar 1.4.x): the animated variant (drawn like the base bar here).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class AnimationRatingBar extends BaseRatingBar {
    public AnimationRatingBar(Context context) {
        super(context);
    }

    public AnimationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
