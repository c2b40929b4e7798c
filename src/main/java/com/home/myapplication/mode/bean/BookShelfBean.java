/*
 * Gson target for the bookshelf reply. lastRead holds the book, chapter and page where reading
 * stopped, and bookshelf lists the shelved books. Each shelf entry reuses the common book fields
 * of BookShelfBtmBean.BooksBean and adds a selected flag.
 */
package com.home.myapplication.mode.bean;

import java.util.List;

public class BookShelfBean {
    private LastReadBean lastRead;
    private List<BookshelfBean> bookshelf;

    public LastReadBean getLastRead() {
        return lastRead;
    }

    public List<BookshelfBean> getBookshelf() {
        return bookshelf;
    }

    public static class LastReadBean {
        private int book_id;
        private String book_name;
        private int chapter_id;
        private String chapter_name;
        private int redirect_type;
        private int page_id;

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public int getRedirect_type() {
            return redirect_type;
        }

        public int getPage_id() {
            return page_id;
        }
    }

    public static class BookshelfBean extends BookShelfBtmBean.BooksBean {
        /**
         * Client-side state changed through setSelected; Gson leaves it false unless the JSON
         * carries a selected key.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
