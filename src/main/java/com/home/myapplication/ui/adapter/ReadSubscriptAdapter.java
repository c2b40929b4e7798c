/*
 * Subscription rows: the shared cover and title plus the history row's chapter name and read
 * button.
 */
package com.home.myapplication.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.mode.bean.ReadSubscriptBean;

import java.util.List;

public class ReadSubscriptAdapter extends BookAdapter<ReadSubscriptBean.UserSubscribeBean> {
    public ReadSubscriptAdapter(int layoutResId, List<ReadSubscriptBean.UserSubscribeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadSubscriptBean.UserSubscribeBean item) {
        super.convert(helper, item);
        // Reuses the history binding, so the layout must also contain tv_chapter and
        // tv_item_go_read.
        ReadHistoryAdapter.convertChapter(helper, item);
    }
}
