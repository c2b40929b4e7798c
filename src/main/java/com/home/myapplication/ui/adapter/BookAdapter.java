/*
 * Row binding shared by every book list: the type bound gives each subclass's item a title and an
 * image for the cover.
 */
package com.home.myapplication.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.mode.bean.BookShelfBtmBean;
import com.home.myapplication.utils.GlideAppUtil;

import java.util.List;

/**
 * Book rows: cover (placeholder until loaded) and title.
 */
public class BookAdapter<T extends BookShelfBtmBean.BooksBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * The row layout must contain tv_title and iv_cover, because convert sets both.
     */
    public BookAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_title, item.getTitle());
        GlideAppUtil.loadImage(helper.itemView.getContext(), item.getImage(), R.mipmap.default_cover, helper.getView(R.id.iv_cover));
    }
}
