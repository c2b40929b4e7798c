/*
 * Gson target for the book details reply: one bookInfo that extends the shared book fields with a
 * word count, scores, description, tags, the newest chapter, and shelf and subscription flags.
 */
package com.home.myapplication.mode.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsBean {
    private BookInfoBean bookInfo;

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    /**
     * Serializable like its parent, so the object and its inherited fields can be passed whole,
     * for example as an Intent extra.
     */
    public static class BookInfoBean extends BookShelfBtmBean.BooksBean implements Serializable {
        private int words;
        private int finish_flag;
        /**
         * average_score is a double, so an average such as 4.5 keeps its fraction; score is an
         * int, and Gson rejects a fractional value there.
         */
        private double average_score;
        private int score;
        private String description;
        /**
         * null, not an empty list, when the JSON has no tags key.
         */
        private List<String> tags;
        private int new_chapter_id;
        private String new_chapter;
        private String update_time;
        private int is_on_bookshelf;
        private int sub;

        public int getWords() {
            return words;
        }

        public int getFinish_flag() {
            return finish_flag;
        }

        public double getAverage_score() {
            return average_score;
        }

        public int getScore() {
            return score;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getNew_chapter_id() {
            return new_chapter_id;
        }

        public String getNew_chapter() {
            return new_chapter;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getIs_on_bookshelf() {
            return is_on_bookshelf;
        }

        public int getSub() {
            return sub;
        }
    }
}
