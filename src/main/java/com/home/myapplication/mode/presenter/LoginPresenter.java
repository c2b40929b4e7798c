/*
 * Requests a verification code and logs in for the login view, showing the given loading dialog in
 * the start hook and dismissing it in the end hook. There is no onFail override, so failures get
 * the base class's handling. A successful code request only notifies the view, while a successful
 * login hands over the LoginBean.
 */
package com.home.myapplication.mode.presenter;

import com.home.myapplication.api.ServerApi;
import com.home.myapplication.base.BasePresenter;
import com.home.myapplication.mode.bean.LoginBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.mode.contract.LoginContract;
import com.home.myapplication.ui.dialog.LoadingDialog;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginContract.View> {
    /**
     * Set once in the constructor and used without a null check by both hooks, so it must not be
     * null.
     */
    private LoadingDialog loadingDialog;

    public LoginPresenter(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected void onStart() {
        loadingDialog.show();
    }

    @Override
    protected void onEnd() {
        loadingDialog.dismiss();
    }

    public void getVCode(String phone, String areaCode) {
        request(ServerApi.getVCode(phone, areaCode), new Consumer<HttpResponse<Object>>() {
            @Override
            public void accept(HttpResponse<Object> response) {
                mView.setVCode();
            }
        });
    }

    public void getLogin(String phone, String code) {
        request(ServerApi.getLogin(phone, code), new Consumer<HttpResponse<LoginBean>>() {
            @Override
            public void accept(HttpResponse<LoginBean> response) {
                mView.setLogin(response.getData());
            }
        });
    }
}
