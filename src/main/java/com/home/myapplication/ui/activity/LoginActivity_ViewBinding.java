/*
 * Connects LoginActivity's layout to its fields and click handling. It fills eight activity fields
 * from views found under the root view and attaches debouncing listeners to six views, each
 * calling target.onClick. Those six views are kept in fields of their own so unbind can detach the
 * listeners. unbind nulls everything and throws if called a second time.
 */
package com.home.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.home.myapplication.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private LoginActivity target;

  private View titleBackView;

  private View phoneQuView;

  private View phoneNumberView;

  private View sendCodeView;

  private View loginButtonView;

  private View privacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View with no cast, because the field's type is View.
    target.titltBarLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'titltBarLine'");
    view = Utils.findRequiredView(source, com.hwly.readjh.R.id.title_back, "field 'titleBarBack' and method 'onClick'");
    // castView checks the found view against TextView before assignment, so a type mismatch in the
    // layout fails here with a descriptive message.
    target.titleBarBack = Utils.castView(view, com.hwly.readjh.R.id.title_back, "field 'titleBarBack'", TextView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_item_phone_qu, "field 'tvItemPhoneQu' and method 'onClick'");
    target.tvItemPhoneQu = Utils.castView(view, R.id.tv_item_phone_qu, "field 'tvItemPhoneQu'", TextView.class);
    phoneQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_phone_number, "field 'tvItemPhoneNumber' and method 'onClick'");
    target.tvItemPhoneNumber = Utils.castView(view, R.id.tv_item_phone_number, "field 'tvItemPhoneNumber'", TextView.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // The login button and privacy link have listeners but no activity field; onClick identifies
    // them by id.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyView = view;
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
    LoginActivity target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titltBarLine = null;
    target.titleBarBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvItemPhoneQu = null;
    target.tvItemPhoneNumber = null;
    target.tvSendCode = null;
    target.llLogin = null;

    // Each listener is removed before its reference is dropped; once the view references are
    // nulled they could no longer be reached.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    phoneQuView.setOnClickListener(null);
    phoneQuView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
