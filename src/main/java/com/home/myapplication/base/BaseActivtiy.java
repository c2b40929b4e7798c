/*
 * Base screen for the app's activities. onCreate fixes portrait orientation, records the activity
 * in App.activityList, inflates and binds the subclass layout, then calls the subclass hooks
 * initLoadBefore, initView and initData, attaching the presenter between the last two. A LoadSir
 * service created by showLoading backs the success, empty and error views. On each resume a stored
 * theme value adds or removes a translucent overlay window that serves as night mode. onDestroy
 * undoes the list entry, the view bindings, the presenter link and the overlay.
 */
package com.home.myapplication.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.home.myapplication.R;
import com.home.myapplication.api.URLConstans;
import com.home.myapplication.app.App;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.callback.EmptyCallback;
import com.home.myapplication.mode.callback.ErrorCallback;
import com.home.myapplication.mode.callback.LoadingCallback;
import com.home.myapplication.ui.activity.DetailsActivity;
import com.home.myapplication.ui.activity.LoginActivity;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.read.ReadActivity;
import com.home.myapplication.utils.IntentSkipUtil;
import com.home.myapplication.utils.LocalManageUtil;
import com.jaeger.library.StatusBarUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.noober.background.BackgroundLibrary;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivtiy<T extends BaseContract.Basepresenter> extends RxAppCompatActivity implements BaseContract.Baseview {
    /**
     * Optional presenter. A subclass must assign it in initLoadBefore or initView, because
     * attachView runs right after initView and skips a null presenter.
     */
    protected @Nullable
    T mPresenter;
    /**
     * Null until showLoading is called. Until then the show methods and setLoadingEmptyMsg do
     * nothing.
     */
    private LoadService loadService;
    private Unbinder unbinder;
    // 夜间窗口
    private View mNightView;
    /**
     * Non-null only while the night overlay is attached. setDaytime clears it, so a second removal
     * is skipped.
     */
    private WindowManager mWindowManager;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs before setContentView so it is in place when the layout is inflated.
        BackgroundLibrary.inject2(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        App.activityList.add(this);
        setContentView(getLayoutId());
        // Binding after setContentView lets ButterKnife find the inflated views. The returned
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.transparent), 30);
        initLoadBefore();
        initView();
        attachView();
        initData();
    }

    /**
     * 设置为夜间模式
     */
    public void setNight() {
        // Removing any existing overlay first keeps repeated onResume calls from stacking several
        // dark layers.
        setDaytime();
        // The overlay covers the whole window but is neither focusable nor touchable, so input
        // still reaches the activity underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,   // 窗口显示的类型
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, // 窗口的属性，表示整个窗口都不能获取焦点，也不接收触摸事件
                PixelFormat.TRANSPARENT);  // 窗口背景是透明的

        mWindowManager = getWindowManager();
        mNightView = new View(this);
        // In ARGB, #70000000 is partly transparent black, which dims the screen rather than hiding
        // it.
        mNightView.setBackgroundColor(Color.parseColor("#70000000")); // 设置默认背景色
        mWindowManager.addView(mNightView, lp);
    }

    /**
     * 设置为日间模式
     */
    public void setDaytime() {
        if (mWindowManager != null && mNightView != null) {
            mWindowManager.removeViewImmediate(mNightView);
            mWindowManager = null;
        }
    }

    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachview(this);
        }
    }

    private void destroyView() {
        if (mPresenter != null) {
            mPresenter.destroyview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //夜间模式
        if (SPUtils.getInstance().getInt(Constant.SP_THEMETYPE, 0) == 1) {
            setNight();
        } else {
            setDaytime();
        }
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public LoadService showLoading(View contentView) {
        // Registering wraps contentView in a LoadSir layout. A retry tap goes back to the loading
        // view and reruns initData, so initData must be safe to call more than once.
        loadService = LoadSir.getDefault().register(contentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                initData();
            }
        });
        return loadService;
    }


    public void setLoadingEmptyMsg(final String msg, final String btn) {
        if (loadService != null) {
            // An empty msg leaves the empty view untouched. btn only decides whether the tv_gowho
            // button is shown; its text is not applied.
            if (!TextUtils.isEmpty(msg)) {
                loadService.setCallBack(EmptyCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        ((TextView) view.findViewById(R.id.tv_empty)).setText(msg);
                        if (!TextUtils.isEmpty(btn)) {
                            TextView tv_gowho = view.findViewById(R.id.tv_gowho);
                            tv_gowho.setVisibility(View.VISIBLE);
                            tv_gowho.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentSkipUtil.intentSkipUtil(BaseActivtiy.this, "choiceness");
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showSuccess() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showError() {
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public <V> LifecycleTransformer<V> bindToLife() {
        // Streams composed with this transformer are disposed at the matching lifecycle event of
        // this activity.
        return this.<V>bindToLifecycle();
    }

    protected void startDetailsActivity(int id) {
        Intent intent = new Intent();
        intent.setClass(this, DetailsActivity.class);
        intent.putExtra("bookid", id);
        startActivity(intent);
    }

    protected void startReadActivity(int id, int pid) {
        Intent intent = new Intent();
        intent.putExtra("bookid", id);
        // The extras are stored under the exact keys bookid and chpaterid; a receiver must read
        // the same spellings.
        intent.putExtra("chpaterid", pid);
        intent.setClass(this, ReadActivity.class);
        startActivity(intent);
    }

    public void startLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    protected void startPayActivity() {
        // TextUtils.isEmpty treats both null and the initial empty Constant.TOKEN as logged out,
        // so the user is sent to login instead of the recharge page.
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            startLoginActivity();
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.URL, URLConstans.RECHARGE);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy: the activity leaves the shared list, views are
        // unbound, the presenter releases its view, then the night overlay is removed.
        App.activityList.remove(this);
        unbinder.unbind();
        destroyView();
        //防止泄漏
        setDaytime();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup of this activity goes through the context returned by
        // LocalManageUtil.setLocal.
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    /**
     * 初始化loadService前
     */
    protected abstract void initLoadBefore();

    /**
     * 获得布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 逻辑
     */
    protected abstract void initData();
}
