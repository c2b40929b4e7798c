// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout): a drag past the content's edge starts refresh / load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, refreshing, loading, noMoreData, armed;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only watches the gesture; the content still receives every event.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            armed = true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && armed && getChildCount() > 0) {
            float dy = ev.getY() - downY, threshold = 60 * getResources().getDisplayMetrics().density;
            // Here no header or footer moves or animates, and load-more needs a drag past the end;
            // the library shows the header or footer while dragging and, by default, also loads
            // more once the list is scrolled to its end.
            if (dy > threshold && enableRefresh && !refreshing && refreshListener != null && !canScroll(getChildAt(0), -1)) {
                armed = false;
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (dy < -threshold && !loading && !noMoreData && loadMoreListener != null && !canScroll(getChildAt(0), 1)) {
                armed = false;
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // True when the view, or a visible view inside a plain wrapper, can scroll that way.
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup && !(view instanceof ScrollingView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) return true;
            }
        }
        return false;
    }
}
