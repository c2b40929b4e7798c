/*
 * Loads bookshelf data for the shelf view and deletes books from the shelf, each call going
 * through the base request() with a success consumer. The start, end and fail hooks map onto the
 * view's subscribe, complete and error states. getBookShelfAll joins two server calls into one,
 * getMyBookShelf hands the view the whole shelf response, and the delete call reports back the ids
 * it was given.
 */
package com.home.myapplication.mode.presenter;

import com.home.myapplication.api.ServerApi;
import com.home.myapplication.base.BasePresenter;
import com.home.myapplication.mode.bean.BookShelfBean;
import com.home.myapplication.mode.bean.BookShelfBtmBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.mode.contract.BookShelfContract;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class BookShelfPresenter extends BasePresenter<BookShelfContract.View> {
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
        mView.showError();
    }

    /**
     * Loads the shelf and the bottom strip together; the view gets both responses in one list.
     */
    public void getBookShelfAll() {
        // zip waits for one reply from each call and pairs them; if either call fails, the joined
        // stream fails, so the view gets both parts or neither.
        Observable<HttpResponse<List<Object>>> both = Observable.zip(ServerApi.getBookShelf(), ServerApi.getBookShelfBtm(),
                new BiFunction<HttpResponse<BookShelfBean>, HttpResponse<BookShelfBtmBean>, HttpResponse<List<Object>>>() {
                    @Override
                    public HttpResponse<List<Object>> apply(HttpResponse<BookShelfBean> shelf, HttpResponse<BookShelfBtmBean> btm) {
                        // Wrapping the pair as one response lets request() take it like any single
                        // call; the list holds the shelf response first, then the strip response,
                        // each still whole with its own code and message.
                        return HttpResponse.of(Arrays.<Object>asList(shelf, btm));
                    }
                });
        request(both, new Consumer<HttpResponse<List<Object>>>() {
            @Override
            public void accept(HttpResponse<List<Object>> response) {
                mView.setBookShelfAll(response.getData());
                mView.showSuccess();
            }
        });
    }

    public void getMyBookShelf() {
        request(ServerApi.getBookShelf(), new Consumer<HttpResponse<BookShelfBean>>() {
            @Override
            public void accept(HttpResponse<BookShelfBean> response) {
                mView.setMyBookShelf(response);
                mView.showSuccess();
            }
        });
    }

    public void getBookSheldDel(final String bookIds) {
        request(ServerApi.getBookShelfDel(bookIds), new Consumer<HttpResponse<Object>>() {
            @Override
            public void accept(HttpResponse<Object> response) {
                // The view receives the same id string the caller passed in, not anything read
                // from the reply, which is why bookIds is final.
                mView.setDelSuc(bookIds);
            }
        });
    }
}
