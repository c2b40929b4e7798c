package com.home.myapplication.base;

import com.blankj.utilcode.util.ToastUtils;
import com.home.myapplication.mode.callback.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Holds the attached view. request() runs a ServerApi call bound to the view's lifecycle: code 1
 * goes to onSuccess, any other code toasts the server's message, and a failed request calls
 * onFail; onStart and onEnd wrap every request.
 */
public class BasePresenter<V extends BaseContract.Baseview> implements BaseContract.Basepresenter<V> {
    protected V mView;

    @Override
    public void attachview(V view) {
        mView = view;
    }

    @Override
    public void destroyview() {
        mView = null;
    }

    protected void onStart() {
    }

    protected void onEnd() {
    }

    protected void onFail() {
    }

    protected <T> void request(Observable<HttpResponse<T>> observable, final Consumer<HttpResponse<T>> onSuccess) {
        observable.compose(mView.<HttpResponse<T>>bindToLife()).subscribe(new Observer<HttpResponse<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                onStart();
            }

            @Override
            public void onNext(HttpResponse<T> response) {
                if (response.getCode() != 1) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                try {
                    onSuccess.accept(response);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                onEnd();
                onFail();
            }

            @Override
            public void onComplete() {
                onEnd();
            }
        });
    }
}
