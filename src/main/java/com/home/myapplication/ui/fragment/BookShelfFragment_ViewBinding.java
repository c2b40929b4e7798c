/*
 * Connects BookShelfFragment to its inflated views through Butter Knife. The constructor looks up
 * each required view under source, stores it in the fragment's field and attaches debounced click
 * listeners that forward eight ids to the fragment's onClick. The views that carry listeners are
 * also kept in this object so that unbind can detach them. unbind may run only once; it nulls the
 * fragment's view fields and removes every listener it added.
 */
package com.home.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hwly.readjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target fragment until unbind; a null target means the bindings are already cleared.
 */
public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  /**
   * Views that carry click listeners are kept in these fields so that unbind can remove the
   * listeners.
   */
  private View view2131231228;

  private View view2131231226;

  private View view2131231210;

  private View view2131231211;

  private View view2131231209;

  private View view2131231100;

  private View view2131231099;

  private View view2131231014;

  /**
   * Must run on the UI thread with source as the fragment's root view. findRequiredView throws if
   * an id is missing, and the description string goes into that error message.
   */
  @UiThread
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    view2131231099 = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and type-checks in one step, for views that only need a
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_sign, "field 'titleSign' and method 'onClick'");
    target.titleSign = Utils.castView(view, R.id.title_sign, "field 'titleSign'", TextView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvItemGoodTuiJian = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_item_goodtuijian, "field 'tvItemGoodTuiJian'", TextView.class);
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.rl_bookgoodrec, "field 'rlBookGoodRec' and method 'onClick'");
    target.rlBookGoodRec = Utils.castView(view, com.home.myapplication.R.id.rl_bookgoodrec, "field 'rlBookGoodRec'", RelativeLayout.class);
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeadImg = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvHeadMsg = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_headMsg, "field 'tvHeadMsg'", TextView.class);
    target.rlItemMid = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.rl_item_mid, "field 'rlItemMid'", RelativeLayout.class);
    target.tvLasttext = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_lasttext, "field 'tvLasttext'", TextView.class);
    target.rvMybook = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.rv_mybook, "field 'rvMybook'", RecyclerView.class);
    target.llBtm = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    target.tvBtmTitle = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_btm_title, "field 'tvBtmTitle'", TextView.class);
    target.rvVip = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.llBtmView = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.ll_btm_view, "field 'llBtmView'", LinearLayout.class);
    target.llMyBookShelf = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.ll_my_bookshelf, "field 'llMyBookShelf'", LinearLayout.class);
    // Delete, cancel, more, head-more and go-read have no field in the fragment, so only the
    // listener is bound, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_btm_delete, "method 'onClick'");
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_btm_cancel, "method 'onClick'");
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_btm_more, "method 'onClick'");
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_headMore, "method 'onClick'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_goread, "method 'onClick'");
    view2131231226 = view;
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
    BookShelfFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released; after this,
    // BookShelfFragment.llBtmCancel finds llBtmView null and does nothing.
    target.titleBack = null;
    target.title = null;
    target.titleSign = null;
    target.refreshLayout = null;
    target.tvItemGoodTuiJian = null;
    target.rlBookGoodRec = null;
    target.ivHeadImg = null;
    target.tvHeadMsg = null;
    target.rlItemMid = null;
    target.tvLasttext = null;
    target.rvMybook = null;
    target.llBtm = null;
    target.tvBtmTitle = null;
    target.rvVip = null;
    target.llBtmView = null;
    target.llMyBookShelf = null;

    // Removing the listeners stops late clicks from calling onClick on a fragment whose view
    // fields are now null.
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
  }
}
