/*
 * Connects a DetailsActivity to its views. The constructor looks up each required view by id under
 * a root and stores it in the activity's fields. It sends clicks on six views to the activity's
 * single onClick(View), which must tell them apart by id. The six clickable views are also kept
 * here so that unbind() can remove their listeners. unbind() clears every field it set on the
 * activity and can succeed only once, because it nulls target and a second call throws.
 */
package com.home.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hwly.readjh.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DetailsActivity target;

  /**
   * The clickable views are kept only so unbind() can detach their listeners. Title back,
   * subscribe and bookshelf-add also go into activity fields, while read, catalog and llSrb are
   * bound for clicks alone.
   */
  private View titleBackView;

  private View subscribeView;

  private View bookShelfAddView;

  private View readView;

  private View catalogView;

  private View llSrbView;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the given field text when
    // the id has no view under source. The typed variants also fail when the view is of a
    // different class.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleBarTitle'", TextView.class);
    // One lookup serves twice: the view is cast into the field and is also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBarBack' and method 'onClick'");
    target.titleBarBack = Utils.castView(view, R.id.title_back, "field 'titleBarBack'", TextView.class);
    titleBackView = view;
    // The clicked view is forwarded, so the activity's onClick sees title_back's id. ButterKnife's
    // debouncing listener drops further taps on debounced views until its posted re-enable step
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCoverLabel = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_cover_label, "field 'tvCoverLabel'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.srbStart = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.srb_start, "field 'srbStart'", ScaleRatingBar.class);
    target.tvStartNum = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_start_num, "field 'tvStartNum'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvWords = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_words, "field 'tvWords'", TextView.class);
    target.srbPingfeStart = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.srb_pingfe_start, "field 'srbPingfeStart'", ScaleRatingBar.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.expand_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    target.tvPingFen = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_pingfen, "field 'tvPingFen'", TextView.class);
    target.tvNewChapter = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_new_chapter, "field 'tvNewChapter'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_subscribe, "field 'tvSubscribe' and method 'onClick'");
    target.tvSubscribe = Utils.castView(view, com.home.myapplication.R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_bookshelf_add, "field 'tvBookShelfAdd' and method 'onClick'");
    target.tvBookShelfAdd = Utils.castView(view, com.home.myapplication.R.id.tv_bookshelf_add, "field 'tvBookShelfAdd'", TextView.class);
    bookShelfAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAd = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.rl_ad, "field 'rlAd'", FrameLayout.class);
    // tv_read has no field in the activity. Only its listener is installed, so the reference is
    // kept solely for unbind(). The same holds for rl_catalog and ll_srb below.
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_read, "method 'onClick'");
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.rl_catalog, "method 'onClick'");
    catalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.ll_srb, "method 'onClick'");
    llSrbView = view;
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
    DetailsActivity target = this.target;
    // Guards against a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a later call throws even if a step below fails
    // partway.
    this.target = null;

    // Releases the views held by the activity. Any later activity code that reads these fields
    // gets null.
    target.titleBarTitle = null;
    target.titleBarBack = null;
    target.rlLoading = null;
    target.ivCover = null;
    target.tvCoverLabel = null;
    target.tvBookName = null;
    target.srbStart = null;
    target.tvStartNum = null;
    target.tvAuthor = null;
    target.tvWords = null;
    target.srbPingfeStart = null;
    target.expandableTextView = null;
    target.tvPingFen = null;
    target.tvNewChapter = null;
    target.tvHours = null;
    target.flowLayout = null;
    target.tvSubscribe = null;
    target.tvBookShelfAdd = null;
    target.rlAd = null;

    // Each anonymous listener captures target. Detaching it stops a view that outlives the screen
    // from keeping the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    bookShelfAddView.setOnClickListener(null);
    bookShelfAddView = null;
    readView.setOnClickListener(null);
    readView = null;
    catalogView.setOnClickListener(null);
    catalogView = null;
    llSrbView.setOnClickListener(null);
    llSrbView = null;
  }
}
