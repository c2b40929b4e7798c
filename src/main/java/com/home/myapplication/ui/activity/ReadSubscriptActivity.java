/*
 * Shows the books the user has subscribed to as a paged list that grows with each load-more.
 * initLoadBefore sets up the title bar and a loading state on the list, initView wires paging and
 * clicks, and initData fetches page mPage. Each successful page is appended to mBooksList, the
 * list the adapter shows; an empty page ends paging or shows the empty state, and a failed one
 * steps mPage back or shows the error state. Rows open the book's details, and the go-read child
 * opens the reader at the entry's chapter.
 */
package com.home.myapplication.ui.activity;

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
import com.home.myapplication.mode.bean.ReadSubscriptBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.ui.adapter.ReadSubscriptAdapter;
import com.home.myapplication.utils.SystemUtil;
import com.hwly.readjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读-收藏
 */
public class ReadSubscriptActivity extends BaseActivtiy {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Number of the last requested page, starting at 1; raised before each load-more and lowered
     * when that request fails, so a retry asks for the same page.
     */
    private int mPage = 1;
    /**
     * All pages loaded so far; whether it is empty decides between the empty or error state and
     * the paging outcomes.
     */
    private List<ReadSubscriptBean.UserSubscribeBean> mBooksList = new ArrayList<>();
    private ReadSubscriptAdapter subscriptAdapter;

    @Override
    protected void initLoadBefore() {
        titleTxt.setText(com.home.myapplication.R.string.read_suvscript_tv_title);
        titleBack.setText(getString(com.home.myapplication.R.string.title_back));
        titleBack.setTextSize(16);
        SystemUtil.setTextViewLeftDrawable(titleBack, getResources().getDrawable(com.home.myapplication.R.mipmap.titlebar_back));
        showLoading(recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return com.home.myapplication.R.layout.activity_read_subscript;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reuses the history row layout and starts on mBooksList, the same list
        // initData appends to.
        subscriptAdapter = new ReadSubscriptAdapter(com.home.myapplication.R.layout.adapter_readhistory, mBooksList);
        recyclerView.setAdapter(subscriptAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // After page 1 has loaded, this raises mPage to 2 and fetches that page.
                mPage++;
                initData();
            }
        });
        subscriptAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startDetailsActivity(subscriptAdapter.getData().get(position).getBook_id() );
            }
        });
        subscriptAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the go-read child in a row reacts; other child clicks are ignored.
                if (view.getId() == com.home.myapplication.R.id.tv_item_go_read) {
                        startReadActivity(subscriptAdapter.getData().get(position).getBook_id(), subscriptAdapter.getData().get(position).getChapter_id());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Unlike the history request, only the page number is passed here, with no page size.
        ServerApi.getSubscript(mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<ReadSubscriptBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<ReadSubscriptBean> readSubscriptBeanHttpResponse) {
                // A response counts as a page only when its code is 1 and it holds at least one
                // subscription.
                if (readSubscriptBeanHttpResponse.getCode() == 1&&readSubscriptBeanHttpResponse.getData().getUserSubscribe().size()>0) {
                    showSuccess();
                    List<ReadSubscriptBean.UserSubscribeBean> userSubscribeBeans = readSubscriptBeanHttpResponse.getData().getUserSubscribe();
                    mBooksList.addAll(userSubscribeBeans);
                    // Passing the grown list back makes the adapter show every page loaded so far.
                    subscriptAdapter.setNewData(mBooksList);
                } else {
                    // Page 3 coming back empty after two full pages shows the no-more-data footer
                    // and stops load-more; an empty first page shows the empty state.
                    if (mBooksList.size() > 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        showEmpty();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed page 2 sets mPage back to 1, so the next load-more asks for page 2
                // again; with nothing loaded, the error state replaces the list.
                if (mBooksList.size() > 0) {
                        mPage--;
                        refreshLayout.finishLoadMore();
                    } else {
                        showError();
                    }
            }

            @Override
            public void onComplete() {
                // Ends the load-more footer spinner after each completed request.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
