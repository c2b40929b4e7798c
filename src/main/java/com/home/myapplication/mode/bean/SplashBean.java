/*
 * Gson target for the version reply: app carries an int version, an int must flag, a message and a
 * URL. H5Bean declares no fields.
 */
package com.home.myapplication.mode.bean;

public class SplashBean {
    private AppBean app;

    public AppBean getApp() {
        return app;
    }

    public static class AppBean {
        private int version;
        private int must;
        private String msg;
        private String url;

        public int getVersion() {
            return version;
        }

        public int getMust() {
            return must;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class H5Bean {
    }
}
