/*
 * The account screen's view gets the parsed AccountBean through setAccountBody, on top of the base
 * load states.
 */
package com.home.myapplication.mode.contract;

import com.home.myapplication.base.BaseContract;
import com.home.myapplication.mode.bean.AccountBean;

public interface AccountContract {
    interface View extends BaseContract.Baseview {
        void setAccountBody(AccountBean bean);
    }
}
