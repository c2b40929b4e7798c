package com.home.myapplication.mode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of books with its type ("free" or "vip"); also the answer of the book lists.
 */
public class BookShelfBtmBean {
    private String type;
    private List<BooksBean> books;

    public String getType() {
        return type;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    public static class BooksBean implements Serializable {
        private int book_id;
        private String title;
        private String image;
        private String author;

        public int getBook_id() {
            return book_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getAuthor() {
            return author;
        }
    }
}
