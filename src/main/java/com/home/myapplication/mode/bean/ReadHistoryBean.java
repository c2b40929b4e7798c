/*
 * Gson target for the history reply. Its userRead entry type is reused unchanged by
 * ReadSubscriptBean for subscriptions.
 */
package com.home.myapplication.mode.bean;

import java.util.List;

public class ReadHistoryBean {
    private List<UserReadBean> userRead;

    public List<UserReadBean> getUserRead() {
        return userRead;
    }

    /**
     * A book the user read, with the chapter read last.
     */
    public static class UserReadBean extends BookShelfBtmBean.BooksBean {
        private int chapter_id;
        private String chapter_name;

        public int getChapter_id() {
            return chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }
    }
}
