/*
 * Runs the book reader screen. It reads a book id and chapter id from the launching intent, asks
 * the presenter for the chapter list, and hands that list to the PageLoader owned by the PageView.
 * The loader draws the pages and calls back through touch and page-change listeners. When the
 * loader asks for chapters, initLoadChapters fetches the missing ones one after another into the
 * shared mContentList map, then calls finishChapters or errorChapters, and those two act only
 * while the loader is in STATUS_LOADING. pageLoader and mPresenter are created in initView, so
 * every callback that uses them depends on initView having run first.
 */
package com.home.myapplication.ui.read;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.myapplication.R;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.api.URLConstans;
import com.home.myapplication.app.GlideApp;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.bean.BookContentBean;
import com.home.myapplication.mode.bean.ChapterBean;
import com.home.myapplication.mode.bean.ReadBgBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.mode.contract.ReadContract;
import com.home.myapplication.mode.db.DaoDbHelper;
import com.home.myapplication.mode.presenter.ReadPresenter;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.adapter.ChapterListAdapter;
import com.home.myapplication.ui.adapter.ReadBgAdapter;
import com.home.myapplication.ui.dialog.LoadingDialog;
import com.home.myapplication.utils.GlideAppUtil;
import com.home.myapplication.utils.StatusBarReadUtils;
import com.home.myapplication.utils.SystemUtil;
import com.home.myapplication.utils.TTAdManagerHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import skin.support.SkinCompatManager;

/**
 * Implements ReadContract.View so the presenter can push results back here; CancelAdapt is the
 * autosize library's marker that opts this screen out of its density adaptation.
 */
public class ReadActivity extends BaseActivtiy<ReadPresenter> implements ReadContract.View, CancelAdapt {

    /**
     * Intent extra keys read in initLoadBefore; callers must use these constants, because the
     * chapter key's text is spelled differently from its name.
     */
    public static final String BOOKID = "bookid";
    public static final String CHAPTERID = "chpaterid";
    @BindView(R.id.pageview)
    PageView pageview;

    @BindView(R.id.tv_toolbar)
    ImageView tvToolbar;
    @BindView(R.id.ll_toolbar)
    RelativeLayout llToolbar;
    @BindView(R.id.tv_btm_mulu)
    TextView tvBtmMulu;
    @BindView(R.id.tv_btm_night)
    TextView tvBtmNight;
    @BindView(R.id.tv_btm_setting)
    TextView tvBtmSetting;
    @BindView(R.id.tv_btm_bookshelf)
    TextView tvBtmBookShelf;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.iv_add_shelf)
    ImageView ivAddShelf;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_setting_skip)
    LinearLayout llSettingSkip;

    /**
     * Loaded lazily by initMenuAnim and null until the first menu or settings toggle.
     */
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;

    /**
     * Read from ReadSettingManager at startup and flipped by the night button; while true,
     * background colour changes are refused.
     */
    private boolean isNightMode = false;
    private LoadingDialog loadingDialog;


    @BindView(R.id.tv_word_jia)
    TextView tvWordJia;
    @BindView(R.id.tv_word_jian)
    TextView tvWordJian;
    @BindView(R.id.rv_bg)
    RecyclerView rvBg;

    @BindView(R.id.ll_catalog)
    LinearLayout llCatalog;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChapterListAdapter chapterListAdapter;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.fl_ad_chapter)
    FrameLayout flAdChapter;
    @BindView(R.id.rb_gundong)
    RadioButton rbGundong;
    @BindView(R.id.rb_fangzhen)
    RadioButton rbFangzhen;
    @BindView(R.id.rg_fanye)
    RadioGroup rgFanye;
    @BindView(R.id.view_bg)
    View viewBg;
    private ReadBgAdapter readBgAdapter;

    private int mBookId;
    private int mChapterId;
    /**
     * Map from chapter id to fetched chapter info. The same instance is handed to the PageLoader
     * in initView, so chapters added here are visible to the loader. setBookPaid clears it to
     * force a refetch.
     */
    private HashMap<Integer, BookContentBean.ChapterInfoBean> mContentList = new HashMap<>();
    private ReadSettingManager readSettingManager;
    private PageLoader pageLoader;
    private List<ReadBgBean> readBgBeanList = new ArrayList<>();
    /**
     * Colour resources for the four background swatches, indexed by swatch position.
     */
    private int[] readBgArray = {R.color.read_bg_1, R.color.read_bg_2, R.color.read_bg_3, R.color.read_bg_4};
    /**
     * Maps swatch position to the theme index passed to pageLoader.setBgColor; the mapping is the
     * identity, so tapping swatch 2 sends 2.
     */
    private int[] settingBgArray = {0, 1, 2, 3};
    /**
     * Stays null until setChapterList runs with a response that carries book info.
     */
    public ChapterBean.BookInfoBean bookInfo;
    private List<ChapterBean.ChapterListBean> chapterList;
    /**
     * Native ad view inflated into flAdChapter; onClickAd forwards taps on the ad drawn inside a
     * page to this view through callOnClick.
     */
    private View bannerView;
    private boolean chapterAdSuc=false;

    @Override
    protected void initLoadBefore() {
        // Missing extras default to 0 for both ids.
        loadingDialog = new LoadingDialog(this);
        mBookId = getIntent().getIntExtra(BOOKID, 0);
        mChapterId = getIntent().getIntExtra(CHAPTERID, 0);
        StatusBarReadUtils.StatusBarLightMode(this);
        // The status bar is made translucent, which is why initTopMenu pads the toolbar by the
        // status bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSystemBar();
        initTopMenu();
        readSettingManager = ReadSettingManager.getInstance();
        initReadBg();
        isNightMode = readSettingManager.isNightMode();
        // Mode 0 selects the rb_fangzhen button, matching initView's listener, which sends 0 for
        // any button other than rb_gundong. The listener is attached later, so this setChecked
        // does not call into pageLoader, which does not exist yet.
        if (readSettingManager.getPageMode() == 0) {
            rbFangzhen.setChecked(true);
        }

    }

    /**
     * Requests a single native ad for the in-chapter slot. Success or failure is reported to
     * pageLoader through setChapterAdSuc. On success the native_ad layout goes into flAdChapter,
     * and setAdData fills it and hands its image to the loader.
     */
    private void initAdSdk() {
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("922375708")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .setNativeAdType(1)
                .setAdCount(1)
                .build();

        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                chapterAdSuc=false;
                pageLoader.setChapterAdSuc(chapterAdSuc);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // Only the first ad of the returned list is used; a null entry counts as a
                // failure.
                if (ads.get(0) == null) {
                    chapterAdSuc=false;
                    pageLoader.setChapterAdSuc(chapterAdSuc);
                    return;
                }
                chapterAdSuc=true;
                pageLoader.setChapterAdSuc(chapterAdSuc);
                // Inflated without attaching, then added after removeAllViews, so repeated loads
                // on each chapter change leave only one ad view in the container.
                bannerView = LayoutInflater.from(ReadActivity.this).inflate(R.layout.native_ad, flAdChapter, false);
                if (bannerView == null) {
                    return;
                }
                flAdChapter.removeAllViews();
                flAdChapter.addView(bannerView);
                setAdData(bannerView, ads.get(0));
            }
        });
    }


    /**
     * Last scaled ad bitmap handed to the page loader; it is recycled before a new one replaces it
     * so the old pixel memory is released.
     */
    private Bitmap scale;
    /**
     * Puts the ad description in the title view and loads the first ad image through Glide. The
     * image is converted to a bitmap, scaled to screen width with a height from
     * SystemUtil.ImageZoomHeight, and passed with the ad title to pageLoader.setAd, so the ad can
     * be drawn inside the page. It then registers the view with the ad SDK for interaction
     * tracking.
     */
    private void setAdData(View adView, TTNativeAd ad) {
        TextView tvTitle = adView.findViewById(R.id.tv_ad_title);
        tvTitle.setText(ad.getDescription());
        TTImage image = ad.getImageList().get(0);
        GlideApp.with(ReadActivity.this).load(image.getImageUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                int outH = SystemUtil.ImageZoomHeight(bitmap.getWidth(),bitmap.getHeight());
                if(scale!=null&&!scale.isRecycled()){
                    scale.recycle();
                    scale=null;
                }
                scale = ImageUtils.scale(bitmap, ScreenUtils.getScreenWidth(), outH, false);
                pageLoader.setAd(ad.getTitle(),scale);

            }
        });

        // Both lists hold the whole ad view, so a tap anywhere on it counts as both a normal click
        // and a creative click.
        List<View> clickViews = new ArrayList<>();
        //可被点击的view, 也可以把convertView放进来意味item可被点击
        clickViews.add(adView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adView);
        //触发创意广告的view（点击下载或拨打电话）
        ad.registerViewForInteraction((ViewGroup) adView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdShow(TTNativeAd ad) {

            }
        });
    }



    /**
     * Loads a banner ad for the bottom container flAd. Errors are ignored, so flAd keeps whatever
     * state it had before.
     */
    private void initBottomAdSdk() {
        final TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("922375836")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .build();

        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                //获取广告view
                View bannerView = ad.getBannerView();
                ((ViewGroup)bannerView).getChildAt(2).setVisibility(View.GONE);
                //设置广告轮播
                ad.setSlideIntervalTime(5 * 1000);
                // The container becomes visible only once a banner arrives; removeAllViews stops
                // banners from stacking when this reruns on every chapter change.
                flAd.setVisibility(View.VISIBLE);
                flAd.removeAllViews();
                flAd.addView(bannerView);
            }
        });
    }


    /**
     * Builds the four swatch beans and marks the one whose index equals the saved background
     * theme. Clicks keep exactly one swatch selected and pass the index to the loader.
     */
    private void initReadBg() {
        for (int i = 0; i < 4; i++) {
            ReadBgBean readBgBean = new ReadBgBean();
            if (i == readSettingManager.getReadBgTheme())
                readBgBean.setOpt(true);
            else
                readBgBean.setOpt(false);
            readBgBean.setItemColor(readBgArray[i]);
            readBgBeanList.add(readBgBean);
        }

        rvBg.setLayoutManager(new GridLayoutManager(this, 4));
        readBgAdapter = new ReadBgAdapter(readBgBeanList);
        rvBg.setAdapter(readBgAdapter);

        readBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In night mode the tap is refused with a toast saying the background colour can't
                // be changed in night mode; the selection is left as it was.
                if(isNightMode){
                    ToastUtils.showShort("夜间模式不能切换背景颜色");
                    return;
                }
                // Every flag is cleared before the tapped one is set, so only one swatch stays
                // marked as selected.
                for (int i = 0; i < readBgBeanList.size(); i++) {
                    readBgBeanList.get(i).setOpt(false);
                }
                readBgBeanList.get(position).setOpt(true);
                readBgAdapter.notifyDataSetChanged();
                pageLoader.setBgColor(settingBgArray[position]);
            }
        });
    }

    /**
     * On KitKat and later the toolbar is pushed down by the status bar height, because the
     * translucent status bar lets content draw beneath it.
     */
    private void initTopMenu() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            llToolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    protected void initView() {
        // The presenter is created here, so initData and every listener that calls mPresenter rely
        // on initView having run.
        mPresenter = new ReadPresenter();
        // The loader gets the same mContentList instance that initLoadChapters fills.
        pageLoader = pageview.getPageLoader(this,mContentList);
        pageLoader.setBitmapView(flAdChapter);
        // Battery and minute-tick broadcasts drive the loader's battery and clock display through
        // mReceiver; the receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);
        setCategory();
        toggleNightMode();
        // Locked closed so swiping cannot open the catalog; it opens only through onDrawerOpen
        // from the catalog button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View view) {
                drawerLayout.setClickable(true);
                onDrawerOpen();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                onDrawerClose();
            }

            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        pageview.setTouchListener(new PageView.TouchListener() {
            @Override
            public void center() {
                toggleMenu();
            }

            // Returns false when this touch closed an open menu, and true when no menu was
            // showing.
            @Override
            public boolean onTouch() {
                return !hideReadMenu();
            }

            // Handles the in-page buy button. Without a login token the user is sent to log in. If
            // the loader's button text contains "立即充值" (recharge now), the pay screen opens; any
            // other text asks the presenter to pay for the current chapter, and setBookPaid then
            // reloads it. Nothing happens while chapterBtn is null.
            @Override
            public void expense() {
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                    return;
                }
                if(pageLoader.chapterBtn!=null){
                    if (pageLoader.chapterBtn.contains("立即充值")) {
                        startPayActivity();
                    } else {
                        mPresenter.getBookPaid(mBookId, pageLoader.getChapterId());
                    }
                }

            }

            // Toggles auto-subscription from the loader's current flag: 0 subscribes, any other
            // value unsubscribes. The presenter's answer arrives in setBookSubscribeAdd or
            // setBookSubscribeRemove, which update the flag and redraw.
            @Override
            public void autoPaid() {
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                    return;
                }
                if (pageLoader.getAutoPaid() == 0) {
                    mPresenter.getBookSubscribeAdd(mBookId + "");
                } else {
                    mPresenter.getBookSubscribeRemove(mBookId + "");
                }
            }

            @Override
            public void onClickAd() {
                if(bannerView!=null){
                    bannerView.callOnClick();
                }
            }
        });
        // On every chapter change the read position is reported. Both ads are reloaded only for
        // books that are limited-free and not recharged.
        pageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                mPresenter.getBookChapterRead(mBookId, pageLoader.getChapterId());
                if (bookInfo.getIs_limited_free() == 1 && bookInfo.getIs_recharged() == 0) {
                    initBottomAdSdk();
                    initAdSdk();
                }
            }

            @Override
            public void onLoadChapter(List<ChapterBean.ChapterListBean> chapters, int pos) {
                initLoadChapters(chapters);
            }
        });
        // rb_gundong maps to mode 1 and any other checked id maps to 0, the same encoding
        // initLoadBefore reads back from the settings.
        rgFanye.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pageLoader.setPageMode(checkedId == R.id.rb_gundong ? 1 : 0);
            }
        });

    }

    /**
     * The label names the mode a tap will switch to: in night mode it reads "日间" (day), otherwise
     * "夜间" (night).
     */
    private void toggleNightMode() {
        if (isNightMode) {
            tvBtmNight.setText("日间");
        } else {
            tvBtmNight.setText("夜间");
        }
    }

    /**
     * The catalog adapter starts with no data and is filled in setChapterList. Tapping an entry
     * closes the drawer and menu and jumps by position. That works because the adapter and
     * pageLoader.openBook receive the same chapter list in the same order.
     */
    private void setCategory() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        chapterListAdapter = new ChapterListAdapter(null);
        recyclerView.setAdapter(chapterListAdapter);
        chapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onDrawerClose();
                hideReadMenu();
                pageLoader.skipToChapter(position);
            }
        });
    }

    /**
     * For each requested chapter, one already in mContentList and present on disk triggers
     * finishChapters at once; every other chapter queues a request. concat runs the requests one
     * at a time in list order and stops at the first error. Example: for [A cached, B not],
     * finishChapters runs once for A, then B is fetched and finishChapters runs again.
     */
    @SuppressLint("CheckResult")
    private void initLoadChapters(List<ChapterBean.ChapterListBean> chapters) {
        List<Observable<HttpResponse<BookContentBean>>> ochapters = new ArrayList<>();
        for (int i = 0; i < chapters.size(); i++) {
            if (mContentList.get(chapters.get(i).getId()) != null && FileUtils.isChapterCached(mBookId, chapters.get(i).getId(), chapters.get(i).getTitle())) {
                finishChapters();
            } else {
                ochapters.add(ServerApi.getBookChapterInfo(mBookId, chapters.get(i).getId()));
            }
        }

        Observable.concat(ochapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResponse<BookContentBean>>() {
                    @Override
                    public void accept(HttpResponse<BookContentBean> response) {

                        // The need_buy chapter id is read only when the response code is 1;
                        // readable chapters are then saved to disk.
                        BookContentBean.ChapterInfoBean tempChapter = response.getData().getChapterInfo();
                        //如果需要购买的章节ID为0，则表示可以继续往下加载
                        if (response.getCode() == 1 && tempChapter.getNeed_buy().getChapter_id() == 0) {
                            // Catalog entries are marked as bought only for books that are not
                            // limited-free.
                            if (bookInfo.getIs_limited_free() == 0) {
                                for (ChapterBean.ChapterListBean chapter : chapterListAdapter.getData()) {
                                    if (chapter.getId() == tempChapter.getId()) chapter.setBuy(1);
                                }
                            }
                            // The cache file is keyed by book id, chapter id and title, the same
                            // key FileUtils.isChapterCached checks above.
                            FileIOUtils.writeFileFromString(FileUtils.getBookContentFile(mBookId, tempChapter.getId(), tempChapter.getTitle()), tempChapter.getContent());
                        }
                        // Stored whether or not the code and need_buy checks passed, so the map
                        // holds the chapter's info in either case.
                        mContentList.put(tempChapter.getId(), tempChapter);

                        finishChapters();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        errorChapters();
                    }
                });
    }

    @Override
    protected void initData() {
        mPresenter.getChapterList(mBookId, "1", 0);
    }

    /**
     * Pushes the book's recharge, subscription, limited-free and finished flags into the loader
     * and fills the drawer header and shelf button. The chapter whose id equals mChapterId gets a
     * reading record with its list index and page 0, saved before openBook runs. Example: a match
     * at the fifth entry saves chapter 4.
     */
    @Override
    public void setChapterList(ChapterBean chapterBean) {
        bookInfo = chapterBean.getBookInfo();
        if (bookInfo != null) {
            pageLoader.setBookInfo(bookInfo.getIs_recharged());
            GlideAppUtil.loadImage(this, bookInfo.getImage(), R.mipmap.default_cover, ivCover);
            tvBookName.setText(bookInfo.getTitle());
            tvBookAuthor.setText(bookInfo.getAuthor());
            if (bookInfo.getIs_on_bookshelf() == 1) {
                SystemUtil.setTextViewTopDrawable(tvBtmBookShelf,R.mipmap.read_bs_add_opt);
                tvBtmBookShelf.setText(getString(R.string.details_tv_bookshelf_sel));
            } else {
                SystemUtil.setTextViewTopDrawable(tvBtmBookShelf,R.mipmap.read_bs_add);
                tvBtmBookShelf.setText(getString(R.string.details_tv_bookshelf));
            }
            pageLoader.setAutoPaid(bookInfo.getSub());
            pageLoader.setIsLimit(bookInfo.getIs_limited_free());
            pageLoader.setIsFinish(bookInfo.getFinish_flag());
        }
        chapterList = chapterBean.getChapterList();
        // An empty list leaves the catalog adapter's data unchanged.
        if(chapterList.size()>0){
            chapterListAdapter.setNewData(chapterList);
        }

        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterList.get(i).getId() == mChapterId) {
                BookRecordBean bookRecordBean = new BookRecordBean();
                bookRecordBean.setBookId(mBookId + "");
                bookRecordBean.setChapter(i);
                bookRecordBean.setPagePos(0);
                DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().insertOrReplace(bookRecordBean);
            }
        }

        pageLoader.openBook(chapterBean.getChapterList(),mBookId);
    }

    private void onDrawerOpen() {
        drawerLayout.openDrawer(llCatalog);
    }

    private void onDrawerClose() {
        drawerLayout.closeDrawer(llCatalog);
    }

    /**
     * Reloads only the current chapter after payment. The chapter is taken from the catalog at the
     * loader's chapter position, and clearing mContentList makes initLoadChapters refetch it
     * instead of treating it as cached.
     */
    @Override
    public void setBookPaid(String s) {
        List<ChapterBean.ChapterListBean> list = new ArrayList<>();
        list.add(chapterListAdapter.getData().get(pageLoader.getChapterPos()));
        mContentList.clear();
        // finishChapters and errorChapters act only while the page is loading. The status is set
        // before the reload starts.
        pageLoader.mStatus = PageLoader.STATUS_LOADING;
        initLoadChapters(list);
    }

    /**
     * The bottom label text set here is what onClick compares to choose between add and remove, so
     * it must stay in step with the shelf state.
     */
    @Override
    public void setBookShelfAdd() {
        ivAddShelf.setVisibility(View.GONE);
        SystemUtil.setTextViewTopDrawable(tvBtmBookShelf,getResources().getDrawable(R.mipmap.read_bs_add_opt));
        tvBtmBookShelf.setText(getString(R.string.details_tv_bookshelf_sel));
    }

    /**
     * Restores the not-on-shelf label and shows the add icon again.
     */
    @Override
    public void setBookShelfRemove() {
        ivAddShelf.setVisibility(View.VISIBLE);
        SystemUtil.setTextViewTopDrawable(tvBtmBookShelf,getResources().getDrawable(R.mipmap.read_bs_add));
        tvBtmBookShelf.setText(getString(R.string.details_tv_bookshelf));
    }

    /**
     * Updates the loader's subscription flag and redraws so the in-page toggle shows the new
     * state.
     */
    @Override
    public void setBookSubscribeAdd() {
        pageLoader.setAutoPaid(1);
        pageview.refreshPage();

    }

    @Override
    public void setBookSubscribeRemove() {
        pageLoader.setAutoPaid(0);
        pageview.refreshPage();
    }

    /**
     * Loading dialog shown and dismissed around presenter requests.
     */
    @Override
    public void onSubscribe() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onComplete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Presenter failures go through errorChapters, which has an effect only while the loader is in
     * STATUS_LOADING.
     */
    @Override
    public void onError() {
        errorChapters();
    }

    @OnClick({R.id.iv_add_shelf, R.id.tv_btm_bookshelf, R.id.tv_btm_mulu, R.id.tv_btm_night, R.id.tv_btm_setting, R.id.tv_pre, R.id.tv_next, R.id.tv_sort, R.id.tv_toolbar,R.id.tv_word_jia,R.id.tv_word_jian,R.id.tv_toolbar_tousu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // Only the label and icon switch between the ascending and descending strings; the
                // catalog data is left unchanged.
                if (tvSort.getText().toString().equals(getString(R.string.chapter_zhengxu))) {
                    SystemUtil.setTextViewTopDrawable(tvSort,R.mipmap.chapter_title_daoxu);
                    tvSort.setText(R.string.chapter_daoxu);
                } else {
                    SystemUtil.setTextViewTopDrawable(tvSort,R.mipmap.chapter_title_zhengxu);
                    tvSort.setText(R.string.chapter_zhengxu);
                }
                break;
            case R.id.tv_next:
                pageLoader.skipNextChapter();
                hideReadMenu();
                break;
            case R.id.tv_pre:
                pageLoader.skipPreChapter();
                hideReadMenu();
                break;
            case R.id.tv_btm_mulu:
                if (recyclerView != null) {
                    // Skipped when the loader's position is past the end of the catalog. Otherwise
                    // the current chapter is highlighted and scrolled to sit 100dp above
                    // mid-screen. Example: a 1920px screen at 3x density gives an offset of 960 -
                    // 300 = 660px.
                    if (pageLoader.getChapterPos() < chapterListAdapter.getData().size()) {
                        chapterListAdapter.setCheckTextColor(pageLoader.getChapterPos() + "");
                        if (linearLayoutManager != null && linearLayoutManager instanceof LinearLayoutManager) {
                            linearLayoutManager.scrollToPositionWithOffset(pageLoader.getChapterPos(), ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(100));
                        }
                        chapterListAdapter.notifyDataSetChanged();
                    }
                }
                onDrawerOpen();
                hideReadMenu();
                break;
            // Switching saves THEMETYPE (0 for day, 1 for night) under "themetype" in SPUtils,
            // applies the matching window mode and skin, and then tells the loader.
            case R.id.tv_btm_night:
                if (isNightMode) {
                    isNightMode = false;
                    Constant.THEMETYPE = 0;
                    tvBtmNight.setText("夜间");
                    SPUtils.getInstance().put("themetype", Constant.THEMETYPE);
                    setDaytime();
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                } else {
                    isNightMode = true;
                    Constant.THEMETYPE = 1;
                    tvBtmNight.setText("日间");
                    SPUtils.getInstance().put("themetype", Constant.THEMETYPE);
                    setNight();
                    SkinCompatManager.getInstance().loadSkin("night", 1);
                }
                pageLoader.setNightMode(isNightMode);
                break;
            case R.id.tv_btm_setting:
                initMenuAnim();
                // The settings panel and the llSettingSkip row are shown alternately, and the
                // settings button icon and colour mark which one is open.
                if (llSetting.getVisibility() == View.VISIBLE) {
                    llSettingSkip.setVisibility(View.VISIBLE);
                    SystemUtil.setTextViewTopDrawable(tvBtmSetting,R.mipmap.read_setting);
                    tvBtmSetting.setTextColor(ContextCompat.getColor(this,R.color.black_66));
                    llSetting.startAnimation(mBottomOutAnim);
                    llSetting.setVisibility(View.GONE);
                } else {
                    llSettingSkip.setVisibility(View.GONE);
                    SystemUtil.setTextViewTopDrawable(tvBtmSetting,R.mipmap.read_setting_opt);
                    tvBtmSetting.setTextColor(ContextCompat.getColor(this,R.color.blue_88));
                    llSetting.startAnimation(mBottomInAnim);
                    llSetting.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_btm_bookshelf:
            case R.id.iv_add_shelf:
                // Shelf actions require a login token; the current label decides between remove
                // and add.
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                    return;
                }
                if (tvBtmBookShelf.getText().toString().equals(getString(R.string.details_tv_bookshelf_sel))) {
                    mPresenter.getBookShelfRemove(mBookId + "");
                } else {
                    mPresenter.getBookShelfAdd(mBookId + "");
                }
                break;
            case R.id.tv_toolbar:
                finish();
                break;
            case R.id.tv_word_jia:
                // Font size is kept within 12 to 26 inclusive. Example: at 26, a tap computes 27,
                // shows a toast and leaves the size unchanged.
                int sizeJia=readSettingManager.getTextSize()+1;
                if(sizeJia>26){
                    ToastUtils.showShort("该配眼镜了");
                    return;
                }
                pageLoader.setTextSize(sizeJia);
                break;
            case R.id.tv_word_jian:
                int sizeJian=readSettingManager.getTextSize()-1;
                // Below 12 the tap only shows a toast saying the font is already at its smallest.
                if(sizeJian<12){
                    ToastUtils.showShort("字体已经最小了");
                    return;
                }
                pageLoader.setTextSize(sizeJian);
                break;
            case R.id.tv_toolbar_tousu:
                // Opens the complaints page in WebViewActivity.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.URL, URLConstans.COMPLAINTS);
                startActivity(intent);
                break;
        }
    }

    /**
     * Toolbar visibility is the single flag for whether the menu is open. Returns true only when
     * this call closed the menu.
     */
    private boolean hideReadMenu() {
        if (llToolbar.getVisibility() == View.VISIBLE) {
            toggleMenu();
            return true;
        }
        return false;
    }

    /**
     * Hiding plays the out animations, hides every overlay including the settings panel, resets
     * the settings button and hides the system bars. Showing dims the page only in day mode, shows
     * the add-to-shelf icon only when the book is not on the shelf, and restores the system bars.
     */
    private void toggleMenu() {
        initMenuAnim();
        if (llToolbar.getVisibility() == View.VISIBLE) {
            viewBg.setVisibility(View.GONE);
            llSettingSkip.setVisibility(View.GONE);
            llToolbar.startAnimation(mTopOutAnim);
            llBtm.startAnimation(mBottomOutAnim);
            llToolbar.setVisibility(View.GONE);
            llBtm.setVisibility(View.GONE);
            llSetting.setVisibility(View.GONE);
            ivAddShelf.setVisibility(View.GONE);
            SystemUtil.setTextViewTopDrawable(tvBtmSetting,R.mipmap.read_setting);
            tvBtmSetting.setTextColor(ContextCompat.getColor(this,R.color.black_66));
            hideSystemBar();
        } else {
            if (!isNightMode) {
                viewBg.setVisibility(View.VISIBLE);
            }
            llSettingSkip.setVisibility(View.VISIBLE);
            llToolbar.setVisibility(View.VISIBLE);
            llBtm.setVisibility(View.VISIBLE);
            llToolbar.startAnimation(mTopInAnim);
            llBtm.startAnimation(mBottomInAnim);
            if (tvBtmBookShelf.getText().toString().equals(getString(R.string.details_tv_bookshelf))) {
                ivAddShelf.setVisibility(View.VISIBLE);
            }
            showSystemBar();
        }
    }

    /**
     * mTopInAnim serves as the loaded flag for all four animations because they are assigned
     * together.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) return;

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * Runs only while the loader is loading, so duplicate or late callbacks, such as several
     * chapters finishing in turn, reopen the chapter at most once per load.
     */
    public void finishChapters() {
        if (pageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            pageLoader.openChapter();
        }

    }

    /**
     * Reports a chapter failure to the loader, but only while it is still loading.
     */
    public void errorChapters() {
        if (pageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            pageLoader.chapterError();
        }
    }

    private void showSystemBar() {
        BarUtils.setNavBarVisibility(this, true);
        BarUtils.setStatusBarVisibility(this, true);
    }

    private void hideSystemBar() {
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
    }

    /**
     * Coming back to the screen closes the menu and hides the system bars again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        hideReadMenu();
        hideSystemBar();
    }

    /**
     * Unregisters the receiver registered in initView and deletes the whole BOOK_CACHE_PATH, so
     * chapter files cached in this session are fetched again next time.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        FileUtils.deleteFile(Constant.BOOK_CACHE_PATH);
        pageview = null;
        super.onDestroy();
    }

    //电池和时间变化监听
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // The "level" extra defaults to 0 when absent; both branches check pageLoader for null
        // before using it.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                if (pageLoader != null) {
                    pageLoader.updateBattery(level);
                }
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                if (pageLoader != null) {
                    pageLoader.updateTime();
                }
            }
        }
    };

    /**
     * Layout inflated for this screen; it contains every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }
}
