/*
 * Wires ReadSubscriptActivity's title bar, list and refresh layout from a view tree, and sends
 * taps on the back view to the activity's onClick through a debouncing listener. The back view is
 * also kept here, so unbind can detach its listener after nulling the activity's fields.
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

import com.hwly.readjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReadSubscriptActivity_ViewBinding implements Unbinder {
  private ReadSubscriptActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View titleBackView;

  @UiThread
  public ReadSubscriptActivity_ViewBinding(ReadSubscriptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadSubscriptActivity_ViewBinding(final ReadSubscriptActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the plain view is found first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadSubscriptActivity target = this.target;
    // Unbind works once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTxt = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
