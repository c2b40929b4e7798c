/*
 * Shelf screen view. It receives the combined shelf and bottom-strip replies, the shelf reply
 * alone, the ids whose deletion succeeded, and start and end signals for its requests.
 */
package com.home.myapplication.mode.contract;

import com.home.myapplication.base.BaseContract;
import com.home.myapplication.mode.bean.BookShelfBean;
import com.home.myapplication.mode.callback.HttpResponse;

import java.util.List;

public interface BookShelfContract {
    interface View extends BaseContract.Baseview {
        /**
         * objects: the shelf response, then the bottom strip response.
         */
        void setBookShelfAll(List<Object> objects);

        void setMyBookShelf(HttpResponse<BookShelfBean> response);

        void onComplete();

        void onSubscribe();

        void setDelSuc(String bookIds);
    }
}
