/*
 * Gson target for the subscription list; each entry has exactly the fields of a history entry,
 * inherited unchanged.
 */
package com.home.myapplication.mode.bean;

import java.util.List;

public class ReadSubscriptBean {
    private List<UserSubscribeBean> userSubscribe;

    public List<UserSubscribeBean> getUserSubscribe() {
        return userSubscribe;
    }

    public static class UserSubscribeBean extends ReadHistoryBean.UserReadBean {
    }
}
