/*
 * Reader view: receives the chapter list, the result of a purchase, shelf and subscription
 * toggles, and start, end and error signals for requests.
 */
package com.home.myapplication.mode.contract;

import com.home.myapplication.base.BaseContract;
import com.home.myapplication.mode.bean.ChapterBean;

public interface ReadContract {
    interface View extends BaseContract.Baseview {
        void setChapterList(ChapterBean chapterBean);

        void setBookPaid(String s);

        void setBookShelfAdd();

        void setBookShelfRemove();

        void setBookSubscribeAdd();

        void setBookSubscribeRemove();

        void onSubscribe();

        void onComplete();

        void onError();
    }
}
