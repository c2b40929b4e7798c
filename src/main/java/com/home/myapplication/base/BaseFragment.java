/*
 * Base fragment that delays its setup until it is both attached to a created activity and visible
 * to the user. onCreateView inflates and binds the layout once and returns it wrapped in a LoadSir
 * layout. onActivityCreated and setUserVisibleHint each try lazyLoad, which on the first call
 * where both conditions hold runs initView, attaches the presenter and runs initData. The same
 * LoadSir service drives the success, empty and error states, and the navigation helpers start
 * other screens using mContext.
 */
package com.home.myapplication.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.home.myapplication.R;
import com.home.myapplication.api.URLConstans;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.callback.EmptyCallback;
import com.home.myapplication.mode.callback.ErrorCallback;
import com.home.myapplication.mode.callback.LoadingCallback;
import com.home.myapplication.ui.activity.DetailsActivity;
import com.home.myapplication.ui.activity.LoginActivity;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.read.ReadActivity;
import com.home.myapplication.utils.IntentSkipUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<T extends BaseContract.Basepresenter> extends RxFragment implements BaseContract.Baseview {
    /**
     * Must be set by initView at the latest, since lazyLoad attaches it immediately after
     * initView.
     */
    protected @Nullable
    T mPresenter;
    /**
     * Stored in onAttach. The navigation helpers and the empty-view button use it as the Intent
     * context.
     */
    protected Context mContext;
    private LoadService loadService;
    private Unbinder unbinder;
    private View mRootView;
    /**
     * Starts true, so a fragment that never receives a visibility hint loads as soon as its
     * activity is created.
     */
    protected boolean isVisible = true;
    /**
     * Set in onActivityCreated. Before that, lazyLoad returns early.
     */
    private boolean isPrepared;
    /**
     * Cleared after the first full lazyLoad, so later visibility changes do not rerun initView or
     * initData.
     */
    private boolean isFirst = true;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated, bound and wrapped only once and reused if onCreateView runs
        // again.
        inflaterView(inflater, container);
        // Only the first call registers with LoadSir. Later calls reuse the existing wrapper, so
        // the view is not wrapped twice.
        if (loadService == null) {
            showLoading(mRootView);
        }
        // The LoadSir layout, not mRootView, becomes the fragment's view.
        return loadService.getLoadLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Example in a pager: a hint of false arrives before onActivityCreated, so the load there
        // is skipped. A later hint of true finds isPrepared true and loads.
        if (isVisible) {
            lazyLoad();
        }
    }


    /**
     * 懒加载, 请求数据, 显示视图
     */
    protected void lazyLoad() {
        // All three must hold: prepared, visible, and not loaded yet.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }

        /**
         * 初始化Layout
         */
        initView(mRootView);
        attachView();
        /**
         * 加载数据
         */
        initData();

        isFirst = false;
    }

    private void inflaterView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // Binding against mRootView rather than the activity limits ButterKnife lookups to
            // this fragment's layout.
            unbinder = ButterKnife.bind(this, mRootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds in onDestroy rather than onDestroyView, to match the root view that is kept in a
        // field across view recreation.
        unbinder.unbind();
        detachView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachview(this);
        }
    }

    private void detachView() {
        if (mPresenter != null) {
            mPresenter.destroyview();
        }
    }

    public LoadService showLoading(View contentView) {
        // A retry tap switches to the loading view and reruns initData, so initData must tolerate
        // repeated calls.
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
            // Nothing changes for an empty msg. btn only controls whether the button appears, not
            // its text.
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
                                    // Uses mContext, the context received in onAttach, as the
                                    // launch context.
                                    IntentSkipUtil.intentSkipUtil(mContext, "choiceness");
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
        // Disposes composed streams at the matching event of this fragment's lifecycle.
        return this.<V>bindToLifecycle();
    }

    protected void startDetailsActivity(int id) {
        Intent intent = new Intent();
        intent.setClass(mContext, DetailsActivity.class);
        intent.putExtra("bookid", id);
        startActivity(intent);
    }

    protected void startReadActivity(int id, int pid) {
        Intent intent = new Intent();
        intent.putExtra("bookid", id);
        intent.putExtra("chpaterid", pid);
        intent.setClass(mContext, ReadActivity.class);
        startActivity(intent);
    }

    protected void startLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);
    }

    protected void startPayActivity() {
        // Both null and the initial empty TOKEN count as logged out and lead to the login screen.
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            startLoginActivity();
        } else {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra(WebViewActivity.URL, URLConstans.RECHARGE);
            startActivity(intent);
        }
    }

    /**
     * 获得布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView(View view);

    /**
     * 逻辑
     */
    protected abstract void initData();
}
