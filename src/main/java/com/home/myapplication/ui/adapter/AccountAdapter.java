/*
 * Shows each string of the list as the title text of an adapter_account row.
 */
package com.home.myapplication.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AccountAdapter(List<String> data) {
        // The list is handed to BaseQuickAdapter as the backing data.
        super(R.layout.adapter_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
