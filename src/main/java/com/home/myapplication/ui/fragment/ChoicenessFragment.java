/*
 * Store tab for the "choiceness" book list under the choiceness tab title.
 */
package com.home.myapplication.ui.fragment;

import com.home.myapplication.R;

/**
 * 精选
 */
public class ChoicenessFragment extends BookListFragment {

    public static ChoicenessFragment newInstance() {
        return new ChoicenessFragment();
    }

    @Override
    protected String list() {
        // Sent as the list key of the books request.
        return "choiceness";
    }

    @Override
    protected int title() {
        return R.string.tab_choiceness;
    }
}
