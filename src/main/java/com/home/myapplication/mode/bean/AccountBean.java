/*
 * Gson target for the account reply: one user object with an id, a VIP flag, an expiry string, a
 * coin count and a ticket count. The fields keep the JSON's snake_case names because Gson matches
 * fields by name.
 */
package com.home.myapplication.mode.bean;

public class AccountBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private int user_id;
        private boolean user_vip;
        private String user_vip_expired;
        private int coins;
        private int book_ticket_num;

        public int getUser_id() {
            return user_id;
        }

        public boolean isUser_vip() {
            return user_vip;
        }

        public String getUser_vip_expired() {
            return user_vip_expired;
        }

        public int getCoins() {
            return coins;
        }

        public int getBook_ticket_num() {
            return book_ticket_num;
        }
    }
}
