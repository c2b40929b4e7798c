/*
 * Shows the user's transactions page by page in the shared list screen, fetched with
 * ServerApi.getDeals and unwrapped to the deals list. Each row fills the deal layout's title, time
 * and coins.
 */
package com.home.myapplication.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.mode.bean.DealHistoryBean;
import com.home.myapplication.mode.callback.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 交易记录: what each deal was, its coins and time.
 */
public class DealHistoryActivity extends BaseListActivity<DealHistoryBean.DealsBean> {

    @Override
    protected String title() {
        return getString(R.string.f4_item2);
    }

    @Override
    protected BaseQuickAdapter<DealHistoryBean.DealsBean, BaseViewHolder> adapter() {
        return new BaseQuickAdapter<DealHistoryBean.DealsBean, BaseViewHolder>(R.layout.adapter_deal, null) {
            @Override
            protected void convert(BaseViewHolder helper, DealHistoryBean.DealsBean item) {
                // The coins text is the raw value followed by the coins label; for example, 50
                // becomes "50" followed by that label.
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_coins, item.getCoins() + getString(R.string.coins));
            }
        };
    }

    @Override
    protected Observable<List<DealHistoryBean.DealsBean>> load(int page) {
        return ServerApi.getDeals(page).map(new Function<HttpResponse<DealHistoryBean>, List<DealHistoryBean.DealsBean>>() {
            @Override
            public List<DealHistoryBean.DealsBean> apply(HttpResponse<DealHistoryBean> response) {
                // An empty deals list on page 1 gives the empty state; on a later page it closes
                // load-more.
                return response.getData().getDeals();
            }
        });
    }
}
