/*
 * Each reader action calls one ServerApi method through request() and, on success, tells the view
 * through a matching setter. The start, end and fail hooks drive the view's onSubscribe,
 * onComplete and onError. The chapter list passes the data on, the paid call passes the server's
 * message, and the shelf and subscribe calls pass nothing. The chapter-read record is the one call
 * that bypasses request().
 */
package com.home.myapplication.mode.presenter;

import com.home.myapplication.api.ServerApi;
import com.home.myapplication.base.BasePresenter;
import com.home.myapplication.mode.bean.ChapterBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.mode.contract.ReadContract;

import io.reactivex.functions.Consumer;

/**
 * The reader's server calls: chapter list, purchase, shelf, auto-buy and the read record.
 */
public class ReadPresenter extends BasePresenter<ReadContract.View> {
    @Override
    protected void onStart() {
        mView.onSubscribe();
    }

    @Override
    protected void onEnd() {
        mView.onComplete();
    }

    @Override
    protected void onFail() {
        mView.onError();
    }

    public void getChapterList(int bookId, String sort, int page) {
        request(ServerApi.getChapterList(bookId, sort, page), new Consumer<HttpResponse<ChapterBean>>() {
            @Override
            public void accept(HttpResponse<ChapterBean> response) {
                mView.setChapterList(response.getData());
            }
        });
    }

    public void getBookPaid(int bookId, int chapterId) {
        request(ServerApi.getBookPaid(bookId, chapterId), new Consumer<HttpResponse<Object>>() {
            @Override
            public void accept(HttpResponse<Object> response) {
                // The view gets the reply's message text, not its data, so it can show what the
                // server said about the purchase.
                mView.setBookPaid(response.getMsg());
            }
        });
    }

    public void getBookShelfAdd(String bookId) {
        request(ServerApi.getBookShelfAdd(bookId), new Consumer<HttpResponse<Object>>() {
            @Override
            public void accept(HttpResponse<Object> response) {
                mView.setBookShelfAdd();
            }
        });
    }

    public void getBookShelfRemove(String bookId) {
        request(ServerApi.getBookShelfRemove(bookId), new Consumer<HttpResponse<Object>>() {
            @Override
            public void accept(HttpResponse<Object> response) {
                mView.setBookShelfRemove();
            }
        });
    }

    public void getBookSubscribeAdd(String bookId) {
        request(ServerApi.getBookSubscribeAdd(bookId), new Consumer<HttpResponse<Object>>() {
            @Override
            public void accept(HttpResponse<Object> response) {
                mView.setBookSubscribeAdd();
            }
        });
    }

    public void getBookSubscribeRemove(String bookId) {
        request(ServerApi.getBookSubscribeRemove(bookId), new Consumer<HttpResponse<Object>>() {
            @Override
            public void accept(HttpResponse<Object> response) {
                mView.setBookSubscribeRemove();
            }
        });
    }

    /**
     * Records the read chapter quietly: no dialog, no toast (a logged-out reader gets "login first").
     */
    public void getBookChapterRead(int bookId, int chapterId) {
        // Subscribing here instead of through request() drops both the reply and any error. The
        // empty error consumer must stay: RxJava 2 hands an error that has no handler to its
        // global handler, which by default crashes the app.
        ServerApi.getBookChapterRead(bookId, chapterId).compose(mView.<HttpResponse<Object>>bindToLife())
                .subscribe(new Consumer<HttpResponse<Object>>() {
                    @Override
                    public void accept(HttpResponse<Object> response) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }
}
