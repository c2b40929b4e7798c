/*
 * Lists recommended books as a three-column grid in the shared list screen. Each page comes from
 * ServerApi.getBooks, using the list key that list() returns, and the books are unwrapped from the
 * reply. Clicking a book opens its details by book id. BookVipFreeActivity reuses all of this and
 * changes only list() and title().
 */
package com.home.myapplication.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.home.myapplication.R;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.mode.bean.BookShelfBtmBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.ui.adapter.MyBookShelfVipAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 好书推荐: a grid of books; a book opens its details.
 */
public class BookGoodRecActivity extends BaseListActivity<BookShelfBtmBean.BooksBean> {

    /**
     * The api/books list shown here.
     */
    protected String list() {
        // This key is sent to getBooks; BookVipFreeActivity overrides it with "free" or "vip",
        // depending on the title.
        return "good";
    }

    @Override
    protected String title() {
        return getString(R.string.good_rec);
    }

    @Override
    protected BaseQuickAdapter<BookShelfBtmBean.BooksBean, BaseViewHolder> adapter() {
        // With null data the adapter starts empty, and the base class appends each page to it.
        return new MyBookShelfVipAdapter(null);
    }

    @Override
    protected Observable<List<BookShelfBtmBean.BooksBean>> load(int page) {
        return ServerApi.getBooks(list(), page).map(new Function<HttpResponse<BookShelfBtmBean>, List<BookShelfBtmBean.BooksBean>>() {
            @Override
            public List<BookShelfBtmBean.BooksBean> apply(HttpResponse<BookShelfBtmBean> response) {
                // The reply's books list becomes the page. An empty list tells the base class
                // there is nothing at all on page 1, or nothing more later.
                return response.getData().getBooks();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager layoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    protected void onItemClick(BookShelfBtmBean.BooksBean item) {
        startDetailsActivity(item.getBook_id());
    }
}
