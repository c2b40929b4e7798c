/*
 * Binds LanguageCutActivity's back button, title and list by id and sends back clicks to its
 * onClick(View). unbind() nulls those fields and removes the listener, and a second call throws.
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

public class LanguageCutActivity_ViewBinding implements Unbinder {
  private LanguageCutActivity target;

  /**
   * Kept only so unbind() can detach the back button's listener.
   */
  private View titleBackView;

  @UiThread
  public LanguageCutActivity_ViewBinding(LanguageCutActivity target) {
    // The decor view is the root, so ids are found anywhere in the window once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageCutActivity_ViewBinding(final LanguageCutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageCutActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTxt = null;
    target.recyclerView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
