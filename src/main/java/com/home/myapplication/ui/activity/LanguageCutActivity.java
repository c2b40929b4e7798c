/*
 * Lists four language choices in a RecyclerView, marks the stored choice, and on a tap saves the
 * tapped position through SPUtil and restarts MainActivity in a new task. The stored value is the
 * list index, so the order in which initView adds the strings decides what each stored number
 * means. The adapter reads the stored selection from SPUtil every time it binds a row.
 */
package com.home.myapplication.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.utils.SPUtil;
import com.home.myapplication.utils.SystemUtil;
import com.hwly.readjh.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageCutActivity extends BaseActivtiy {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The display list. Its indexes are the values that get saved as the selected language.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void initLoadBefore() {
        SystemUtil.setTextViewLeftDrawable(titleBack, getResources().getDrawable(com.home.myapplication.R.mipmap.titlebar_back));
        titleBack.setText(getString(com.home.myapplication.R.string.title_back));
        titleBack.setTextSize(16);
        titleTxt.setText(getString(com.home.myapplication.R.string.language_tv_title));
    }

    @Override
    protected void initView() {
        // Order matters here. The saved value is a position, so the first string added is 0 and
        // the fourth is 3, and reordering these lines changes what existing saved values select.
        list.add(getString(com.home.myapplication.R.string.language_zidong));
        list.add(getString(com.home.myapplication.R.string.language_zhongwen));
        list.add(getString(com.home.myapplication.R.string.language_fanti));
        list.add(getString(com.home.myapplication.R.string.language_yingyu));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LanguageCutAdapter languageCutAdapter = new LanguageCutAdapter(list);
        recyclerView.setAdapter(languageCutAdapter);
        languageCutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Saves the adapter position, for example 2 for the third entry.
                SPUtil.getInstance(LanguageCutActivity.this).saveLanguage(i);
                Intent intent = new Intent(LanguageCutActivity.this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes this screen and everything under it.
                // MainActivity then starts as the only activity, with no screens behind it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return com.home.myapplication.R.layout.activity_language_cut;
    }

    /**
     * An inner class, so convert can reach the activity instance that SPUtil.getInstance needs.
     */
    class LanguageCutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public LanguageCutAdapter(@Nullable List<String> data) {
            super(com.home.myapplication.R.layout.adapter_language_cut, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(com.home.myapplication.R.id.tv_item_yuyan, item);
            // setGone takes a visibility flag. Passing true shows the marker on the row whose
            // position equals the stored index, and false hides it on every other row.
            if (SPUtil.getInstance(LanguageCutActivity.this).getSelectLanguage() == helper.getLayoutPosition()) {
                helper.setGone(com.home.myapplication.R.id.iv_item_yuyan, true);
            } else {
                helper.setGone(com.home.myapplication.R.id.iv_item_yuyan, false);
            }
        }
    }
}
