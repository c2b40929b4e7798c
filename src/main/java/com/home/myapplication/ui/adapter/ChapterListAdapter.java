/*
 * Binds chapter rows and picks each title's colour from the highlighted position and the chapter's
 * buy flag.
 */
package com.home.myapplication.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.mode.bean.ChapterBean;

import java.util.List;

/**
 * The reader's catalog: the current chapter in blue, chapters not yet bought in grey.
 */
public class ChapterListAdapter extends BaseQuickAdapter<ChapterBean.ChapterListBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, since positions start at 0, so no row is highlighted until
     * set.
     */
    private int checked = -1;

    public ChapterListAdapter(List<ChapterBean.ChapterListBean> data) {
        super(R.layout.adapter_chapter, data);
    }

    /**
     * Takes a position as decimal text; parseInt throws NumberFormatException on anything else.
     * Rows are not redrawn here, so the caller must notify the adapter.
     */
    public void setCheckTextColor(String position) {
        checked = Integer.parseInt(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean.ChapterListBean item) {
        // The highlight wins over the buy flag: the current chapter is blue even when not bought;
        // otherwise buy 0 gives grey and any other value gives dark text.
        int color = helper.getLayoutPosition() == checked ? R.color.blue_88 : item.getBuy() == 0 ? R.color.black_99 : R.color.black_33;
        helper.setText(R.id.tv_title, item.getTitle())
                .setTextColor(R.id.tv_title, ContextCompat.getColor(helper.itemView.getContext(), color));
    }
}
