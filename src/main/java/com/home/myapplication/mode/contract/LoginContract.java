/*
 * Login view: setVCode signals that the code request succeeded, and setLogin passes the parsed
 * token holder.
 */
package com.home.myapplication.mode.contract;

import com.home.myapplication.base.BaseContract;
import com.home.myapplication.mode.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseContract.Baseview {
        void setVCode();

        void setLogin(LoginBean loginBean);
    }
}
