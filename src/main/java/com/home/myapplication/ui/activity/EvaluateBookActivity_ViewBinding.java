/*
 * Binds EvaluateBookActivity's title bar, cover, book name and two rating views by id into its
 * fields, and sends clicks on title_back and btn_save to its onClick(View). The constructor throws
 * if any id is missing under the root or has the wrong view type. unbind() nulls those fields and
 * detaches both listeners, and calling it a second time throws.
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
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateBookActivity_ViewBinding implements Unbinder {
  private EvaluateBookActivity target;

  private View titleBackView;

  /**
   * The save button is bound only for clicks, so it is kept here purely so unbind() can remove its
   * listener.
   */
  private View saveView;

  @UiThread
  public EvaluateBookActivity_ViewBinding(EvaluateBookActivity target) {
    // The window's decor view is the search root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateBookActivity_ViewBinding(final EvaluateBookActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup of title_back fills the field and also receives the click listener.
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
    target.ivCover = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCoverLabel = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_cover_label, "field 'tvCoverLabel'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.srbStart = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.srb_start, "field 'srbStart'", ScaleRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_score, "field 'tvScore'", TextView.class);
    target.srbStartMax = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.srb_start_max, "field 'srbStartMax'", ScaleRatingBar.class);
    target.tvStartMaxNum = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_start_max_num, "field 'tvStartMaxNum'", TextView.class);
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.btn_save, "method 'onClick'");
    saveView = view;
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
    EvaluateBookActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTxt = null;
    target.ivCover = null;
    target.tvCoverLabel = null;
    target.tvBookName = null;
    target.srbStart = null;
    target.tvScore = null;
    target.srbStartMax = null;
    target.tvStartMaxNum = null;

    // Removing the listeners drops the references they hold to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
