/*
 * Shows one book, fetched by the id in the "bookid" extra, and handles its read, catalog, shelf,
 * subscribe and rating buttons. initLoadBefore joins the EventBus and sets up the title bar and
 * loading area. initData requests the details, and showBook fills the views and stores bookInfo,
 * which every button except back waits for. The shelf and subscribe flags change only through
 * setShelf and setSub, after a successful server reply. A score event posted from elsewhere
 * updates the rating in place until onDestroy leaves the bus.
 */
package com.home.myapplication.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.home.myapplication.R;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.bean.DetailsBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.utils.GlideAppUtil;
import com.home.myapplication.utils.SystemUtil;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书籍详情
 */
public class DetailsActivity extends BaseActivtiy {
    @BindView(R.id.title_txt)
    TextView titleBarTitle;
    @BindView(R.id.title_back)
    TextView titleBarBack;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_cover_label)
    TextView tvCoverLabel;
    @BindView(R.id.tv_bookName)
    TextView tvBookName;
    @BindView(R.id.srb_start)
    ScaleRatingBar srbStart;
    @BindView(R.id.tv_start_num)
    TextView tvStartNum;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.srb_pingfe_start)
    ScaleRatingBar srbPingfeStart;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandableTextView;
    @BindView(R.id.tv_pingfen)
    TextView tvPingFen;
    @BindView(R.id.tv_new_chapter)
    TextView tvNewChapter;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_bookshelf_add)
    TextView tvBookShelfAdd;
    @BindView(R.id.rl_ad)
    FrameLayout rlAd;

    /**
     * Comes from the "bookid" extra and is 0 when the extra is absent; every server call and
     * reader start uses it.
     */
    private int bookId;
    /**
     * Stays null until the first successful load; until then onClick ignores everything but back.
     */
    private DetailsBean.BookInfoBean bookInfo;
    /**
     * These mirror the server's shelf and subscribe flags. They change only in setShelf and
     * setSub, so each flag and its button label stay in step.
     */
    private boolean onShelf, sub;

    @Override
    protected void initLoadBefore() {
        // Registering here pairs with the unregister in onDestroy; without it, the bus would keep
        // this activity referenced.
        EventBus.getDefault().register(this);
        bookId = getIntent().getIntExtra("bookid", 0);
        titleBarTitle.setText(R.string.details_tv_title);
        SystemUtil.setTextViewLeftDrawable(titleBarBack, getResources().getDrawable(R.mipmap.titlebar_back));
        titleBarBack.setText(getString(R.string.title_back));
        titleBarBack.setTextSize(16);
        // The error state covers the book and the loading view, not the title bar or the buttons.
        showLoading((View) rlLoading.getParent());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData() {
        // The loading view is made visible for each request; showBook hides it, while a failure
        // leaves it in place under the error state.
        rlLoading.setVisibility(View.VISIBLE);
        ServerApi.getBookDetails(bookId).compose(bindToLife()).subscribe(new Observer<HttpResponse<DetailsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<DetailsBean> response) {
                // Only code 1 counts as success; a well-formed reply with any other code still
                // shows the error state.
                if (response.getCode() == 1) {
                    showSuccess();
                    showBook(response.getData().getBookInfo());
                } else {
                    showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Stores the book for the click handlers and fills every view from it, ending with the shelf
     * and subscribe states taken from the server flags.
     */
    private void showBook(DetailsBean.BookInfoBean book) {
        bookInfo = book;
        rlLoading.setVisibility(View.GONE);
        GlideAppUtil.loadImage(this, book.getImage(), R.mipmap.default_cover, ivCover);
        // A finish_flag of 1 gives a green label with the finished text; any other value gives a
        // blue label with the unfinished text.
        boolean finished = book.getFinish_flag() == 1;
        tvCoverLabel.setBackgroundColor(ContextCompat.getColor(this, finished ? R.color.green_68 : R.color.blue_88));
        tvCoverLabel.setText(finished ? R.string.wanjie : R.string.wanjie_no);
        tvBookName.setText(book.getTitle());
        srbStart.setRating((float) book.getAverage_score());
        tvStartNum.setText(book.getAverage_score() + "分");
        // The score is turned into text and parsed back in showScore, so this path matches the
        // score event, which arrives as a string. For example, a score of 8 becomes "8", which
        // gives a rating of 8.0 and the text "8分".
        showScore(book.getScore() + "");
        tvAuthor.setText(getString(R.string.details_author, book.getAuthor()));
        tvWords.setText(getString(R.string.details_words, book.getWords()));
        expandableTextView.setText(book.getDescription());
        // Each tag becomes a plain blue TextView; the right padding of 24 spaces the tags apart in
        // the flow layout.
        flowLayout.setAdapter(new TagAdapter<String>(book.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tag = new TextView(DetailsActivity.this);
                tag.setText(s);
                tag.setTextColor(ContextCompat.getColor(DetailsActivity.this, R.color.blue_88));
                tag.setPadding(0, 8, 24, 8);
                return tag;
            }
        });
        tvNewChapter.setText(book.getNew_chapter());
        tvHours.setText(book.getUpdate_time());
        // The server sends 1 for on; any other value counts as off.
        setShelf(book.getIs_on_bookshelf() == 1);
        setSub(book.getSub() == 1);
    }

    private void showScore(String score) {
        // Float.parseFloat throws on text that is not a number, so a score event must carry a
        // numeric string.
        srbPingfeStart.setRating(Float.parseFloat(score));
        tvPingFen.setText(score + "分");
    }

    private void setShelf(boolean on) {
        onShelf = on;
        tvBookShelfAdd.setText(on ? R.string.details_tv_bookshelf_sel : R.string.details_tv_bookshelf);
    }

    private void setSub(boolean on) {
        sub = on;
        tvSubscribe.setText(on ? R.string.details_tv_subscribe_sel : R.string.subscribe);
    }

    @OnClick({R.id.title_back, R.id.tv_subscribe, R.id.tv_bookshelf_add, R.id.tv_read, R.id.rl_catalog, R.id.ll_srb})
    public void onClick(View view) {
        // Back is checked before the bookInfo test, so it works even while the book is loading or
        // has failed.
        if (view.getId() == R.id.title_back) {
            finish();
            return;
        }
        if (bookInfo == null) {
            return;
        }
        switch (view.getId()) {
            // Reading and the catalog need no login, so they are handled before the token check.
            case R.id.tv_read:
                // 0: the reader opens the saved chapter, or the first.
                startReadActivity(bookId, 0);
                return;
            case R.id.rl_catalog:
                // The catalog opens the reader at the book's newest chapter.
                startReadActivity(bookId, bookInfo.getNew_chapter_id());
                return;
        }
        // An empty or null token sends the user to log in instead of making the call.
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            startLoginActivity();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bookshelf_add:
                // A book already on the shelf ignores this click; this screen offers no removal.
                if (!onShelf) {
                    send(ServerApi.getBookShelfAdd(bookId + ""), true);
                }
                break;
            case R.id.tv_subscribe:
                // The current flag picks the call: when subscribed it removes the subscription,
                // otherwise it adds one; send then flips the flag on success.
                send(sub ? ServerApi.getBookSubscribeRemove(bookId + "") : ServerApi.getBookSubscribeAdd(bookId + ""), false);
                break;
            case R.id.ll_srb:
                Intent intent = new Intent(this, EvaluateBookActivity.class);
                // putExtra accepts the bean only as Serializable or Parcelable, so BookInfoBean
                // must be one of them.
                intent.putExtra(EvaluateBookActivity.DETAILSBEAN, bookInfo);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends a shelf add (shelf true) or an auto-buy toggle; success shows the new state, failure the server's message.
     */
    private void send(Observable<HttpResponse<Object>> call, final boolean shelf) {
        Observable<HttpResponse<Object>> bound = call.compose(bindToLife());
        bound.subscribe(new Consumer<HttpResponse<Object>>() {
            @Override
            public void accept(HttpResponse<Object> response) {
                // Any code other than 1 shows the server's message and leaves the flags as they
                // were.
                if (response.getCode() != 1) {
                    ToastUtils.showShort(response.getMsg());
                } else if (shelf) {
                    setShelf(true);
                } else {
                    // The flag is read when the reply arrives and flipped, so the label now
                    // matches the action just done.
                    setSub(!sub);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // A network or parse failure shows a fixed message and changes no state.
                ToastUtils.showShort(R.string.details_toast_fail);
            }
        });
    }

    /**
     * MAIN mode makes the bus deliver on the main thread, so the views can be updated here. The
     * array needs at least one element, and two when the key matches, or the indexing throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] event) {
        if (Constant.EB_DETAILS_SCORE.equals(event[0])) {
            showScore(event[1]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only in onDestroy, so the screen keeps taking score events while it is in
        // the background.
        EventBus.getDefault().unregister(this);
    }
}
