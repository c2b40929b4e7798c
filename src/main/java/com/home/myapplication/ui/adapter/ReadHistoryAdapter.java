/*
 * History rows: the shared cover and title, then the last-read chapter name and the read button.
 */
package com.home.myapplication.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.mode.bean.ReadHistoryBean;

import java.util.List;

public class ReadHistoryAdapter extends BookAdapter<ReadHistoryBean.UserReadBean> {
    public ReadHistoryAdapter(int layoutResId, List<ReadHistoryBean.UserReadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadHistoryBean.UserReadBean item) {
        // Cover and title come first from BookAdapter, then the chapter line.
        super.convert(helper, item);
        convertChapter(helper, item);
    }

    /**
     * The last-read chapter and the "go read" button, shared with ReadSubscriptAdapter.
     */
    static void convertChapter(BaseViewHolder helper, ReadHistoryBean.UserReadBean item) {
        // Package-private and static so ReadSubscriptAdapter can reuse it; its items must
        // therefore be UserReadBean subtypes. Taps on tv_item_go_read reach the item-child click
        // listener.
        helper.setText(R.id.tv_chapter, item.getChapter_name()).addOnClickListener(R.id.tv_item_go_read);
    }
}
