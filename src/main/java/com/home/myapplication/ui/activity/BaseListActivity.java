/*
 * Pages rows into a quick adapter under a title bar, leaving the title, adapter and page request
 * to subclasses, which may also change the layout and item click. initView must run before
 * initData, since it creates the adapter that the result handlers fill. Each load-more raises
 * mPage and reruns initData, which appends that page's rows. The state shown after a result
 * depends on both the page's rows and what the adapter already holds.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.mode.callback.LoadingCallback;
import com.home.myapplication.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * A list screen under a title bar: page 1 on open, the next page on load-more, the empty state when
 * there is nothing and the error state when the first page fails. Subclasses give the title, the
 * rows and the request.
 */
public abstract class BaseListActivity<T> extends BaseActivtiy {
    @BindView(R.id.title_txt)
    TextView titleBarTitle;
    @BindView(R.id.title_back)
    TextView titleBarBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built once by adapter() in initView; its data list is the running total of all pages loaded.
     */
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * The page number sent to load(). It starts at 1 and is only ever raised, since
     * pull-to-refresh is off and nothing resets it.
     */
    private int mPage = 1;

    protected abstract String title();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> adapter();

    /**
     * One page of rows; a reply with code 0 fails like a network error.
     */
    protected abstract Observable<List<T>> load(int page);

    /**
     * The default is a one-column vertical list; a subclass may return a grid instead.
     */
    protected RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void onItemClick(T item) {
    }

    @Override
    protected void initLoadBefore() {
        titleBarTitle.setText(title());
        SystemUtil.setTextViewLeftDrawable(titleBarBack, getResources().getDrawable(R.mipmap.titlebar_back));
        titleBarBack.setText(getString(R.string.title_back));
        titleBarBack.setTextSize(16);
        // The loading view covers the list until the first result replaces it with the content,
        // empty or error state.
        showLoading(recyclerView).showCallback(LoadingCallback.class);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(layoutManager());
        adapter = adapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position indexes straight into the adapter's data, and the item it finds is
                // passed to the overridable hook.
                BaseListActivity.this.onItemClick(adapter.getData().get(position));
            }
        });
        // Refresh is off, so the list only grows by pages and a pull-down never reloads page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is raised before loading, so a list that shows page 1 asks for page 2.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    protected void initData() {
        load(mPage).compose(this.<List<T>>bindToLife()).subscribe(new Observer<List<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<T> list) {
                // There are three cases. If rows arrive, they are shown and appended. No rows with
                // an empty adapter means nothing exists at all. No rows after earlier pages means
                // the list has ended. For example, page 1 gives 10 rows, which are shown; page 2
                // gives none while 10 are held, so load-more closes with no more data.
                if (!list.isEmpty()) {
                    showSuccess();
                    // Appending to getData() and then notifying keeps all earlier pages.
                    // Subclasses pass null data, which BaseQuickAdapter replaces with an empty
                    // list, so this list exists.
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                } else if (adapter.getData().isEmpty()) {
                    showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure with nothing shown replaces the screen with the error state; with rows
                // already shown, it only ends the load-more indicator, so those rows stay.
                if (adapter.getData().isEmpty()) {
                    showError();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {
                // Ends the load-more indicator after each completed page.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        finish();
    }
}
