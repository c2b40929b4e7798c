/*
 * Robolectric tests that open the store's screens against the in-process server from TestSupport,
 * then check what each screen shows and which screen each click starts. The server is started once
 * and never reset between tests. Tests that need a user therefore log in with a phone number of
 * their own, which keeps one test's shelf, ratings and purchases apart from another's. Every
 * action is followed by waitUntil, or by the settle inside click, because results are delivered on
 * the main looper only while the test idles it. After each test, tearDown closes the activities
 * that test opened.
 */
package com.home.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.home.myapplication.api.ServerApi;
import com.home.myapplication.mode.bean.DetailsBean;
import com.home.myapplication.ui.activity.BookGoodRecActivity;
import com.home.myapplication.ui.activity.BookRollActivity;
import com.home.myapplication.ui.activity.BookVipFreeActivity;
import com.home.myapplication.ui.activity.DealHistoryActivity;
import com.home.myapplication.ui.activity.DetailsActivity;
import com.home.myapplication.ui.activity.EvaluateBookActivity;
import com.home.myapplication.ui.activity.LoginActivity;
import com.home.myapplication.ui.activity.MainActivity;
import com.home.myapplication.ui.read.ReadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static com.home.myapplication.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Book details, rating, the store tabs and the list screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @After
    public void tearDown() {
        // Without this, screens and the EventBus listener registered by open() would carry over
        // into the next test.
        closeAll();
    }

    private DetailsActivity details(int id) throws Exception {
        DetailsActivity a = open(DetailsActivity.class, new Intent().putExtra("bookid", id));
        // Ids under 10 are waited on until the book name is filled in. Id 99 would never fill it,
        // so unknownBookShowsError gets the activity back at once and checks the error view
        // instead.
        if (id < 10) waitUntil(() -> text(a, R.id.tv_bookName).length() > 0);
        return a;
    }

    private static void assertShown(Activity a, int id) throws Exception {
        // isShown needs the view and every ancestor to be visible. A view that never appears fails
        // through waitUntil's AssertionError after 10 s.
        waitUntil(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
    }

    private static void assertRows(Activity a, int n) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Both counts must match, because the adapter holding n items does not mean n rows are
        // laid out yet. The row clicks that follow need those rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == n && rv.getChildCount() == n);
    }

    @Test
    public void detailsShowBookAndClicksWork() throws Exception {
        login("13900000601");
        DetailsActivity a = details(1);
        assertEquals("山城灯火", text(a, R.id.tv_bookName));
        assertEquals("作者：林晚", text(a, R.id.tv_author));
        assertEquals("完结", text(a, R.id.tv_cover_label));
        assertEquals(View.GONE, a.findViewById(R.id.rl_loading).getVisibility());
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.flowLayout)).getChildCount());
        // Only the first three characters are compared, so anything after the chapter name on this
        // label is ignored.
        assertEquals("第四章", text(a, R.id.tv_new_chapter).substring(0, 3));
        assertEquals("加入书架", text(a, R.id.tv_bookshelf_add));
        click(a, R.id.tv_bookshelf_add);
        // The label changes only after the server answers, hence the wait rather than an immediate
        // assert.
        waitUntil(() -> text(a, R.id.tv_bookshelf_add).equals("已在书架"));
        assertEquals("收藏", text(a, R.id.tv_subscribe));
        click(a, R.id.tv_subscribe);
        waitUntil(() -> text(a, R.id.tv_subscribe).equals("已收藏"));
        Intent read = click(a, R.id.tv_read);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(1, read.getIntExtra("bookid", 0));
        Intent newest = click(a, R.id.rl_catalog);
        assertEquals(ReadActivity.class.getName(), newest.getComponent().getClassName());
        // The catalog row passes a chapter id, 104 for this book, whereas tv_read passed only the
        // book id.
        assertEquals(104, newest.getIntExtra("chpaterid", 0));
        Intent rate = click(a, R.id.ll_srb);
        assertEquals(EvaluateBookActivity.class.getName(), rate.getComponent().getClassName());
        // The rating screen receives the book info as a Serializable extra, and only its id is
        // checked here.
        assertEquals(1, ((DetailsBean.BookInfoBean) rate.getSerializableExtra(EvaluateBookActivity.DETAILSBEAN)).getBook_id());
    }

    @Test
    public void ratingIsSavedAndShownOnDetails() throws Exception {
        login("13900000602");
        DetailsActivity a = details(3);
        Intent rate = click(a, R.id.ll_srb);
        EvaluateBookActivity e = open(EvaluateBookActivity.class, rate);
        ((ViewGroup) e.findViewById(R.id.srb_start_max)).getChildAt(3).performClick();
        // Clicking child 3, the fourth star, sets the score to 4. It shows as 4.0分 here and later
        // as 4分 on the details screen.
        assertEquals("4.0分", text(e, R.id.tv_start_max_num));
        click(e, R.id.btn_save);
        waitUntil(e::isFinishing);
        // The toast is read only after the rating screen has finished.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The details screen opened before rating shows the new score without being reopened.
        waitUntil(() -> text(a, R.id.tv_pingfen).equals("4分"));
    }

    @Test
    public void detailsActionsNeedLogin() throws Exception {
        DetailsActivity a = details(2);
        // With no login, each of the three actions starts LoginActivity instead of acting.
        for (int id : new int[]{R.id.tv_bookshelf_add, R.id.tv_subscribe, R.id.ll_srb}) {
            assertEquals(LoginActivity.class.getName(), click(a, id).getComponent().getClassName());
        }
        assertEquals("加入书架", text(a, R.id.tv_bookshelf_add));
    }

    @Test
    public void unknownBookShowsError() throws Exception {
        assertShown(details(99), R.id.tv_error);
    }

    @Test
    public void storeTabsListBooks() throws Exception {
        MainActivity m = open(MainActivity.class, new Intent());
        for (int item : new int[]{R.id.item_lib, R.id.item_find}) {
            m.findViewById(item).performClick();
            // settle lets the tab's fragment attach and start its load before the fragments are
            // searched.
            settle();
            RecyclerView rv = null;
            for (android.support.v4.app.Fragment f : m.getSupportFragmentManager().getFragments()) {
                // Only a visible fragment that holds a recyclerView is taken; if several qualify,
                // the last one in the list wins.
                if (f.isVisible() && f.getView().findViewById(R.id.recyclerView) != null) rv = f.getView().findViewById(R.id.recyclerView);
            }
            RecyclerView list = rv;
            assertNotNull(list);
            // Each of the two tabs is expected to list four books.
            waitUntil(() -> list.getChildCount() == 4);
            list.getChildAt(0).performClick();
            Intent intent = shadowOf(m).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
            // Any positive book id passes, not a particular one.
            assertTrue(intent.getIntExtra("bookid", 0) > 0);
        }
    }

    @Test
    public void bookListsShowTheirBooks() throws Exception {
        assertRows(open(BookGoodRecActivity.class, new Intent()), 2);
        // The bookName extra becomes the screen title, and isBookshelf is passed as 0.
        Activity free = open(BookVipFreeActivity.class, new Intent().putExtra("bookName", "限时免费").putExtra("isBookshelf", 0));
        assertEquals("限时免费", text(free, R.id.title_txt));
        assertRows(free, 1);
        ((RecyclerView) free.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The single free book, in the first row, has id 2.
        assertEquals(2, shadowOf(free).getNextStartedActivity().getIntExtra("bookid", 0));
        // The same screen opened with another bookName lists four books.
        assertRows(open(BookVipFreeActivity.class, new Intent().putExtra("bookName", "VIP专区")), 4);
    }

    @Test
    public void dealsAndVouchersEmptyForNewUser() throws Exception {
        login("13900000603");
        assertShown(open(DealHistoryActivity.class, new Intent()), R.id.tv_empty);
        assertShown(open(BookRollActivity.class, new Intent()), R.id.tv_empty);
    }

    @Test
    public void dealsAndVouchersListed() throws Exception {
        login("13900000604");
        // Coins and a voucher are granted directly on the server, without going through the app's
        // screens.
        server().grantCoins("13900000604", 50);
        server().grantVoucher("13900000604", 5, "2027-01-01");
        boolean[] bought = {false};
        // The chapter is bought through the app's own ServerApi. A code of 1 sets the flag, which
        // lets waitUntil observe the asynchronous result.
        ServerApi.getBookPaid(1, 103).subscribe(r -> bought[0] = r.getCode() == 1);
        waitUntil(() -> bought[0]);
        Activity deals = open(DealHistoryActivity.class, new Intent());
        assertRows(deals, 1);
        // The purchase shows as a negative amount, 10 of the 50 coins granted.
        assertEquals("-10阅读币", text(deals, R.id.tv_coins));
        Activity rolls = open(BookRollActivity.class, new Intent());
        assertRows(rolls, 1);
        assertEquals("5书券", text(rolls, R.id.tv_title));
        assertEquals("有效期至：2027-01-01", text(rolls, R.id.tv_time));
    }
}
