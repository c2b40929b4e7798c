/*
 * Gson target for one chapter reply: chapterInfo carries the id, title and text, plus need_buy,
 * which tells whether the chapter is locked.
 */
package com.home.myapplication.mode.bean;

public class BookContentBean {
    private ChapterInfoBean chapterInfo;

    public ChapterInfoBean getChapterInfo() {
        return chapterInfo;
    }

    public static class ChapterInfoBean {
        private int id;
        private String title;
        private String content;
        private NeedBuyBean need_buy;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * Null when the JSON has no need_buy key, because Gson leaves absent fields at their
         * default.
         */
        public NeedBuyBean getNeed_buy() {
            return need_buy;
        }
    }

    /**
     * chapter_id 0: the chapter can be read; otherwise it must be bought for price coins.
     */
    public static class NeedBuyBean {
        private int chapter_id;
        private int price;
        private int coins;

        public int getChapter_id() {
            return chapter_id;
        }

        public int getPrice() {
            return price;
        }

        public int getCoins() {
            return coins;
        }
    }
}
