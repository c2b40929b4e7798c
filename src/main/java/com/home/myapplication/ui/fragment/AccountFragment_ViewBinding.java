/*
 * Links AccountFragment's annotated fields and its onClick handler to views in the inflated
 * layout. The constructor looks up each id in the source view, casts it to the field's type and
 * assigns it to the target. Clickable views get a debouncing listener that forwards to
 * target.onClick and are also kept in fields here. unbind clears the target's view fields and then
 * detaches and drops those listeners, and the target reference must still be set when unbind runs.
 */
package com.home.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hwly.readjh.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private AccountFragment target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View titleSignView;
  private View noLoginView;
  private View vipXfView;
  private View vipView;
  private View outLoginView;
  private View rechargeView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent; castView fails if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.title_sign, "field 'titleSign' and method 'onClick'");
    target.titleSign = Utils.castView(view, R.id.title_sign, "field 'titleSign'", TextView.class);
    titleSignView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to the fragment's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewTitleLine = Utils.findRequiredView(source, com.home.myapplication.R.id.view_title_line, "field 'viewTitleLine'");
    target.ivHead = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_no_login, "field 'tvNoLogin' and method 'onClick'");
    target.tvNoLogin = Utils.castView(view, com.home.myapplication.R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    noLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlLogin = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvUserVipTime = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_user_viptime, "field 'tvUserVipTime'", TextView.class);
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.tv_user_vipxf, "field 'tvUserVipXf' and method 'onClick'");
    target.tvUserVipXf = Utils.castView(view, com.home.myapplication.R.id.tv_user_vipxf, "field 'tvUserVipXf'", TextView.class);
    vipXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvReadBiNum = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_readbi_num, "field 'tvReadBiNum'", TextView.class);
    target.tvBookNum = Utils.findRequiredViewAsType(source, com.home.myapplication.R.id.tv_book_num, "field 'tvBookNum'", TextView.class);
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.rl_vip, "field 'rlVip' and method 'onClick'");
    target.rlVip = Utils.castView(view, com.home.myapplication.R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.btn_out_login, "field 'btnOutLogin' and method 'onClick'");
    target.btnOutLogin = Utils.castView(view, com.home.myapplication.R.id.btn_out_login, "field 'btnOutLogin'", Button.class);
    outLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The recharge button has no fragment field and is bound only for its click, so it is found
    // but never cast.
    view = Utils.findRequiredView(source, com.home.myapplication.R.id.btn_go_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Reads the target into a local, then nulls the field before clearing, so a second call fails at
   * the guard instead of touching views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSign = null;
    target.viewTitleLine = null;
    target.ivHead = null;
    target.tvNoLogin = null;
    target.rlLogin = null;
    target.tvUserName = null;
    target.ivUserVip = null;
    target.tvUserVipTime = null;
    target.tvUserVipXf = null;
    target.tvReadBiNum = null;
    target.tvBookNum = null;
    target.rlVip = null;
    target.btnOutLogin = null;
    target.recyclerView = null;

    // Listeners are removed so the detached views no longer reference the fragment through the
    // forwarding listeners.
    titleSignView.setOnClickListener(null);
    titleSignView = null;
    noLoginView.setOnClickListener(null);
    noLoginView = null;
    vipXfView.setOnClickListener(null);
    vipXfView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    outLoginView.setOnClickListener(null);
    outLoginView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
