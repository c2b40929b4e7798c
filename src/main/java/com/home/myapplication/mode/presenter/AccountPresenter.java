/*
 * Fetches the account data for the account view through the base request(). A success hands the
 * data to the view and then switches it to its success state, while onFail puts the view into its
 * error state.
 */
package com.home.myapplication.mode.presenter;

import com.home.myapplication.api.ServerApi;
import com.home.myapplication.base.BasePresenter;
import com.home.myapplication.mode.bean.AccountBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.mode.contract.AccountContract;

import io.reactivex.functions.Consumer;

public class AccountPresenter extends BasePresenter<AccountContract.View> {
    @Override
    protected void onFail() {
        mView.showError();
    }

    public void getAccountBody() {
        request(ServerApi.getAccountBody(), new Consumer<HttpResponse<AccountBean>>() {
            @Override
            public void accept(HttpResponse<AccountBean> response) {
                mView.setAccountBody(response.getData());
                mView.showSuccess();
            }
        });
    }
}
