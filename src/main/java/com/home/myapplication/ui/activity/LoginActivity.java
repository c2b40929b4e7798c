/*
 * Phone-number login screen. initData downloads the dialing-code list and builds a bottom dialog
 * that fills the area-name and dialing-code views, and onClick checks the inputs and passes code
 * requests and login to LoginPresenter. setVCode and setLogin are the contract's view callbacks:
 * the first locks the send button behind a 60-second countdown, and the second saves the token,
 * broadcasts an event and closes the screen. lDialog stays null until the area-code response has
 * been parsed, so the area views do nothing before that, and onDestroy cancels any running
 * countdown.
 */
package com.home.myapplication.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.home.myapplication.R;
import com.home.myapplication.api.URLConstans;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.bean.LoginBean;
import com.home.myapplication.mode.bean.PhoneCodeBean;
import com.home.myapplication.mode.contract.LoginContract;
import com.home.myapplication.mode.presenter.LoginPresenter;
import com.home.myapplication.ui.dialog.LoadingDialog;
import com.home.myapplication.utils.CountDownTimerUtils;
import com.home.myapplication.utils.SystemUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import top.limuyang2.ldialog.LDialog;
import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;
import top.limuyang2.ldialog.base.ViewHolder;

public class LoginActivity extends BaseActivtiy<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.view_title_line)
    View titltBarLine;
    @BindView(com.hwly.readjh.R.id.title_back)
    TextView titleBarBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_item_phone_number)
    TextView tvItemPhoneNumber;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_item_phone_qu)
    TextView tvItemPhoneQu;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Created in initView and handed to the presenter at construction.
     */
    private LoadingDialog loadingDialog;

    @Override
    @SuppressLint("NewApi")
    protected void initLoadBefore() {
        // Records a page-view analytics event before the layout work continues.
        TCAgent.onEvent(this, "loginpage");
        //开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        //设置返回键图片
        SystemUtil.setTextViewLeftDrawable(titleBarBack, getResources().getDrawable(R.mipmap.titlebar_back));
        //去掉标题栏的线
        titltBarLine.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        // The presenter exists only after initView, so every onClick path that uses mPresenter
        // depends on this having run.
        mPresenter = new LoginPresenter(loadingDialog);
    }

    @Override
    protected void initData() {
        // Only onSuccess is handled. If the request fails or the body fails to parse, lDialog is
        // never built, and taps on the area views are ignored.
        OkGo.<String>get(URLConstans.AREACODE).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // gson is initialised with the instance, before any method runs, even though
                    // its declaration appears further down.
                    PhoneCodeBean phoneCodeBean = gson.fromJson(response.body(), PhoneCodeBean.class);
                    // The chain only configures and stores the dialog, at full width and 97%
                    // height, anchored to the bottom; onClick is what shows it.
                    lDialog = LDialog.Companion.init(getSupportFragmentManager())
                            .setLayoutRes(R.layout.dialog_phone_code)
                            .setWidthScale(1.0f)
                            .setHeightScale(0.97f)
                            .setAnimStyle(R.style.LDialogScaleAnimation)
                            .setGravity(Gravity.BOTTOM)
                            .setViewHandlerListener(new ViewHandlerListener() {

                                @Override
                                public void convertView(@NotNull ViewHolder holder, @NotNull BaseLDialog<?> dialog) {
                                    RecyclerView recyclerView = holder.getView(com.hwly.readjh.R.id.recyclerView);
                                    holder.getView(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Cancel just hides the dialog; lDialog stays set so
                                            // it can be shown again.
                                            lDialog.dismiss();
                                        }
                                    });
                                    recyclerView.setLayoutManager(new LinearLayoutManager(LoginActivity.this));
                                    // The adapter is filled from the parsed response, captured
                                    // when onSuccess ran.
                                    LoginPhoneAreaAdapter loginPhoneAreaAdapter = new LoginPhoneAreaAdapter(phoneCodeBean.getData());
                                    recyclerView.setAdapter(loginPhoneAreaAdapter);
                                    loginPhoneAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Reads the tapped entry from the adapter's own list.
                                            // The country name goes to tvItemPhoneQu and the code
                                            // to tvItemPhoneNumber, whose text getVCode later
                                            // receives.
                                            String num = loginPhoneAreaAdapter.getData().get(position).getNum();
                                            tvItemPhoneQu.setText(loginPhoneAreaAdapter.getData().get(position).getCountry());
                                            tvItemPhoneNumber.setText(num);
                                            lDialog.dismiss();
                                        }
                                    });
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 触摸时收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on every touch before normal dispatch, so the keyboard logic sees the event whether
        // or not a child consumes it.
        SystemUtil.keyboardPackUp(event, this);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is only created by setVCode, so it is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * An inner class holding the activity; each row binds the item's country and code text.
     */
    class LoginPhoneAreaAdapter extends BaseQuickAdapter<PhoneCodeBean.DataBean, BaseViewHolder> {

        public LoginPhoneAreaAdapter(@Nullable List<PhoneCodeBean.DataBean> data) {
            super(R.layout.adapter_dialog_phone_code, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhoneCodeBean.DataBean item) {
            helper
                    .setText(R.id.tv_item_country, item.getCountry())
                    .setText(R.id.tv_item_num, item.getNum());
        }
    }

    private LDialog lDialog;

    /**
     * Six ids share this handler. title_back comes from the other R class, matching the binding.
     */
    @OnClick({R.id.tv_item_phone_number, R.id.tv_item_phone_qu, R.id.btn_login, R.id.tv_send_code, com.hwly.readjh.R.id.title_back, R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.hwly.readjh.R.id.title_back:
                finish();
                break;
            // Both area views fall through to the same branch and open the picker only if it was
            // built.
            case R.id.tv_item_phone_number:
            case R.id.tv_item_phone_qu:
                if (lDialog != null) {
                    lDialog.show();
                }
                break;
            case R.id.tv_send_code:
                TCAgent.onEvent(this, "login_sendcode");
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.login_et_phone));
                    // Returns from onClick, so an empty phone field means no analytics-free
                    // request is sent. The event above has already been logged.
                    return;
                }
                // Sends the phone number together with the selected dialing code. Before any pick,
                // that is whatever initial text the view holds.
                mPresenter.getVCode(etPhone.getText().toString(), tvItemPhoneNumber.getText().toString());
                break;
            case R.id.btn_login:
                TCAgent.onEvent(this, "login_click");
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.login_et_phone));
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.login_et_code));
                    return;
                }
                // Reached only when both the phone and code fields are non-empty; no format check
                // happens here.
                mPresenter.getLogin(etPhone.getText().toString(), etCode.getText().toString());
                break;
            case R.id.tv_privacy:
                // Opens the agreement page in WebViewActivity, passed through the URL extra.
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.URL, URLConstans.AGREEMENT);
                startActivity(intent);
                break;
        }
    }

    private CountDownTimerUtils countDownTimer;


    @Override
    public void setVCode() {
        // Disabled first, so repeated taps cannot request another code while the countdown runs.
        tvSendCode.setEnabled(false);
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        countDownTimer.setCountDownInterval(1000);
        // Ticks every 1000 ms over 60000 ms. Interval and duration are set before start.
        countDownTimer.setMillisInFuture(1000 * 60);
        tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.black_99));
        countDownTimer.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 59500 ms left shows "59 s".
                tvSendCode.setText(millisUntilFinished / 1000 + " s");
            }
        });
        countDownTimer.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                // On finish the button is enabled again, turned red and given the resend text.
                tvSendCode.setEnabled(true);
                tvSendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.red_ff77));
                tvSendCode.setText(getString(R.string.login_tv_code_anew));
            }
        });
        countDownTimer.start();

    }

    private Gson gson = new Gson();

    @Override
    public void setLogin(LoginBean loginBean) {

        // The token is both persisted and placed in the shared in-memory constant, for use by
        // later requests.
        SPUtils.getInstance().put("token", loginBean.getToken());
        Constant.TOKEN = loginBean.getToken();
        // Posts a one-element String array, so only EventBus subscribers taking String[] receive
        // it.
        EventBus.getDefault().post(new String[]{"登录"});

        finish();
    }
}
