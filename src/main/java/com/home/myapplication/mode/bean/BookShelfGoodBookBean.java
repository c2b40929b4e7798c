/*
 * Gson target for a list of msgs, each holding only an image string and a title string.
 */
package com.home.myapplication.mode.bean;

import java.util.List;

public class BookShelfGoodBookBean {
    private List<MsgsBean> msgs;

    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    public static class MsgsBean {
        private String image;
        private String title;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
