/*
 * Triggers a long-click callback after a custom hold time, driven by touch events and a delayed
 * runnable on the supplied Handler.
 */
package com.home.myapplication.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class LongClickUtils {
    /**
     * Calls listener once the view has been held down for delayMillis.
     */
    public static void setLongClick(final Handler handler, final View view, long delayMillis, final View.OnLongClickListener listener) {
        // One runnable per setup, so removeCallbacks cancels exactly this view's pending call.
        final Runnable longClick = new Runnable() {
            @Override
            public void run() {
                listener.onLongClick(view);
            }
        };
        final long delay = delayMillis;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // With a delay of 800 ms, releasing at 500 ms removes the call before it runs.
                    // Holding past 800 ms runs it once while the finger is still down. Moves are
                    // ignored, so dragging off the view does not cancel it.
                    handler.postDelayed(longClick, delay);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(longClick);
                }
                // Returning true keeps DOWN, MOVE and UP coming to this listener. The view's own
                // click handling receives none of them.
                return true;
            }
        });
    }
}
