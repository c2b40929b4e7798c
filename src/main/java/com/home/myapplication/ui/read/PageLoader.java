/*
 * openBook restores the saved chapter and page, and load sets the loading state and asks the
 * listener for that one chapter. The caller puts the text into the shared content map, keyed by
 * chapter id, then calls openChapter, or chapterError on failure. openChapter picks the normal or
 * purchase state, relayouts and reports the chapter change. relayout paginates only once
 * setDisplaySize has given a width, then clamps and saves the position. refresh places the rects
 * and asks the PageView to redraw. The view calls draw, hit, next and prev.
 */
package com.home.myapplication.ui.read;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.home.myapplication.R;
import com.home.myapplication.mode.bean.BookContentBean;
import com.home.myapplication.mode.bean.ChapterBean;
import com.home.myapplication.mode.db.DaoDbHelper;
import com.home.myapplication.ui.activity.LastReadActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The reader's engine: loads chapters through the listener, splits them into pages for the view,
 * draws the current page (or the loading, error or purchase page) and keeps the reading position.
 */
public class PageLoader {
    /**
     * Loading lasts until openChapter finds something to show; finish means paginated text; pay
     * means the purchase page; error lasts until retry or another load.
     */
    public static final int STATUS_LOADING = 1, STATUS_FINISH = 2, STATUS_ERROR = 3, STATUS_PAY = 4;
    /**
     * Results of hit for a tap: nothing, the buy button, the auto-buy line or the ad.
     */
    static final int HIT_NONE = 0, HIT_BUY = 1, HIT_AUTO = 2, HIT_AD = 3;
    /**
     * Indexed by the stored theme masked with 3, so any value picks one of four; theme 5 uses
     * entry 1.
     */
    private static final int[] BG_COLORS = {R.color.read_bg_1, R.color.read_bg_2, R.color.read_bg_3, R.color.read_bg_4};

    /**
     * The purchase page's button label; "立即充值" when the coins are too few.
     */
    public String chapterBtn;
    /**
     * Public and also returned by getPageStatus.
     */
    public int mStatus = STATUS_LOADING;

    private final PageView mView;
    private final Activity mActivity;
    /**
     * Owned and filled by the caller; this class only reads it.
     */
    private final HashMap<Integer, BookContentBean.ChapterInfoBean> mContentMap;
    private final ReadSettingManager mSetting = ReadSettingManager.getInstance();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBtnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 16dp side margin and a 32dp band for the header and footer.
     */
    private final float mMarginW, mTipH;
    /**
     * Recomputed by layoutRects before each draw, tap and refresh, so they follow size and
     * text-size changes.
     */
    private final RectF mBtnRect = new RectF(), mAutoRect = new RectF(), mAdRect = new RectF();
    private OnPageChangeListener mListener;
    private FrameLayout mBitmapView;
    private List<ChapterBean.ChapterListBean> mChapters = new ArrayList<>();
    private final List<Page> mPages = new ArrayList<>();
    /**
     * mChapterPos indexes mChapters and mPagePos indexes mPages.
     */
    private int mBookId, mChapterPos, mPagePos, mWidth, mHeight;
    /**
     * mToLastPage is set by prev so the next relayout lands on the previous chapter's last page;
     * relayout clears it.
     */
    private boolean mToLastPage, mNightMode, mAdSuc;
    private String mContent, mAdTitle;
    private Bitmap mAdBitmap;
    private BookContentBean.NeedBuyBean mNeedBuy;
    /**
     * mIsRecharged starts at 1 and mIsLimit at 0, so no ad shows until both setters allow it.
     * mAutoPaid 0 shows the auto-buy line as off.
     */
    private int mBattery = 100, mIsLimit, mIsRecharged = 1, mIsFinish, mAutoPaid;

    /**
     * Lines of one page with their baselines: the first titleLines are the chapter title; a line
     * ending in "\n" ends a paragraph. adTop >= 0: the ad is drawn at that y.
     */
    private static class Page {
        /**
         * lines and ys stay the same length, because add appends to both.
         */
        final List<String> lines = new ArrayList<>();
        final List<Float> ys = new ArrayList<>();
        int titleLines;
        /**
         * -1 means this page has no ad.
         */
        float adTop = -1;

        void add(String line, float y) {
            lines.add(line);
            ys.add(y);
        }
    }

    public interface OnPageChangeListener {
        void onChapterChange(int pos);

        void onLoadChapter(List<ChapterBean.ChapterListBean> chapters, int pos);
    }

    PageLoader(PageView view, Activity activity, HashMap<Integer, BookContentBean.ChapterInfoBean> contentMap) {
        mView = view;
        mActivity = activity;
        mContentMap = contentMap;
        // Sizes are converted with the activity's display metrics; the view size is unknown until
        // setDisplaySize.
        mMarginW = px(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTipH = px(TypedValue.COMPLEX_UNIT_DIP, 32);
        mTipPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 12));
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mBtnPaint.setColor(ContextCompat.getColor(activity, R.color.blue_88));
        mNightMode = mSetting.isNightMode();
        applyTextSize();
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, mActivity.getResources().getDisplayMetrics());
    }

    private void applyTextSize() {
        mTextPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, mSetting.getTextSize()));
        // The title is 1.3 times the body size, so an 18sp body gives a title of 23.4sp in pixels.
        mTitlePaint.setTextSize(mTextPaint.getTextSize() * 1.3f);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setBitmapView(FrameLayout view) {
        mBitmapView = view;
    }

    /**
     * Called by the view with its size; this is what first allows pagination.
     */
    void setDisplaySize(int width, int height) {
        mWidth = width;
        mHeight = height;
        relayout();
    }

    /**
     * Opens at the chapter and page saved for the book, else at the first chapter.
     */
    public void openBook(List<ChapterBean.ChapterListBean> chapters, int bookId) {
        // The list is held as given, so later changes to it by the caller show here.
        mChapters = chapters;
        mBookId = bookId;
        BookRecordBean record = DaoDbHelper.getInstance().getSession().getBookRecordBeanDao().load(String.valueOf(bookId));
        // A saved chapter past the list's end is dropped; a record at chapter 12 with 10 chapters
        // opens at chapter 0 page 0. The saved page is clamped later in relayout.
        boolean saved = record != null && record.getChapter() < chapters.size();
        mChapterPos = saved ? record.getChapter() : 0;
        mPagePos = saved ? record.getPagePos() : 0;
        mToLastPage = false;
        load(mChapterPos);
    }

    private void load(int pos) {
        // Out-of-range positions are ignored and leave all state as it was.
        if (pos < 0 || pos >= mChapters.size()) {
            return;
        }
        mChapterPos = pos;
        mStatus = STATUS_LOADING;
        // Cleared so a stale purchase label is not left from the previous chapter.
        chapterBtn = null;
        // Draws the loading text before the request goes out.
        refresh();
        if (mListener != null) {
            // Only the one chapter is requested, with its position.
            mListener.onLoadChapter(Collections.singletonList(mChapters.get(pos)), pos);
        }
    }

    /**
     * Shows the current chapter from the content map or its cached file; without either it keeps
     * loading.
     */
    public void openChapter() {
        // Does nothing until openBook has given a non-empty list.
        if (mChapters.isEmpty()) {
            return;
        }
        ChapterBean.ChapterListBean chapter = mChapters.get(mChapterPos);
        BookContentBean.ChapterInfoBean info = mContentMap.get(chapter.getId());
        // need_buy with chapter id 0 counts as no purchase needed.
        mNeedBuy = info == null || info.getNeed_buy() == null || info.getNeed_buy().getChapter_id() == 0 ? null : info.getNeed_buy();
        mContent = info == null ? null : info.getContent();
        // The cache file is read only for a chapter that needs no purchase and whose map text is
        // empty.
        if (mNeedBuy == null && TextUtils.isEmpty(mContent) && FileUtils.isChapterCached(mBookId, chapter.getId(), chapter.getTitle())) {
            mContent = FileUtils.readFile(FileUtils.getBookContentFile(mBookId, chapter.getId(), chapter.getTitle()));
        }
        if (mNeedBuy == null && mContent == null) {
            // Nothing to show yet, so the status stays loading and the caller must call again
            // after filling the map.
            return;
        }
        mStatus = mNeedBuy == null ? STATUS_FINISH : STATUS_PAY;
        // Too few coins give the recharge label, otherwise the buy label; coins 30 and price 50
        // give recharge, while 50 and 50 give buy.
        chapterBtn = mNeedBuy == null ? null : mNeedBuy.getCoins() < mNeedBuy.getPrice() ? "立即充值" : "购买本章";
        // Runs after the status is set, because relayout paginates only in the finish state.
        relayout();
        if (mListener != null) {
            // Reported after relayout, so the listener sees the final page position.
            mListener.onChapterChange(mChapterPos);
        }
    }

    public void chapterError() {
        // The chapter position is kept, so retry reloads the same chapter.
        mStatus = STATUS_ERROR;
        chapterBtn = null;
        refresh();
    }

    void retry() {
        load(mChapterPos);
    }

    public int getPageStatus() {
        return mStatus;
    }

    /**
     * Splits the chapter into pages for the view size, then shows and saves the (clamped) page.
     */
    private void relayout() {
        // Pages are cleared first, so a purchase, loading or error state, or a zero width, leaves
        // none behind.
        mPages.clear();
        if (mWidth > 0 && (mStatus == STATUS_FINISH || mStatus == STATUS_PAY)) {
            if (mStatus == STATUS_FINISH) {
                paginate();
            }
            // Examples: with mToLastPage and 7 pages the position becomes 6; a saved page 9 with 7
            // pages becomes 6; no pages gives 0.
            mPagePos = mToLastPage || mPages.isEmpty() ? Math.max(mPages.size() - 1, 0) : Math.min(mPagePos, mPages.size() - 1);
            mToLastPage = false;
            // Saving here keeps the record right after re-pagination, such as a text-size change.
            saveRecord();
        }
        refresh();
    }

    private void paginate() {
        // width is the text column between the side margins; y starts half a line below the header
        // band.
        float text = mTextPaint.getTextSize(), title = mTitlePaint.getTextSize(), width = mWidth - 2 * mMarginW;
        float bottom = mHeight - mTipH, y = mTipH + text / 2;
        Page page = new Page();
        mPages.add(page);
        // Title lines are always put on the first page, 1.5 title sizes apart, without a bottom
        // check.
        for (String line : breakLines(mChapters.get(mChapterPos).getTitle(), mTitlePaint, width)) {
            page.add(line, y + title);
            page.titleLines++;
            y += title * 1.5f;
        }
        // Blank lines are dropped; each paragraph gets a half-line gap before it and a two
        // ideographic-space indent.
        for (String para : mContent.split("\n")) {
            para = para.trim();
            if (para.isEmpty()) {
                continue;
            }
            y += text / 2;
            List<String> lines = breakLines("\u3000\u3000" + para, mTextPaint, width);
            for (int i = 0; i < lines.size(); i++) {
                // A line that would end past the footer band starts a new page whose first line
                // sits just below the header band.
                if (y + text * 1.5f > bottom) {
                    page = new Page();
                    mPages.add(page);
                    y = mTipH;
                }
                // The last line of a paragraph carries "\n"; getPageText keeps it and drawPage
                // trims it off.
                page.add(i == lines.size() - 1 ? lines.get(i) + "\n" : lines.get(i), y + text);
                y += text * 1.5f;
            }
        }
        // The ad goes after the last line and moves to a new page when its label and image do not
        // fit.
        if (showAd()) {
            if (y + text + adHeight() > bottom) {
                page = new Page();
                mPages.add(page);
                y = mTipH;
            }
            page.adTop = y + text;
        }
    }

    private static List<String> breakLines(String text, Paint paint, float width) {
        List<String> lines = new ArrayList<>();
        while (!text.isEmpty()) {
            // breakText counts the characters that fit the width; the floor of 1 keeps the loop
            // moving when not even one fits.
            int n = Math.max(1, paint.breakText(text, true, width, null));
            // Closing punctuation stays at the end of its line rather than starting the next.
            if (n < text.length() && "，。！？；：、”’）》…".indexOf(text.charAt(n)) >= 0) {
                // Only one character is pulled in, so a line may run past the width by that glyph.
                n++;
            }
            lines.add(text.substring(0, n));
            text = text.substring(n);
        }
        return lines;
    }

    private boolean showAd() {
        // All five must hold: a limited book, no recharge, a loaded ad, and a bitmap that is
        // present and not recycled.
        return mIsLimit == 1 && mIsRecharged == 0 && mAdSuc && mAdBitmap != null && !mAdBitmap.isRecycled();
    }

    private float adHeight() {
        // The label band plus the bitmap scaled to the column width, keeping its shape; a 1000px
        // column and a 600x300 bitmap give 32dp plus 500px.
        return mTipH + (mWidth - 2 * mMarginW) * mAdBitmap.getHeight() / mAdBitmap.getWidth();
    }

    /**
     * Places the purchase button (its centre is the view's centre), the auto-buy line and the ad
     * of the current page.
     */
    private void layoutRects() {
        // The button is 60% of the column wide and 2.4 text sizes high; the auto-buy line spans
        // from a quarter to 1.25 button heights below it.
        float btnW = (mWidth - 2 * mMarginW) * 0.6f, btnH = mTextPaint.getTextSize() * 2.4f;
        mBtnRect.set((mWidth - btnW) / 2, (mHeight - btnH) / 2, (mWidth + btnW) / 2, (mHeight + btnH) / 2);
        mAutoRect.set(mMarginW, mBtnRect.bottom + btnH / 4, mWidth - mMarginW, mBtnRect.bottom + btnH * 1.25f);
        // The ad rect is set only for a finish-state page that carries an ad, so otherwise hit
        // never returns the ad.
        Page page = mStatus == STATUS_FINISH && mPagePos >= 0 && mPagePos < mPages.size() ? mPages.get(mPagePos) : null;
        if (page != null && page.adTop >= 0 && showAd()) {
            mAdRect.set(mMarginW, page.adTop, mWidth - mMarginW, page.adTop + adHeight());
        } else {
            mAdRect.setEmpty();
        }
    }

    int hit(float x, float y) {
        // The rects are laid out again first, because size or text size may have changed since the
        // last draw.
        layoutRects();
        if (mStatus == STATUS_PAY && mBtnRect.contains(x, y)) {
            return HIT_BUY;
        }
        if (mStatus == STATUS_PAY && mAutoRect.contains(x, y)) {
            return HIT_AUTO;
        }
        return mAdRect.contains(x, y) ? HIT_AD : HIT_NONE;
    }

    private void refresh() {
        layoutRects();
        // The ad SDK's own (invisible) view follows the ad drawn in the page.
        if (mBitmapView != null && !mAdRect.isEmpty()) {
            // When there is no ad, the view keeps its last y.
            mBitmapView.setY(mAdRect.top);
        }
        // The view redraws by calling draw.
        mView.refreshPage();
    }

    void draw(Canvas canvas) {
        layoutRects();
        int color = mNightMode ? 0xFF7F7F7F : 0xFF333333;
        mTextPaint.setColor(color);
        mTitlePaint.setColor(color);
        mTipPaint.setColor(mNightMode ? 0xFF5F5F5F : 0xFF999999);
        // Night mode uses its own dark colour and ignores the chosen background theme.
        canvas.drawColor(mNightMode ? 0xFF1C1C1C : ContextCompat.getColor(mActivity, BG_COLORS[mSetting.getReadBgTheme() & 3]));
        float tip = mTipPaint.getTextSize(), text = mTextPaint.getTextSize(), cx = mWidth / 2f;
        if (!mChapters.isEmpty()) {
            // The header shows the current chapter's title in the top band.
            canvas.drawText(mChapters.get(mChapterPos).getTitle(), mMarginW, (mTipH + tip) / 2, mTipPaint);
        }
        float footY = mHeight - (mTipH - tip) / 2;
        // The footer shows the current time and the last battery level; updateTime and
        // updateBattery only trigger this redraw.
        canvas.drawText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()) + "  电量 " + mBattery + "%",
                mMarginW, footY, mTipPaint);
        // Centre alignment is used for the status screens, and the page body switches to left. The
        // alignment is set back to left at the end, so the shared paint stays left-aligned.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mStatus == STATUS_FINISH && !mPages.isEmpty()) {
            // The page counter is one-based and right-aligned by measuring it; page 3 of 12 reads
            // "3/12".
            String pages = (mPagePos + 1) + "/" + mPages.size();
            canvas.drawText(pages, mWidth - mMarginW - mTipPaint.measureText(pages), footY, mTipPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            drawPage(canvas, mPages.get(mPagePos));
        } else if (mStatus == STATUS_PAY) {
            // The three info lines sit 5, 3.5 and 2 text sizes above the button.
            canvas.drawText("本章为付费章节", cx, mBtnRect.top - text * 5, mTextPaint);
            canvas.drawText("价格：" + mNeedBuy.getPrice() + "书币", cx, mBtnRect.top - text * 3.5f, mTextPaint);
            canvas.drawText("余额：" + mNeedBuy.getCoins() + "书币", cx, mBtnRect.top - text * 2, mTextPaint);
            canvas.drawRoundRect(mBtnRect, text / 2, text / 2, mBtnPaint);
            mTextPaint.setColor(0xFFFFFFFF);
            canvas.drawText(chapterBtn, cx, mBtnRect.centerY() + text / 3, mTextPaint);
            // The body colour is restored after the white button label.
            mTextPaint.setColor(color);
            canvas.drawText("自动购买下一章：" + (mAutoPaid == 0 ? "关" : "开"), cx, mAutoRect.centerY() + text / 3, mTextPaint);
        } else {
            // Also used for the finish state with no pages, such as before the view size is known.
            canvas.drawText(mStatus == STATUS_ERROR ? "加载失败，点击重试" : "正在加载…", cx, mHeight / 2f, mTextPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawPage(Canvas canvas, Page page) {
        for (int i = 0; i < page.lines.size(); i++) {
            // trim removes the paragraph "\n" marker but not the ideographic indent. The first
            // titleLines lines use the title paint.
            canvas.drawText(page.lines.get(i).trim(), mMarginW, page.ys.get(i), i < page.titleLines ? mTitlePaint : mTextPaint);
        }
        if (!mAdRect.isEmpty()) {
            canvas.drawText(mAdTitle == null ? "" : mAdTitle, mMarginW, mAdRect.top + mTipPaint.getTextSize(), mTipPaint);
            // The bitmap is scaled into the rect below the label band.
            canvas.drawBitmap(mAdBitmap, null, new RectF(mAdRect.left, mAdRect.top + mTipH, mAdRect.right, mAdRect.bottom), null);
        }
    }

    void next() {
        // Turns are ignored while loading. From the purchase or error state, or from the last
        // page, next moves on to the next chapter.
        if (mStatus == STATUS_LOADING) {
            return;
        }
        if (mStatus == STATUS_FINISH && mPagePos < mPages.size() - 1) {
            mPagePos++;
            saveRecord();
            refresh();
        } else if (mChapterPos < mChapters.size() - 1) {
            skipToChapter(mChapterPos + 1);
        } else {
            // Past the last page of the last chapter, each call opens another end screen, passing
            // mIsFinish.
            Intent intent = new Intent(mActivity, LastReadActivity.class);
            intent.putExtra(LastReadActivity.MLIMIT, mIsFinish);
            mActivity.startActivity(intent);
        }
    }

    void prev() {
        if (mStatus == STATUS_LOADING) {
            return;
        }
        // At the first page of the first chapter nothing happens.
        if (mStatus == STATUS_FINISH && mPagePos > 0) {
            mPagePos--;
            saveRecord();
            refresh();
        } else if (mChapterPos > 0) {
            // The flag lasts through the load and is used up by relayout in openChapter, which
            // lands on the last page.
            mToLastPage = true;
            load(mChapterPos - 1);
        }
    }

    public void skipNextChapter() {
        skipToChapter(mChapterPos + 1);
    }

    public void skipPreChapter() {
        skipToChapter(mChapterPos - 1);
    }

    public void skipToChapter(int position) {
        // Out-of-range positions are ignored; otherwise the chapter opens at its first page.
        if (position >= 0 && position < mChapters.size()) {
            mPagePos = 0;
            mToLastPage = false;
            load(position);
        }
    }

    private void saveRecord() {
        // Keyed by the book id, so this overwrites the book's one record.
        DaoDbHelper.getInstance().getSession().getBookRecordBeanDao()
                .insertOrReplace(new BookRecordBean(String.valueOf(mBookId), mChapterPos, mPagePos));
    }

    public int getChapterPos() {
        return mChapterPos;
    }

    public int getChapterId() {
        // 0 when there are no chapters.
        return mChapters.isEmpty() ? 0 : mChapters.get(mChapterPos).getId();
    }

    public int getPagePos() {
        return mPagePos;
    }

    public int getPageCount() {
        return mPages.size();
    }

    /**
     * The body text of a page (title lines left out), as its lines joined.
     */
    public String getPageText(int page) {
        // No bounds check: a bad page index throws IndexOutOfBoundsException. The body lines keep
        // their "\n" markers, so lines "ab" and "c\n" join to "abc\n".
        Page p = mPages.get(page);
        return TextUtils.join("", p.lines.subList(p.titleLines, p.lines.size()));
    }

    public void setTextSize(int size) {
        mSetting.setTextSize(size);
        applyTextSize();
        // Text size changes the line breaks, so the pages are rebuilt and the position is clamped.
        relayout();
    }

    public void setBgColor(int index) {
        mSetting.setReadBgTheme(index);
        // Only the colour changes, so a redraw is enough without re-pagination.
        refresh();
    }

    public void setNightMode(boolean nightMode) {
        mNightMode = nightMode;
        mSetting.setNightMode(nightMode);
        refresh();
    }

    public void setPageMode(int mode) {
        // The mode is stored in settings, then the page is redrawn.
        mSetting.setPageMode(mode);
        refresh();
    }

    public void updateBattery(int level) {
        mBattery = level;
        refresh();
    }

    public void updateTime() {
        refresh();
    }

    public void setIsLimit(int isLimit) {
        // Ad flags do not relayout themselves; they take effect at the next relayout, such as
        // openChapter, setChapterAdSuc or setAd.
        mIsLimit = isLimit;
    }

    public void setBookInfo(int isRecharged) {
        // 0 lets the ad show, together with the other conditions in showAd.
        mIsRecharged = isRecharged;
    }

    public void setIsFinish(int isFinish) {
        // Passed to the end screen when reading runs past the last chapter.
        mIsFinish = isFinish;
    }

    public void setAutoPaid(int autoPaid) {
        mAutoPaid = autoPaid;
    }

    public int getAutoPaid() {
        return mAutoPaid;
    }

    public void setChapterAdSuc(boolean suc) {
        mAdSuc = suc;
        // A relayout adds or removes the ad's space at the chapter's end.
        relayout();
    }

    public void setAd(String title, Bitmap bitmap) {
        mAdTitle = title;
        mAdBitmap = bitmap;
        // A relayout re-paginates so the ad's height fits the new bitmap.
        relayout();
    }
}
