/*
 * Gson target holding a list of deals, each a title, an integer coin amount and a time string left
 * unparsed.
 */
package com.home.myapplication.mode.bean;

import java.util.List;

/**
 * The user's transactions (api/deals).
 */
public class DealHistoryBean {
    private List<DealsBean> deals;

    public List<DealsBean> getDeals() {
        return deals;
    }

    public static class DealsBean {
        private String title;
        private int coins;
        private String time;

        public String getTitle() {
            return title;
        }

        public int getCoins() {
            return coins;
        }

        public String getTime() {
            return time;
        }
    }
}
