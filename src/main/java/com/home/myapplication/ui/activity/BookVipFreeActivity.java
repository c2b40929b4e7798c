package com.home.myapplication.ui.activity;

import com.home.myapplication.R;

/**
 * The free or VIP books, named by the "bookName" extra (the bookshelf strip's title).
 */
public class BookVipFreeActivity extends BookGoodRecActivity {

    @Override
    protected String list() {
        return getString(R.string.f1_free).equals(title()) ? "free" : "vip";
    }

    @Override
    protected String title() {
        return getIntent().getStringExtra("bookName");
    }
}
