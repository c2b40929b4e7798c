/*
 * Subclasses give a list key and a title; the fragment shows that list's books in a three-column
 * grid. initView makes the adapter empty, and initData requests page 1 of the list. The reply then
 * picks the error, empty or success state; on success it replaces the adapter's data. A tap opens
 * the details of the tapped book by its id.
 */
package com.home.myapplication.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.myapplication.R;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.base.BaseFragment;
import com.home.myapplication.mode.bean.BookShelfBtmBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.ui.adapter.MyBookShelfVipAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A store tab: the books of one api/books list in a grid; a book opens its details.
 */
public abstract class BookListFragment extends BaseFragment {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView; the response callback fills it, so initView must run before initData's
     * reply.
     */
    private MyBookShelfVipAdapter adapter;

    /**
     * The list key passed to ServerApi.getBooks.
     */
    protected abstract String list();

    /**
     * A string resource id shown as the bar title.
     */
    protected abstract int title();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    protected void initView(View view) {
        titleTxt.setText(title());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // No data at first; setNewData fills it when the request succeeds.
        adapter = new MyBookShelfVipAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The position indexes the adapter's current data, so it matches the rows on
                // screen.
                startDetailsActivity(adapter.getData().get(position).getBook_id());
            }
        });
    }

    @Override
    protected void initData() {
        // Only page 1 is requested; the grid does not page further. bindToLife ties the
        // subscription to the fragment's lifecycle.
        ServerApi.getBooks(list(), 1).compose(this.<HttpResponse<BookShelfBtmBean>>bindToLife()).subscribe(new Observer<HttpResponse<BookShelfBtmBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<BookShelfBtmBean> response) {
                // A code other than 1 shows the error state even when the request itself
                // succeeded.
                if (response.getCode() != 1) {
                    showError();
                } else if (response.getData().getBooks().isEmpty()) {
                    showEmpty();
                } else {
                    showSuccess();
                    // Replaces any earlier rows instead of appending.
                    adapter.setNewData(response.getData().getBooks());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures show the same error state as a non-1 code.
                showError();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
