/*
 * Gives the reading screen a page surface and a gesture layer on top of a single PageLoader. The
 * view owns the loader: it creates it on first request and passes every size change on to it.
 * onDraw delegates all drawing to the loader. Touch handling records where the finger went down,
 * marks the gesture as moved once it passes the touch slop, and acts on release: a moved gesture
 * turns the page by direction, a still one goes to tap(). TouchListener receives every action that
 * belongs to the activity rather than to the loader.
 */
package com.home.myapplication.ui.read;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.home.myapplication.mode.bean.BookContentBean;

import java.util.HashMap;

/**
 * The reading surface: draws its PageLoader's page and turns taps into menu, purchase, ad and
 * page-turn actions; a swipe turns the page too.
 */
public class PageView extends View {
    /**
     * The platform's scaled touch slop, in pixels. Movement at or below it still counts as a tap.
     */
    private final int mSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private PageLoader mLoader;
    private TouchListener mTouchListener;
    private float mDownX, mDownY;
    private boolean mMoved;

    public interface TouchListener {
        void center();

        /**
         * False: the tap only closed the menu.
         */
        boolean onTouch();

        void expense();

        void autoPaid();

        void onClickAd();
    }

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageLoader getPageLoader(ReadActivity activity, HashMap<Integer, BookContentBean.ChapterInfoBean> contentMap) {
        // Only the first call builds the loader. Later calls return the same instance and ignore
        // their arguments.
        if (mLoader == null) {
            mLoader = new PageLoader(this, activity, contentMap);
            // Before the first layout the width is 0, so onSizeChanged hands over the size later
            // instead.
            if (getWidth() > 0) {
                mLoader.setDisplaySize(getWidth(), getHeight());
            }
        }
        return mLoader;
    }

    public void setTouchListener(TouchListener listener) {
        mTouchListener = listener;
    }

    public void refreshPage() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mLoader != null) {
            mLoader.setDisplaySize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLoader != null) {
            mLoader.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLoader == null || mTouchListener == null) {
            // Returning true even here keeps this view as the target of the rest of the gesture.
            return true;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The flag is sticky within one gesture. With a slop of 8 px, a drift of 10 px
                // sets it, and coming back to the start does not clear it.
                mMoved |= Math.abs(x - mDownX) > mSlop || Math.abs(y - mDownY) > mSlop;
                break;
            case MotionEvent.ACTION_UP:
                // The listener is asked first, so a tap that only closed the menu turns no page.
                if (!mTouchListener.onTouch()) {
                    break;
                }
                if (mMoved) {
                    // Only ending left of the down point goes forward. A purely vertical swipe, or
                    // one ending at the same x, goes back.
                    if (x < mDownX) {
                        mLoader.next();
                    } else {
                        mLoader.prev();
                    }
                } else {
                    tap(x, y);
                }
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        int w = getWidth(), h = getHeight();
        switch (mLoader.hit(x, y)) {
            case PageLoader.HIT_BUY:
                mTouchListener.expense();
                break;
            case PageLoader.HIT_AUTO:
                mTouchListener.autoPaid();
                break;
            case PageLoader.HIT_AD:
                mTouchListener.onClickAd();
                break;
            default:
                // The bounds are strict: with w=900 and h=1500, only 300<x<600 and 500<y<1000
                // opens the menu.
                if (x > w / 3f && x < w * 2 / 3f && y > h / 3f && y < h * 2 / 3f) {
                    mTouchListener.center();
                } else if (mLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                    mLoader.retry();
                } else if (x < w / 2f) {
                    mLoader.prev();
                } else {
                    mLoader.next();
                }
        }
    }
}
