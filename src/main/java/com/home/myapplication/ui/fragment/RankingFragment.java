/*
 * Store tab for the "ranking" book list, shown under the find tab title.
 */
package com.home.myapplication.ui.fragment;

import com.home.myapplication.R;

/**
 * 发现
 */
public class RankingFragment extends BookListFragment {

    public static RankingFragment newInstance() {
        return new RankingFragment();
    }

    @Override
    protected String list() {
        // Sent as the list key of the books request.
        return "ranking";
    }

    @Override
    protected int title() {
        return R.string.tab_find;
    }
}
