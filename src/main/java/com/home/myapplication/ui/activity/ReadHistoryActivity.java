/*
 * Shows the user's reading history as a paged list that grows with each load-more. initLoadBefore
 * sets up the title bar and a loading state whose empty view gets a button leading to the
 * choiceness screen. initView wires the list, paging and clicks, and initData fetches page mPage
 * in pages of 10. Each successful page is appended to mBooksList, the list the adapter shows; an
 * empty page ends paging or shows the empty state, and a failed one steps mPage back or shows the
 * error state.
 */
package com.home.myapplication.ui.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.mode.bean.ReadHistoryBean;
import com.home.myapplication.mode.callback.EmptyCallback;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.ui.adapter.ReadHistoryAdapter;
import com.home.myapplication.utils.IntentSkipUtil;
import com.home.myapplication.utils.SystemUtil;
import com.hwly.readjh.R;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读记录
 */
public class ReadHistoryActivity extends BaseActivtiy {
    @BindView(R.id.title_txt)
    TextView titleBarTitle;
    @BindView(R.id.title_back)
    TextView titleBarBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Number of the last requested page, starting at 1; raised before each load-more request and
     * lowered again when that request fails.
     */
    private int mPage = 1;
    private ReadHistoryAdapter readHistoryAdapter;
    /**
     * Holds every page loaded so far; whether it is empty decides between the no-more-data footer
     * and the empty state, and between stepping back a page and the error state.
     */
    private List<ReadHistoryBean.UserReadBean> mBooksList = new ArrayList<>();

    @Override
    protected void initLoadBefore() {
        titleBarTitle.setText(com.home.myapplication.R.string.read_history_tv_titlebar);
        SystemUtil.setTextViewLeftDrawable(titleBarBack, getResources().getDrawable(com.home.myapplication.R.mipmap.titlebar_back));
        titleBarBack.setText(getString(com.home.myapplication.R.string.title_back));
        titleBarBack.setTextSize(16);
         // The loading state is attached to the list, and its empty view reveals a hidden button
         // that opens the choiceness screen.
         showLoading(recyclerView)
                .setCallBack(EmptyCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        TextView tvGoWho=view.findViewById(com.home.myapplication.R.id.tv_gowho);
                        tvGoWho.setVisibility(View.VISIBLE);
                        tvGoWho.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentSkipUtil.intentSkipUtil(ReadHistoryActivity.this,"choiceness");
                            }
                        });
                    }
                });

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        readHistoryAdapter = new ReadHistoryAdapter(com.home.myapplication.R.layout.adapter_readhistory, mBooksList);
        recyclerView.setAdapter(readHistoryAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raising the page before initData makes the request fetch the next page: with
                // page 1 loaded, this asks for page 2.
                mPage++;
                initData();
            }
        });
        readHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the adapter's data, which is mBooksList from construction and
                // after each setNewData.
                startDetailsActivity(readHistoryAdapter.getData().get(position).getBook_id());
            }
        });
        readHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 // Only the go-read child reacts; it opens the reader at the book and chapter
                 // saved in that history entry.
                 if (view.getId() == com.home.myapplication.R.id.tv_item_go_read) {
                        startReadActivity(readHistoryAdapter.getData().get(position).getBook_id(), readHistoryAdapter.getData().get(position).getChapter_id());
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return com.home.myapplication.R.layout.activity_read_history;
    }

    @Override
    protected void initData() {
        // Asks for page mPage with 10 entries per page.
        ServerApi.getReadHistoryBody(mPage,10).compose(bindToLife()).subscribe(new Observer<HttpResponse<ReadHistoryBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<ReadHistoryBean> readHistoryBeanHttpResponse) {
                // A response counts as a page only when its code is 1 and it holds at least one
                // entry.
                if(readHistoryBeanHttpResponse.getCode()==1&&readHistoryBeanHttpResponse.getData().getUserRead().size()>0){
                    showSuccess();

                    List<ReadHistoryBean.UserReadBean> userReadBeans=   readHistoryBeanHttpResponse.getData().getUserRead();
                    mBooksList.addAll(userReadBeans);
                    // Appending to mBooksList and handing that same list back makes the adapter
                    // show all pages loaded so far.
                    readHistoryAdapter.setNewData(mBooksList);
                }else{
                    // After some pages, a bad or empty answer ends paging with the no-more-data
                    // footer: page 2 coming back empty after page 1 returned 10 entries stops
                    // further load-more. With nothing loaded yet, the empty state shows instead.
                    if(mBooksList.size()>0){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
          // With pages already shown, the page number steps back so the next load-more asks for
          // the same page again: a failed page 3 leaves mPage at 2, and the retry raises it back
          // to 3. With nothing shown, the error state replaces the list.
          if(mBooksList.size()>0){
                        mPage--;
                        refreshLayout.finishLoadMore();
                    }else{
              showError();
                    }
            }

            @Override
            public void onComplete() {
                // Ends the load-more footer spinner after each completed request.
                if(refreshLayout!=null){
                    refreshLayout.finishLoadMore();
                }

            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        // Closes the screen when the title bar's back text is tapped.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }

}
