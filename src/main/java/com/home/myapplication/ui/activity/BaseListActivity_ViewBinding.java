/*
 * Binds BaseListActivity's annotated views and back-button click to the views of a source layout,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * source. Each lookup fails with an exception naming the field when its view is missing. The back
 * view is kept so unbind can drop its listener, and unbind may run only once.
 */
package com.home.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.home.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  private View titleBackView;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleBarTitle'", TextView.class);
    // title_back is looked up once and serves both the field and the click listener, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBarBack' and method 'onClick'");
    target.titleBarBack = Utils.castView(view, R.id.title_back, "field 'titleBarBack'", TextView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.titleBarBack = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
