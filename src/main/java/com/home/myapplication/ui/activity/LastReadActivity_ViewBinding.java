/*
 * Connects LastReadActivity's layout to its fields and click handling. The constructor looks up
 * the back button, a background image, a message view and two more clickable views under a root
 * view, stores three of them in the activity's fields, and sends clicks on three views to
 * target.onClick. unbind undoes this exactly once; the target reference doubles as the "still
 * bound" flag.
 */
package com.home.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hwly.readjh.R;

public class LastReadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind reads it, then clears it, so a second unbind call fails the
   * guard.
   */
  private LastReadActivity target;

  /**
   * Kept only so unbind can detach the listener installed on this view.
   */
  private View titleBackView;

  private View shuchengView;

  private View shujiaView;

  @UiThread
  public LastReadActivity_ViewBinding(LastReadActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastReadActivity_ViewBinding(final LastReadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvBgMsg = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_bg_msg, "field 'tvBgMsg'", TextView.class);
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_shucheng, "method 'onClick'");
    shuchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_shujia, "method 'onClick'");
    shujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LastReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call hits the guard rather than
    // dereferencing the now-null view references.
    this.target = null;

    target.titleBack = null;
    target.ivBg = null;
    target.tvBgMsg = null;

    // Removing the listeners drops the anonymous instances, which hold the activity, from the
    // views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    shuchengView.setOnClickListener(null);
    shuchengView = null;
    shujiaView.setOnClickListener(null);
    shujiaView = null;
  }
}
