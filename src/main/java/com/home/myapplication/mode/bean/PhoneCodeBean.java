/*
 * Gson target for a list of entries, each a country string and a num string.
 */
package com.home.myapplication.mode.bean;

import java.util.List;

public class PhoneCodeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String country;
        private String num;

        public String getCountry() {
            return country;
        }

        public String getNum() {
            return num;
        }
    }
}
