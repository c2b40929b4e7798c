// Stand-in for LoadSir (com.kingja.loadsir:loadsir 1.3.x): takes the target's place and swaps the shown state view.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<?>, Callback> callbacks = new HashMap<>();
    private final Map<Class<?>, View> views = new HashMap<>();
    private final Callback.OnReloadListener listener;
    final View success;

    LoadLayout(View target, List<Callback> list, Callback.OnReloadListener listener) {
        super(target.getContext());
        this.listener = listener;
        success = target;
        for (Callback c : list) {
            callbacks.put(c.getClass(), c);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(this, index, lp);
        }
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    View viewOf(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException(type.getName() + " is not added to LoadSir");
        }
        View view = views.get(type);
        if (view == null) {
            view = callback.inflate(this);
            view.setVisibility(GONE);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onReload(v);
                }
            });
            addView(view);
            views.put(type, view);
        }
        return view;
    }

    /**
     * Every state view stays a child and only its visibility is switched. LoadSir keeps the
     * content as the first child and adds just the current state view, removing the previous one.
     */
    void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
