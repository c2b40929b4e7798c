/*
 * Binds each reading-background swatch: its colour as background and the check drawable over it.
 */
package com.home.myapplication.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.mode.bean.ReadBgBean;

import java.util.List;

/**
 * Reading-background swatches; the chosen one shows the check mark.
 */
public class ReadBgAdapter extends BaseQuickAdapter<ReadBgBean, BaseViewHolder> {
    public ReadBgAdapter(List<ReadBgBean> data) {
        super(R.layout.adapter_read_bg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadBgBean item) {
        ImageView bg = helper.getView(R.id.iv_bg_item);
        // getItemColor must be a drawable or colour resource id, since it goes to
        // setBackgroundResource.
        bg.setBackgroundResource(item.getItemColor());
        bg.setImageResource(R.drawable.sel_check);
        // The selected state lets the check drawable mark only the chosen swatch.
        bg.setSelected(item.isOpt());
    }
}
