/*
 * Store and shelf grid rows using the adapter_book layout with the shared cover and title binding.
 */
package com.home.myapplication.ui.adapter;

import com.home.myapplication.R;
import com.home.myapplication.mode.bean.BookShelfBtmBean;

import java.util.List;

public class MyBookShelfVipAdapter extends BookAdapter<BookShelfBtmBean.BooksBean> {
    public MyBookShelfVipAdapter(List<BookShelfBtmBean.BooksBean> data) {
        super(R.layout.adapter_book, data);
    }
}
