/*
 * Opens ReadActivity against the stub server and drives it with simulated taps and button clicks.
 * It reads the page state through the view's PageLoader, which read stores in fields together with
 * the activity and view. After each action the tests wait until the loader reports a finished or
 * pay-wall page, then check chapter and page position, text sizes, modes and started activities.
 * LastReadActivity is tested on its own through its MLIMIT extra.
 */
package com.home.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.home.myapplication.api.URLConstans;
import com.home.myapplication.ui.activity.LastReadActivity;
import com.home.myapplication.ui.activity.MainActivity;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.read.FileUtils;
import com.home.myapplication.ui.read.PageLoader;
import com.home.myapplication.ui.read.PageView;
import com.home.myapplication.ui.read.ReadActivity;
import com.home.myapplication.ui.read.ReadSettingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.home.myapplication.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader against the stand-in server (native graphics, so text is measured for real), and the
 * last-read screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivityTest {
    /**
     * Replaced by each call to read, so a second read in one test points these at the new screen.
     */
    private ReadActivity activity;
    private PageView view;
    private PageLoader loader;

    @After
    public void tearDown() {
        closeAll();
    }

    /** Opens the reader (chapter 0: at the saved position) and waits until it shows a page. */
    private void read(int book, int chapter) throws Exception {
        activity = open(ReadActivity.class, new Intent().putExtra(ReadActivity.BOOKID, book).putExtra(ReadActivity.CHAPTERID, chapter));
        view = activity.findViewById(R.id.pageview);
        // The tests read page count, position, status and text through this loader.
        loader = view.getPageLoader(activity, null);
        waitShown();
    }

    private void waitShown() throws Exception {
        // A paid chapter stops at STATUS_PAY instead of STATUS_FINISH, so either state counts as a
        // shown page.
        waitUntil(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH || loader.getPageStatus() == PageLoader.STATUS_PAY);
    }

    /**
     * Coordinates are fractions of the view size: at a width of 1000, fx 0.9 taps x 900, the right
     * side used for the next page, 0.1 taps the left side and 0.5 the centre.
     */
    private void tap(float fx, float fy) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() * fx, y = view.getHeight() * fy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is 50 ms after the down at the same point, so it is read as a tap rather
        // than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitShown();
    }

    private static String squeeze(String s) {
        // Strips whitespace and the ideographic space U+3000, so indentation and line breaks from
        // pagination do not affect text comparisons.
        return s.replaceAll("[\\s\u3000]", "");
    }

    @Test
    public void turnsPagesIntoNextChapter() throws Exception {
        read(1, 101);
        assertEquals(101, loader.getChapterId());
        assertTrue(loader.getPageCount() > 1);
        // Taps right at most 10 times, stopping as soon as the chapter changes from 101.
        for (int i = 0; i < 10 && loader.getChapterId() == 101; i++) tap(0.9f, 0.5f);
        assertEquals(102, loader.getChapterId());
        assertEquals(0, loader.getPagePos());
        // One left tap from the first page of 102 must land on the last page of 101, index
        // pageCount - 1.
        tap(0.1f, 0.5f);
        assertEquals(101, loader.getChapterId());
        assertEquals(loader.getPageCount() - 1, loader.getPagePos());
    }

    @Test
    public void catalogJumps() throws Exception {
        read(1, 101);
        click(activity, R.id.tv_btm_mulu);
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Row 1 of the catalog is chapter 102.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> loader.getChapterId() == 102 && loader.getPageStatus() == PageLoader.STATUS_FINISH);
    }

    @Test
    public void textSizeStaysWithinBounds() throws Exception {
        // Starts at 25 so one increase reaches 26, the largest size accepted.
        ReadSettingManager.getInstance().setTextSize(25);
        read(1, 101);
        int pages = loader.getPageCount();
        click(activity, R.id.tv_word_jia);
        assertEquals(26, ReadSettingManager.getInstance().getTextSize());
        assertTrue(loader.getPageCount() >= pages);
        click(activity, R.id.tv_word_jia);
        // A second increase is refused with a toast and the size stays at 26.
        assertEquals("该配眼镜了", ShadowToast.getTextOfLatestToast());
        assertEquals(26, ReadSettingManager.getInstance().getTextSize());
        // 12 is the smallest size: a decrease from it only shows a toast.
        ReadSettingManager.getInstance().setTextSize(12);
        click(activity, R.id.tv_word_jian);
        assertEquals("字体已经最小了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageModeRadioSavesTheChoice() throws Exception {
        read(1, 101);
        click(activity, R.id.rb_gundong);
        // The scroll radio stores page mode 1 and the simulated-page radio stores 0.
        assertEquals(1, ReadSettingManager.getInstance().getPageMode());
        click(activity, R.id.rb_fangzhen);
        assertEquals(0, ReadSettingManager.getInstance().getPageMode());
    }

    @Test
    public void backgroundRefusedInNightMode() throws Exception {
        read(1, 101);
        click(activity, R.id.tv_btm_night);
        assertTrue(ReadSettingManager.getInstance().isNightMode());
        click(activity, R.id.tv_btm_setting);
        RecyclerView rv = activity.findViewById(R.id.rv_bg);
        // Waits for the four background rows; row 2 is refused while night mode is on, and the
        // theme stays 0.
        waitUntil(() -> rv.getChildCount() == 4);
        rv.getChildAt(2).performClick();
        settle();
        assertEquals("夜间模式不能切换背景颜色", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ReadSettingManager.getInstance().getReadBgTheme());
    }

    @Test
    public void paidChapterWithoutCoinsSendsToRecharge() throws Exception {
        login("13900000501");
        // This user has no coins, so paid chapter 103 opens at the pay wall with the recharge
        // button text.
        read(1, 103);
        assertEquals(PageLoader.STATUS_PAY, loader.getPageStatus());
        assertEquals("立即充值", loader.chapterBtn);
        // A centre tap on the pay wall starts WebViewActivity on the recharge URL.
        tap(0.5f, 0.5f);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(URLConstans.RECHARGE, next.getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void paidChapterBuysWithCoins() throws Exception {
        login("13900000502");
        // With 30 coins the button offers to buy the chapter, and a centre tap buys and loads it.
        server().grantCoins("13900000502", 30);
        read(1, 103);
        assertEquals("购买本章", loader.chapterBtn);
        tap(0.5f, 0.5f);
        waitUntil(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals(103, loader.getChapterId());
        // Paragraphs in the bought text are indented with U+3000.
        assertTrue(loader.getPageText(0).contains("\u3000"));
    }

    @Test
    public void shelfToggles() throws Exception {
        login("13900000503");
        read(1, 101);
        String add = activity.getString(R.string.details_tv_bookshelf), added = activity.getString(R.string.details_tv_bookshelf_sel);
        assertEquals(add, text(activity, R.id.tv_btm_bookshelf));
        click(activity, R.id.tv_btm_bookshelf);
        // Each toggle waits because the label only changes after the server answers.
        waitUntil(() -> text(activity, R.id.tv_btm_bookshelf).equals(added));
        click(activity, R.id.tv_btm_bookshelf);
        waitUntil(() -> text(activity, R.id.tv_btm_bookshelf).equals(add));
    }

    @Test
    public void lastPageOfFinishedBookOpensLastRead() throws Exception {
        login("13900000504");
        // The 10 coins pay for the chapter on the first centre tap, after which the page must
        // reach STATUS_FINISH.
        server().grantCoins("13900000504", 10);
        read(3, 302);
        tap(0.5f, 0.5f);
        waitUntil(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        Intent next = null;
        // Taps forward at most 10 times until some activity is started; on the last page of book 3
        // that must be LastReadActivity with MLIMIT 1.
        for (int i = 0; i < 10 && next == null; i++) {
            tap(0.9f, 0.5f);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(LastReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(LastReadActivity.MLIMIT, 0));
    }

    @Test
    public void paginationKeepsAllTextAndParagraphs() throws Exception {
        read(1, 102);
        assertTrue(loader.getPageCount() > 1);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < loader.getPageCount(); i++) all.append(loader.getPageText(i));
        // The chapter's saved content file, found by book id, chapter id and chapter title.
        String content = FileUtils.readFile(FileUtils.getBookContentFile(1, 102, "第二章 旧灯"));
        assertEquals(squeeze(content), squeeze(all.toString()));
        // Paragraph counts must match: the regex also swallows blank lines and indentation, so
        // "a\n\n  b" splits into 2 parts, and the page text must hold the same number of
        // newline-separated lines.
        assertEquals(content.trim().split("\\s*\n\\s*").length, all.toString().split("\n").length);
    }

    @Test
    public void savedPositionReopens() throws Exception {
        read(1, 101);
        // Reaches page 0 of chapter 102, then one more right tap moves to page 1.
        for (int i = 0; i < 10 && loader.getChapterId() == 101; i++) tap(0.9f, 0.5f);
        tap(0.9f, 0.5f);
        assertEquals(1, loader.getPagePos());
        // Chapter 0 opens at the saved position, so it must come back to chapter 102, page 1.
        read(1, 0);
        assertEquals(102, loader.getChapterId());
        assertEquals(1, loader.getPagePos());
    }

    @Test
    public void limitedFreeBookShowsTheAds() throws Exception {
        read(2, 201);
        FrameLayout banner = activity.findViewById(R.id.fl_ad);
        // Book 2 shows a banner with a single child; inside it, the third child must be GONE.
        waitUntil(() -> banner.isShown() && banner.getChildCount() == 1);
        assertEquals(View.GONE, ((ViewGroup) banner.getChildAt(0)).getChildAt(2).getVisibility());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fl_ad_chapter)).getChildCount());
    }

    @Test
    public void lastReadShowsFinishOrToBeContinued() throws Exception {
        // MLIMIT 1 shows the finished-book message; without the extra, getIntExtra's default
        // applies and the to-be-continued text shows.
        Activity a = open(LastReadActivity.class, new Intent().putExtra(LastReadActivity.MLIMIT, 1));
        assertEquals("这本书已经完结啦，感谢您长久的支持~", text(a, R.id.tv_bg_msg));
        a = open(LastReadActivity.class, new Intent());
        assertEquals("未完待续哦，作者努力码字中…", text(a, R.id.tv_bg_msg));
    }

    @Test
    public void lastReadButtonsGoToStoreOrShelf() throws Exception {
        Activity a = open(LastReadActivity.class, new Intent());
        for (int id : new int[]{R.id.tv_shucheng, R.id.tv_shujia}) {
            assertEquals(MainActivity.class.getName(), click(a, id).getComponent().getClassName());
        }
        // The whole list is compared, so the two buttons must record exactly these events, in
        // click order.
        assertEquals(Arrays.asList("主页Tab选中,1", "主页Tab选中,0"), events);
    }
}
