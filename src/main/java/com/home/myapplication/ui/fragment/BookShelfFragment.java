/*
 * Shows the user's bookshelf screen: a grid of saved books, a last-read banner and a bottom strip
 * of up to five free or VIP books, all filled from BookShelfPresenter callbacks. initView builds
 * the presenter and adapters and wires pull-to-refresh to getBookShelfAll. The presenter answers
 * through setBookShelfAll, setMyBookShelf and setDelSuc, and onSubscribe and onComplete show and
 * hide a loading dialog around each request. A long press switches the grid into selection mode,
 * which is marked by llBtmView being visible; in that mode taps toggle each book's selection, and
 * delete sends the selected ids as one comma-separated string. mLastReadBean holds the last-read
 * record that the banner and go-read clicks act on.
 */
package com.home.myapplication.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.myapplication.R;
import com.home.myapplication.api.URLConstans;
import com.home.myapplication.base.BaseFragment;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.bean.BookShelfBean;
import com.home.myapplication.mode.bean.BookShelfBtmBean;
import com.home.myapplication.mode.bean.BookShelfGoodBookBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.mode.contract.BookShelfContract;
import com.home.myapplication.mode.presenter.BookShelfPresenter;
import com.home.myapplication.ui.activity.BookGoodRecActivity;
import com.home.myapplication.ui.activity.BookVipFreeActivity;
import com.home.myapplication.ui.activity.ReadHistoryActivity;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.adapter.MyBookShelfAdapter;
import com.home.myapplication.ui.adapter.MyBookShelfVipAdapter;
import com.home.myapplication.ui.dialog.LoadingDialog;
import com.home.myapplication.utils.GlideAppUtil;
import com.home.myapplication.utils.IntentSkipUtil;
import com.home.myapplication.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * Implements BookShelfContract.View so the presenter can push results and loading state back into
 * these views.
 */
public class BookShelfFragment extends BaseFragment<BookShelfPresenter> implements BookShelfContract.View {


    @BindView(com.hwly.readjh.R.id.title_back)
    TextView       titleBack;
    @BindView(com.hwly.readjh.R.id.title_txt)
    TextView       title;
    @BindView(com.hwly.readjh.R.id.title_sign)
    TextView       titleSign;
    @BindView(com.hwly.readjh.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_item_goodtuijian)
    TextView       tvItemGoodTuiJian;
    @BindView(com.home.myapplication.R.id.rl_bookgoodrec)
    RelativeLayout rlBookGoodRec;
    @BindView(com.home.myapplication.R.id.iv_headImg)
    ImageView      ivHeadImg;
    @BindView(com.home.myapplication.R.id.tv_headMsg)
    TextView       tvHeadMsg;
    @BindView(com.home.myapplication.R.id.rl_item_mid)
    RelativeLayout rlItemMid;
    @BindView(com.home.myapplication.R.id.tv_lasttext)
    TextView       tvLasttext;
    @BindView(com.home.myapplication.R.id.rv_mybook)
    RecyclerView   rvMybook;
    @BindView(com.home.myapplication.R.id.ll_btm)
    LinearLayout   llBtm;
    @BindView(com.home.myapplication.R.id.tv_btm_title)
    TextView       tvBtmTitle;
    @BindView(com.home.myapplication.R.id.rv_vip)
    RecyclerView   rvVip;
    @BindView(com.home.myapplication.R.id.ll_btm_view)
    LinearLayout   llBtmView;
    @BindView(com.home.myapplication.R.id.ll_my_bookshelf)
    LinearLayout   llMyBookShelf;


    /**
     * Adapter for the 3-column grid of the user's own books; its items carry the selected flag
     * that selection mode reads and writes.
     */
    private MyBookShelfAdapter    myBookShelfAdapter;
    /**
     * Adapter for the 5-column bottom strip; initBookShelfBtm gives it at most five books, so the
     * strip fits one row.
     */
    private MyBookShelfVipAdapter myBookShelfVipAdapter;

    public static BookShelfFragment newInstance() {
        return new BookShelfFragment();
    }


    /**
     * Last-read record from the latest bookshelf response whose last-read entry has a non-empty
     * book name. It stays null until such a response arrives, and the banner and go-read clicks do
     * nothing while it is null.
     */
    private BookShelfBean.LastReadBean mLastReadBean = null;

    /**
     * Sets the two title-bar side buttons to an icon over text and fills in the title; called from
     * initView once the views are bound.
     */
    private void initTitleBar() {
        SystemUtil.setTextViewTopDrawable(titleBack, R.mipmap.f1_title_time);
        titleBack.setText(getString(R.string.f1_read_history));
        SystemUtil.setTextViewTopDrawable(titleSign, R.mipmap.f2_sign);
        titleSign.setText(getString(R.string.f1_sign));
        title.setText(getString(R.string.f1_shujia));
    }


    /**
     * Shown by onSubscribe and dismissed by onComplete, so it wraps every presenter request.
     */
    private LoadingDialog loadingDialog;


    /**
     * 初始化控件
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        // mPresenter is created here and not in a constructor, so initData and the refresh
        // listener depend on initView running first.
        loadingDialog = new LoadingDialog(mContext);
        mPresenter = new BookShelfPresenter();
        initTitleBar();
        rvMybook.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Starts with no data; initBookShelf later supplies either the list or an empty view.
        myBookShelfAdapter = new MyBookShelfAdapter(null);
        rvMybook.setAdapter(myBookShelfAdapter);
        myBookShelfAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Enters selection mode only from normal mode. The bar being hidden is the mode
                // flag, so a long press while already selecting changes nothing.
                if (llBtmView.getVisibility() == View.GONE) {
                    // Pull-to-refresh is turned off while selecting so a reload cannot replace the
                    // list under the user's selection; llBtmCancel and delete turn it back on.
                    refreshLayout.setEnableRefresh(false);
                    // Clears any selection left over from an earlier session so that only the
                    // pressed book starts out selected.
                    for (int i = 0; i < myBookShelfAdapter.getData().size(); i++) {
                        myBookShelfAdapter.getData().get(i).setSelected(false);
                    }
                    llBtmView.setVisibility(View.VISIBLE);
                    myBookShelfAdapter.getData().get(position).setSelected(true);
                    myBookShelfAdapter.setViewGone(true);
                    myBookShelfAdapter.notifyDataSetChanged();
                }
                // Returning true consumes the long press, so the same gesture does not also fire
                // the item click.
                return true;
            }
        });

        myBookShelfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode a tap toggles the row's selection, reading the current state
                // from the row's iv_sel view rather than from the data item. In normal mode the
                // tap opens the book's details.
                if (llBtmView.getVisibility() == View.VISIBLE) {
                    ImageView ivSel = view.findViewById(R.id.iv_sel);
                    if (ivSel.isSelected()) {
                        myBookShelfAdapter.getData().get(position).setSelected(false);
                    } else {
                        myBookShelfAdapter.getData().get(position).setSelected(true);
                    }
                    myBookShelfAdapter.notifyDataSetChanged();
                } else {
                    TCAgent.onEvent(mContext, "bookshelf_openbook");
                    startDetailsActivity(myBookShelfAdapter.getData().get(position).getBook_id());
                }
            }
        });

        myBookShelfAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_sel child is handled, and only in selection mode; findViewById on a
                // view that has that id returns the view itself, so ivSel is the clicked icon.
                if (view.getId() == R.id.iv_sel) {
                    if (llBtmView.getVisibility() == View.VISIBLE) {
                        ImageView ivSel = view.findViewById(R.id.iv_sel);
                        if (ivSel.isSelected()) {
                            myBookShelfAdapter.getData().get(position).setSelected(false);
                        } else {
                            myBookShelfAdapter.getData().get(position).setSelected(true);
                        }
                        myBookShelfAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The 5 columns match the five-book cap in initBookShelfBtm.
        rvVip.setLayoutManager(new GridLayoutManager(mContext, 5));
        myBookShelfVipAdapter = new MyBookShelfVipAdapter(null);
        rvVip.setAdapter(myBookShelfVipAdapter);
        myBookShelfVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "bookshelf_openbook");
                startDetailsActivity(myBookShelfVipAdapter.getData().get(position).getBook_id());
            }
        });

        // Pull-to-refresh reloads both the bookshelf and the bottom strip through getBookShelfAll;
        // onComplete ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBookShelfAll();
            }
        });

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
            // Loads the whole screen on first show; relies on the mPresenter that initView
            // created.
            mPresenter.getBookShelfAll();
    }

    /**
     * 刷新我的书架
     */
    public void initMyBookShelfData(){
          // Reloads only the grid and last-read banner via getMyBookShelf, which setMyBookShelf
          // answers. The null check makes this a no-op when it is called before initView has
          // created the presenter.
          if(mPresenter!=null){
              mPresenter.getMyBookShelf();
          }
    }


    /**
     * One handler for all eight bound clicks, routed by view id.
     */
    @OnClick({com.hwly.readjh.R.id.title_back, com.hwly.readjh.R.id.title_sign, com.home.myapplication.R.id.rl_bookgoodrec, com.home.myapplication.R.id.tv_btm_delete, com.home.myapplication.R.id.tv_btm_cancel, com.home.myapplication.R.id.tv_btm_more, com.home.myapplication.R.id.tv_headMore, com.home.myapplication.R.id.tv_goread})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case com.hwly.readjh.R.id.title_back:
                TCAgent.onEvent(mContext, "bookshelf_recent");
                // An empty Constant.TOKEN is taken as logged out, so both history and sign-in send
                // the user to login first.
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    /**
                     * 去登录
                     */
                    startLoginActivity();
                } else {
                    intent = new Intent(mContext, ReadHistoryActivity.class);
                    startActivity(intent);
                }
                break;
            case com.hwly.readjh.R.id.title_sign:
                TCAgent.onEvent(mContext, "bookshelf_sign");
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    /**
                     * 去登录
                     */
                    startLoginActivity();
                } else {
                    intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.URL, URLConstans.ACTSIGN);
                    startActivity(intent);
                }
                break;
            case com.home.myapplication.R.id.rl_bookgoodrec:
                // Acts on the banner record. redirect_type 1 maps page_id 2 to 6 onto named in-app
                // pages, and any other page_id does nothing; redirect_type 2 opens that book's
                // details; other types are ignored.
                if (mLastReadBean != null) {
                    if (mLastReadBean.getRedirect_type() == 1) {
                        switch (mLastReadBean.getPage_id()) {
                            case 2:
                                //阅读记录
                                IntentSkipUtil.intentSkipUtil(mContext, "readhistory");
                                break;
                            case 3:
                                //用户中心
                                IntentSkipUtil.intentSkipUtil(mContext, "account");
                                break;
                            case 4:
                                //充值
                                IntentSkipUtil.intentSkipUtil(mContext, "recharge");
                                break;
                            case 5:
                                //精选
                                IntentSkipUtil.intentSkipUtil(mContext, "choiceness");
                                break;
                            case 6:
                                IntentSkipUtil.intentSkipUtil(mContext, "bookgoodrec");
                                break;
                        }
                    } else if (mLastReadBean.getRedirect_type() == 2) {
                        startDetailsActivity(mLastReadBean.getBook_id());
                    }
                }
                break;
            case com.home.myapplication.R.id.tv_btm_cancel:
                llBtmCancel();
                break;
            case com.home.myapplication.R.id.tv_btm_delete:
                // Builds the selected ids as a comma-separated list; for example, selected books
                // 12 and 34 give "12,34," here.
                StringBuilder delId = new StringBuilder();
                for (int i = 0; i < myBookShelfAdapter.getData().size(); i++) {
                    if (myBookShelfAdapter.getData().get(i).isSelected()) {
                        delId.append(myBookShelfAdapter.getData().get(i).getBook_id());
                        delId.append(",");
                    }
                }
                // With nothing selected, this shows a toast and returns while still in selection
                // mode, so refresh stays disabled.
                if (delId.length() < 1) {
                    ToastUtils.showShort(R.string.f1_toast_delete_book);
                    return;
                }
                // Leaves selection mode before the request is sent. This branch does not notify
                // the adapter; setDelSuc does that after removing books.
                refreshLayout.setEnableRefresh(true);
                llBtmView.setVisibility(View.GONE);
                myBookShelfAdapter.setViewGone(false);
                // Drops the trailing comma, turning "12,34," into "12,34", the form that setDelSuc
                // later splits.
                String pull_book_id = delId.subSequence(0, delId.length() - 1).toString();
                mPresenter.getBookSheldDel(pull_book_id);
                break;
            case com.home.myapplication.R.id.tv_btm_more:
                intent = new Intent();
                intent.setClass(mContext, BookVipFreeActivity.class);
                // Passes the strip's current title, the free or VIP text, as the book name, with
                // isBookshelf set to 0.
                intent.putExtra("bookName", tvBtmTitle.getText().toString());
                intent.putExtra("isBookshelf", 0);
                mContext.startActivity(intent);
                break;
            case com.home.myapplication.R.id.tv_headMore:
                intent = new Intent(mContext, BookGoodRecActivity.class);
                startActivity(intent);
                break;
            case com.home.myapplication.R.id.tv_goread:
                // Jumps straight into the reader at the last-read chapter; does nothing until a
                // banner record has been stored.
                if (mLastReadBean != null) {
                    /**
                     * talkingdata
                     */
                    TCAgent.onEvent(mContext, "booshelf_bookrecent_fastenter");
                    startReadActivity(mLastReadBean.getBook_id(), mLastReadBean.getChapter_id());
                }
                break;
        }
    }

    /**
     * 取消删除
     */
    public void llBtmCancel() {
        // Leaves selection mode by hiding the bar, clearing the adapter's view flag, re-enabling
        // refresh and redrawing. Items keep their selected flags until the next long press clears
        // them. The null checks let this be called before the views and adapter exist or after the
        // view fields are cleared.
        if (llBtmView != null && myBookShelfAdapter != null) {
            llBtmView.setVisibility(View.GONE);
            myBookShelfAdapter.setViewGone(false);
            refreshLayout.setEnableRefresh(true);
            myBookShelfAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setBookShelfAll(List<Object> objects) {
        // Relies on the presenter placing the bookshelf response at index 0 and the bottom-strip
        // response at index 1; the casts are unchecked, so a different order is not caught here.
        HttpResponse<BookShelfBean> bookShelfBeanHttpResponse = (HttpResponse<BookShelfBean>) objects.get(0);
        HttpResponse<BookShelfBtmBean> bookShelfBtmBeanHttpResponse = (HttpResponse<BookShelfBtmBean>) objects.get(1);
        initBookShelf(bookShelfBeanHttpResponse);
        initBookShelfBtm(bookShelfBtmBeanHttpResponse);
    }

    @Override
    public void setMyBookShelf(HttpResponse<BookShelfBean> bookShelfBeanHttpResponse) {
        // Partial refresh path used by initMyBookShelfData; the bottom strip is left unchanged.
        initBookShelf(bookShelfBeanHttpResponse);
    }

    @Override
    public void onComplete() {
        // Ends both the pull-to-refresh animation and the dialog, whichever of the two started the
        // request.
        refreshLayout.finishRefresh();
        loadingDialog.dismiss();
    }


    @Override
    public void onSubscribe() {
        loadingDialog.show();
    }

    @Override
    public void setDelSuc(String book_id) {
        // Removes grid books whose id, as a string, matches one of the comma-separated ids; for
        // example, "12,34" removes books 12 and 34. When no books remain, the adapter gets null
        // data and an empty view attached to llMyBookShelf's parent.
        String[] ids = book_id.split(",");
        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < myBookShelfAdapter.getData().size(); j++) {
                String bookid = String.valueOf(myBookShelfAdapter.getData().get(j).getBook_id());
                if (ids[i].equals(bookid)) {
                    myBookShelfAdapter.getData().remove(j);
                }
            }
        }
        myBookShelfAdapter.notifyDataSetChanged();
        if (myBookShelfAdapter.getData().size() == 0) {
            myBookShelfAdapter.setNewData(null);
            myBookShelfAdapter.setEmptyView(R.layout.loading_empty, (ViewGroup) llMyBookShelf.getParent());
        }
    }

    /**
     * 初始化书架推荐
     *
     * @param bookShelfGoodBookBeanHttpResponse
     */
    private void initBookShelfRec(HttpResponse<BookShelfGoodBookBean> bookShelfGoodBookBeanHttpResponse) {
        if (bookShelfGoodBookBeanHttpResponse.getCode() == 1) {
            if (bookShelfGoodBookBeanHttpResponse.getData().getMsgs().size() > 0) {
                BookShelfGoodBookBean.MsgsBean msgs = bookShelfGoodBookBeanHttpResponse.getData().getMsgs().get(0);
                tvItemGoodTuiJian.setVisibility(View.VISIBLE);
                rlBookGoodRec.setVisibility(View.VISIBLE);
                GlideAppUtil.loadImage(mContext, msgs.getImage(), R.mipmap.default_chang, ivHeadImg);
                tvHeadMsg.setText(msgs.getTitle());

            } else {
                tvItemGoodTuiJian.setVisibility(View.GONE);
                rlBookGoodRec.setVisibility(View.GONE);
            }
        } else {
            tvItemGoodTuiJian.setVisibility(View.GONE);
            rlBookGoodRec.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the last-read banner and the grid from one response. The banner shows only for code 1
     * with a last-read entry whose book name is non-empty, and mLastReadBean is assigned only in
     * that case. The grid gets the list for code 1 with at least one book; otherwise it gets null
     * data and an empty view in rvMybook's parent.
     */
    private void initBookShelf(HttpResponse<BookShelfBean> bookShelfBeanHttpResponse) {
        if (bookShelfBeanHttpResponse.getCode() == 1 && bookShelfBeanHttpResponse.getData().getLastRead() != null) {
            if (TextUtils.isEmpty(bookShelfBeanHttpResponse.getData().getLastRead().getBook_name())) {
                rlItemMid.setVisibility(View.GONE);
            } else {
                mLastReadBean = bookShelfBeanHttpResponse.getData().getLastRead();
                rlItemMid.setVisibility(View.VISIBLE);
                // The text is the last-read label, then the book name inside 《》 brackets, then the
                // chapter name.
                tvLasttext.setText(getString(R.string.f1_tv_last_read) + "《" + mLastReadBean.getBook_name() + "》" + bookShelfBeanHttpResponse.getData().getLastRead().getChapter_name());
            }
        } else {
            rlItemMid.setVisibility(View.GONE);
        }
        if (bookShelfBeanHttpResponse.getCode() == 1 && bookShelfBeanHttpResponse.getData().getBookshelf().size() > 0) {
            List<BookShelfBean.BookshelfBean> bookshelfBeans = bookShelfBeanHttpResponse.getData().getBookshelf();
            myBookShelfAdapter.setNewData(bookshelfBeans);
        } else {
            myBookShelfAdapter.setNewData(null);
            myBookShelfAdapter.setEmptyView(R.layout.loading_empty, (ViewGroup) rvMybook.getParent());
        }
    }

    /**
     * Exposes the selection-mode bar, whose visibility marks that mode, to code outside the
     * fragment.
     */
    public LinearLayout getLlBtmView() {
        return llBtmView;
    }

    /**
     * 底部免费或VIP书籍
     *
     * @param bookShelfBtmBeanHttpResponse
     */
    private void initBookShelfBtm(HttpResponse<BookShelfBtmBean> bookShelfBtmBeanHttpResponse) {

        // The strip shows only for code 1 with at least one book; otherwise it is hidden.
        if (bookShelfBtmBeanHttpResponse.getCode() == 1 && bookShelfBtmBeanHttpResponse.getData().getBooks().size() > 0) {
            llBtm.setVisibility(View.VISIBLE);
            List<BookShelfBtmBean.BooksBean> booksBeans;
            // Caps the strip at five books; for example, eight books become the first five.
            // subList is a view of the response list, not a copy.
            if (bookShelfBtmBeanHttpResponse.getData().getBooks().size() > 5) {
                booksBeans = bookShelfBtmBeanHttpResponse.getData().getBooks().subList(0, 5);

            } else {
                booksBeans = bookShelfBtmBeanHttpResponse.getData().getBooks();
            }
            myBookShelfVipAdapter.setNewData(booksBeans);
            // Type "free" picks the free title; any other type gets the VIP title.
            if (bookShelfBtmBeanHttpResponse.getData().getType().equals("free")) {
                tvBtmTitle.setText(getString(R.string.f1_free));
            } else {
                tvBtmTitle.setText(getString(R.string.f1_vip));
            }
        } else {
            llBtm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a bookshelf view event each time the fragment resumes.
        TCAgent.onEvent(mContext, "bookshelf");

    }

    /**
     * The layout returned here must contain every view that BookShelfFragment_ViewBinding binds,
     * since that binding fails on any missing required view.
     */
    @Override protected int getLayoutId() {
        return R.layout.fragment_book_shlef;
    }
}
