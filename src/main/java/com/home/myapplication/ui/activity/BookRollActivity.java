/*
 * Shows the user's vouchers page by page in the shared list screen, fetched with
 * ServerApi.getRolls and unwrapped to the rolls list. Each row reuses the deal layout, putting the
 * formatted amount in the title and the formatted expiry in the time line.
 */
package com.home.myapplication.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.mode.bean.BookRollBean;
import com.home.myapplication.mode.callback.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 我的书券: each voucher's amount and expiry.
 */
public class BookRollActivity extends BaseListActivity<BookRollBean.RollsBean> {

    @Override
    protected String title() {
        return getString(R.string.f4_item3);
    }

    @Override
    protected BaseQuickAdapter<BookRollBean.RollsBean, BaseViewHolder> adapter() {
        return new BaseQuickAdapter<BookRollBean.RollsBean, BaseViewHolder>(R.layout.adapter_deal, null) {
            @Override
            protected void convert(BaseViewHolder helper, BookRollBean.RollsBean item) {
                // roll_amount and roll_expire are format strings that take the value as their one
                // argument; this row never sets the layout's tv_coins.
                helper.setText(R.id.tv_title, getString(R.string.roll_amount, item.getAmount()))
                        .setText(R.id.tv_time, getString(R.string.roll_expire, item.getExpire()));
            }
        };
    }

    @Override
    protected Observable<List<BookRollBean.RollsBean>> load(int page) {
        return ServerApi.getRolls(page).map(new Function<HttpResponse<BookRollBean>, List<BookRollBean.RollsBean>>() {
            @Override
            public List<BookRollBean.RollsBean> apply(HttpResponse<BookRollBean> response) {
                // An empty rolls list on page 1 gives the empty state; on a later page it closes
                // load-more.
                return response.getData().getRolls();
            }
        });
    }
}
