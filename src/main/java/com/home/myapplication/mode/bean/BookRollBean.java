/*
 * Gson target holding a list of entries, each an integer amount and an expire string kept as sent,
 * without parsing it.
 */
package com.home.myapplication.mode.bean;

import java.util.List;

/**
 * The user's vouchers (api/rolls).
 */
public class BookRollBean {
    private List<RollsBean> rolls;

    public List<RollsBean> getRolls() {
        return rolls;
    }

    public static class RollsBean {
        private int amount;
        private String expire;

        public int getAmount() {
            return amount;
        }

        public String getExpire() {
            return expire;
        }
    }
}
