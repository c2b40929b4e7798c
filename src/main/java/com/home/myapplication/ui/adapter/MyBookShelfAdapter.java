/*
 * Shelf rows add an edit-mode check mark to the shared cover and title binding.
 */
package com.home.myapplication.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.mode.bean.BookShelfBean;

import java.util.List;

/**
 * Shelf grid. In edit mode (setViewGone(true)) each book shows its check mark, selected as the bean is.
 */
public class MyBookShelfAdapter extends BookAdapter<BookShelfBean.BookshelfBean> {
    /**
     * Read on each bind, so rows already shown change only after they are bound again.
     */
    private boolean editMode;

    public MyBookShelfAdapter(List<BookShelfBean.BookshelfBean> data) {
        super(R.layout.adapter_bookshelf, data);
    }

    public void setViewGone(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShelfBean.BookshelfBean item) {
        super.convert(helper, item);
        // setGone's second argument means visible, so edit mode true shows the mark and false
        // hides it.
        helper.setGone(R.id.iv_sel, editMode);
        // Taps on the mark go to the adapter's item-child click listener, not the row click.
        helper.addOnClickListener(R.id.iv_sel);
        helper.getView(R.id.iv_sel).setSelected(item.isSelected());
    }
}
