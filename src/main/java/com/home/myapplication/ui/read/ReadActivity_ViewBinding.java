/*
 * Connects ReadActivity's layout to its fields and click handling. The constructor looks up each
 * view by id under the given root, checks its type, and stores it on the activity. Twelve of those
 * views also get a debounced listener that forwards to the activity's single onClick, and the
 * binding keeps its own reference to each of them. unbind() uses those references to null the
 * activity's fields and detach every listener. The binding must be constructed after the layout is
 * in place, and it can be unbound only once.
 */
package com.home.myapplication.ui.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.home.myapplication.R;

/**
 * Binds ReadActivity's views and routes its twelve click targets to onClick. unbind() undoes
 * all of this, and can run only once.
 */
public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Its being null is how unbind detects a second call.
   */
  private ReadActivity target;

  /**
   * Holds a clickable view so unbind can remove its listener. Three of these views (pre, next,
   * tousu) exist only here and have no field on the activity.
   */
  private View toolbarView;

  private View btmMuluView;

  private View btmNightView;

  private View btmSettingView;

  private View btmBookShelfView;

  private View addShelfView;

  private View wordJiaView;

  private View wordJianView;

  private View sortView;

  private View preView;

  private View nextView;

  private View tousuView;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a PageView. The quoted
    // text only names the binding in that error.
    target.pageview = Utils.findRequiredViewAsType(source, R.id.pageview, "field 'pageview'", PageView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar' and method 'onClick'");
    target.tvToolbar = Utils.castView(view, R.id.tv_toolbar, "field 'tvToolbar'", ImageView.class);
    toolbarView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled. Its guard is shared by all debounced listeners, so quick taps on two different
    // targets also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every target calls the same onClick, which has to tell the views apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btm_mulu, "field 'tvBtmMulu' and method 'onClick'");
    target.tvBtmMulu = Utils.castView(view, R.id.tv_btm_mulu, "field 'tvBtmMulu'", TextView.class);
    btmMuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btm_night, "field 'tvBtmNight' and method 'onClick'");
    target.tvBtmNight = Utils.castView(view, R.id.tv_btm_night, "field 'tvBtmNight'", TextView.class);
    btmNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btm_setting, "field 'tvBtmSetting' and method 'onClick'");
    target.tvBtmSetting = Utils.castView(view, R.id.tv_btm_setting, "field 'tvBtmSetting'", TextView.class);
    btmSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btm_bookshelf, "field 'tvBtmBookShelf' and method 'onClick'");
    target.tvBtmBookShelf = Utils.castView(view, R.id.tv_btm_bookshelf, "field 'tvBtmBookShelf'", TextView.class);
    btmBookShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_shelf, "field 'ivAddShelf' and method 'onClick'");
    target.ivAddShelf = Utils.castView(view, R.id.iv_add_shelf, "field 'ivAddShelf'", ImageView.class);
    addShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.llSettingSkip = Utils.findRequiredViewAsType(source, R.id.ll_setting_skip, "field 'llSettingSkip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_word_jia, "field 'tvWordJia' and method 'onClick'");
    target.tvWordJia = Utils.castView(view, R.id.tv_word_jia, "field 'tvWordJia'", TextView.class);
    wordJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_jian, "field 'tvWordJian' and method 'onClick'");
    target.tvWordJian = Utils.castView(view, R.id.tv_word_jian, "field 'tvWordJian'", TextView.class);
    wordJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.llCatalog = Utils.findRequiredViewAsType(source, R.id.ll_catalog, "field 'llCatalog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.flAdChapter = Utils.findRequiredViewAsType(source, R.id.fl_ad_chapter, "field 'flAdChapter'", FrameLayout.class);
    target.rbGundong = Utils.findRequiredViewAsType(source, R.id.rb_gundong, "field 'rbGundong'", RadioButton.class);
    target.rbFangzhen = Utils.findRequiredViewAsType(source, R.id.rb_fangzhen, "field 'rbFangzhen'", RadioButton.class);
    target.rgFanye = Utils.findRequiredViewAsType(source, R.id.rg_fanye, "field 'rgFanye'", RadioGroup.class);
    // Bound as a plain View, so no type check or cast is applied.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    // Click-only targets: they have no field.
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onClick'");
    // Kept only so unbind can clear this listener.
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like tv_pre: click only, no activity field.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like tv_pre: click only, no activity field.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_tousu, "method 'onClick'");
    tousuView = view;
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
    ReadActivity target = this.target;
    // Taking the target and clearing it before any other step makes a second unbind fail at once
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.pageview = null;
    target.tvToolbar = null;
    target.llToolbar = null;
    target.tvBtmMulu = null;
    target.tvBtmNight = null;
    target.tvBtmSetting = null;
    target.tvBtmBookShelf = null;
    target.llBtm = null;
    target.ivAddShelf = null;
    target.llSetting = null;
    target.llSettingSkip = null;
    target.tvWordJia = null;
    target.tvWordJian = null;
    target.rvBg = null;
    target.llCatalog = null;
    target.tvSort = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.flAd = null;
    target.flAdChapter = null;
    target.rbGundong = null;
    target.rbFangzhen = null;
    target.rgFanye = null;
    target.viewBg = null;

    // Each listener captured the activity as final, so detaching it stops the views from keeping
    // the activity reachable.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    btmMuluView.setOnClickListener(null);
    btmMuluView = null;
    btmNightView.setOnClickListener(null);
    btmNightView = null;
    btmSettingView.setOnClickListener(null);
    btmSettingView = null;
    btmBookShelfView.setOnClickListener(null);
    btmBookShelfView = null;
    addShelfView.setOnClickListener(null);
    addShelfView = null;
    wordJiaView.setOnClickListener(null);
    wordJiaView = null;
    wordJianView.setOnClickListener(null);
    wordJianView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    tousuView.setOnClickListener(null);
    tousuView = null;
  }
}
