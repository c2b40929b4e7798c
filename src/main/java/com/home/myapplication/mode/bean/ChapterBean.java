/*
 * Gson target for the chapter list reply. bookInfo adds shelf, subscription, free, recharge and
 * finish flags, all ints, to the shared book fields. chapterList holds the chapters of the
 * requested page.
 */
package com.home.myapplication.mode.bean;

import java.util.List;

public class ChapterBean {
    private BookInfoBean bookInfo;
    private List<ChapterListBean> chapterList;

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public static class BookInfoBean extends BookShelfBtmBean.BooksBean {
        private int is_on_bookshelf;
        private int sub;
        private int is_limited_free;
        private int is_recharged;
        private int finish_flag;

        public int getIs_on_bookshelf() {
            return is_on_bookshelf;
        }

        public int getSub() {
            return sub;
        }

        public int getIs_limited_free() {
            return is_limited_free;
        }

        public int getIs_recharged() {
            return is_recharged;
        }

        public int getFinish_flag() {
            return finish_flag;
        }
    }

    public static class ChapterListBean {
        private int id;
        private String title;
        private int buy;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getBuy() {
            return buy;
        }

        /**
         * buy is the only field with a setter, so a chapter's buy value can be changed in place
         * without reloading the list.
         */
        public void setBuy(int buy) {
            this.buy = buy;
        }
    }
}
