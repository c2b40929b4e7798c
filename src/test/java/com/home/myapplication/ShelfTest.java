/*
 * Tests the bookshelf tab, read history and subscriptions against the stub server, with accounts
 * created through login and server data seeded with TestSupport's api calls. shelf opens
 * MainActivity and waits until the grid shows a given number of books or the empty view. drag
 * sends down, move and up touch events: pulling down refreshes, pulling up loads more. Some tests
 * point URLConstans.HOST at a port with no server, or at a second StubServer, and put the host
 * back in finally blocks.
 */
package com.home.myapplication;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.home.myapplication.api.URLConstans;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.mode.bean.BookShelfBean;
import com.home.myapplication.mode.bean.BookShelfBtmBean;
import com.home.myapplication.ui.activity.BookVipFreeActivity;
import com.home.myapplication.ui.activity.DetailsActivity;
import com.home.myapplication.ui.activity.LoginActivity;
import com.home.myapplication.ui.activity.MainActivity;
import com.home.myapplication.ui.activity.ReadHistoryActivity;
import com.home.myapplication.ui.activity.ReadSubscriptActivity;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.fragment.BookShelfFragment;
import com.home.myapplication.ui.read.ReadActivity;
import com.home.stubserver.StubServer;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import static com.home.myapplication.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bookshelf tab, read history and subscriptions against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * For 0 it waits for the empty view; otherwise both the adapter count and the laid-out
     * children must equal books, so getChildAt works on every row. The null check is needed
     * because tv_empty may not be inflated yet.
     */
    private static MainActivity shelf(int books) throws Exception {
        MainActivity a = open(MainActivity.class, new Intent());
        RecyclerView grid = a.findViewById(R.id.rv_mybook);
        waitUntil(() -> books == 0 ? a.findViewById(R.id.tv_empty) != null && a.findViewById(R.id.tv_empty).isShown()
                : grid.getAdapter().getItemCount() == books && grid.getChildCount() == books);
        return a;
    }

    /**
     * Consumes the next started intent, so each call sees a newer one.
     */
    private static String started(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Down at fromY, then move and up at toY, all at x 100; a larger toY pulls down to refresh and
     * a smaller one pushes up to load more.
     */
    private static void drag(View view, int fromY, int toY) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : actions) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0));
        }
    }

    @Test
    public void shelfShowsBooksLastReadAndStrip() throws Exception {
        login("13900000401");
        api("api/bookshelf/add", "book_id", "3");
        api("api/bookshelf/add", "book_id", "1");
        // Reading chapter 102 of book 1 gives the last-read line and the chapter the continue
        // button opens.
        api("api/book/read", "book_id", "1", "chapter_id", "102");
        MainActivity a = shelf(2);
        assertEquals("上次读到：《山城灯火》第二章 旧灯", text(a, R.id.tv_lasttext));
        assertEquals("限时免费", text(a, R.id.tv_btm_title));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_vip)).getAdapter().getItemCount());
        Intent read = click(a, R.id.tv_goread);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The extra key is "chpaterid", as the app spells it.
        assertEquals(102, read.getIntExtra("chpaterid", 0));
        clickRow(a.findViewById(R.id.rv_mybook), 0);
        assertEquals(DetailsActivity.class.getName(), started(a));
        Intent more = click(a, R.id.tv_btm_more);
        assertEquals(BookVipFreeActivity.class.getName(), more.getComponent().getClassName());
        // The more button passes the strip's title as bookName.
        assertEquals("限时免费", more.getStringExtra("bookName"));
    }

    @Test
    public void editModeDeletesTheSelectedBooks() throws Exception {
        login("13900000402");
        api("api/bookshelf/add", "book_id", "2");
        api("api/bookshelf/add", "book_id", "4");
        MainActivity a = shelf(2);
        RecyclerView grid = a.findViewById(R.id.rv_mybook);
        // A long click enters edit mode and selects the pressed book.
        grid.getChildAt(0).performLongClick();
        settle();
        assertTrue(a.findViewById(R.id.ll_btm_view).isShown());
        assertTrue(grid.getChildAt(0).findViewById(R.id.iv_sel).isSelected());
        assertFalse(grid.getChildAt(1).findViewById(R.id.iv_sel).isSelected());
        // Clicking a selected book in edit mode deselects it, so the next delete has nothing to
        // remove.
        clickRow(grid, 0);
        assertFalse(grid.getChildAt(0).findViewById(R.id.iv_sel).isSelected());
        click(a, R.id.tv_btm_delete);
        assertEquals("请选择要删除的书籍", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.ll_btm_view).isShown());
        // Row 1 is deleted, and the server then still lists book_id 4, so row 1 held book 2.
        clickRow(grid, 1);
        click(a, R.id.tv_btm_delete);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertFalse(a.findViewById(R.id.ll_btm_view).isShown());
        assertTrue(api("api/bookshelf", new String[0]).contains("\"book_id\":4"));
        // A long click selects the last book, so this delete empties the shelf.
        grid.getChildAt(0).performLongClick();
        click(a, R.id.tv_btm_delete);
        waitUntil(() -> a.findViewById(R.id.tv_empty) != null && a.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void backKeyInEditModeOnlyLeavesEditMode() throws Exception {
        login("13900000403");
        api("api/bookshelf/add", "book_id", "1");
        MainActivity a = shelf(1);
        ((RecyclerView) a.findViewById(R.id.rv_mybook)).getChildAt(0).performLongClick();
        settle();
        // In edit mode the back key is consumed, returning true: it only leaves edit mode, with no
        // quit toast and no finish.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        settle();
        assertFalse(a.findViewById(R.id.ll_btm_view).isShown());
        assertFalse(a.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast(), ShadowToast.getLatestToast());
        assertFalse(((RecyclerView) a.findViewById(R.id.rv_mybook)).getChildAt(0).findViewById(R.id.iv_sel).isShown());
    }

    @Test
    public void stripShowsAtMostFiveAndItsType() throws Exception {
        MainActivity a = shelf(0);
        // The fragment is fed parsed responses directly through setBookShelfAll, shelf first and
        // strip second, without a server round trip.
        BookShelfFragment fragment = (BookShelfFragment) a.getSupportFragmentManager().findFragmentByTag("BookShelfFragment");
        Gson gson = new Gson();
        HttpResponse<BookShelfBean> shelf = gson.fromJson("{\"code\":1,\"data\":{\"bookshelf\":[]}}", new TypeToken<HttpResponse<BookShelfBean>>() {}.getType());
        String book = "{\"book_id\":1,\"title\":\"t\"}";
        String books = String.join(",", book, book, book, book, book, book, book);
        fragment.setBookShelfAll(Arrays.<Object>asList(shelf, gson.fromJson("{\"code\":1,\"data\":{\"type\":\"vip\",\"books\":[" + books + "]}}", new TypeToken<HttpResponse<BookShelfBtmBean>>() {}.getType())));
        // Seven books are given, but the strip shows at most 5, and the "vip" type sets its title.
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rv_vip)).getAdapter().getItemCount());
        assertEquals("VIP专区", text(a, R.id.tv_btm_title));
        // A "free" strip with no books hides the whole strip.
        fragment.setBookShelfAll(Arrays.<Object>asList(shelf, gson.fromJson("{\"code\":1,\"data\":{\"type\":\"free\",\"books\":[]}}", new TypeToken<HttpResponse<BookShelfBtmBean>>() {}.getType())));
        assertFalse(a.findViewById(R.id.ll_btm).isShown());
    }

    @Test
    public void titleButtonsNeedLoginAndLogoutReloadsTheShelf() throws Exception {
        MainActivity a = shelf(0);
        // While signed out, both title buttons lead to LoginActivity.
        assertEquals(LoginActivity.class.getName(), click(a, R.id.title_back).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(a, R.id.title_sign).getComponent().getClassName());
        login("13900000404");
        api("api/bookshelf/add", "book_id", "1");
        // Login happens after the screen is open, so the title buttons check it at click time.
        assertEquals(ReadHistoryActivity.class.getName(), click(a, R.id.title_back).getComponent().getClassName());
        assertEquals(URLConstans.ACTSIGN, click(a, R.id.title_sign).getStringExtra(WebViewActivity.URL));
        RecyclerView grid = a.findViewById(R.id.rv_mybook);
        // Pulling down reloads the shelf so the book added after opening appears.
        drag(a.findViewById(R.id.refreshLayout), 50, 450);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // Posting the logout event after clearing the token must reload the shelf into its empty
        // state.
        Constant.TOKEN = "";
        EventBus.getDefault().post(new String[]{"退出登陆"});
        waitUntil(() -> a.findViewById(R.id.tv_empty) != null && a.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void failedShelfAndAccountComeBackOnRetry() throws Exception {
        login("13900000408");
        api("api/bookshelf/add", "book_id", "1");
        String host = URLConstans.HOST;
        // Nothing is expected to listen on port 1, so every request fails and both tabs show their
        // error view.
        URLConstans.HOST = "http://localhost:1/";
        try {
            MainActivity a = open(MainActivity.class, new Intent());
            View shelf = a.getSupportFragmentManager().findFragmentByTag("BookShelfFragment").getView();
            waitUntil(() -> shelf.findViewById(R.id.tv_error) != null && shelf.findViewById(R.id.tv_error).isShown());
            BottomNavigationViewEx nav = a.findViewById(R.id.bottom_navigation);
            nav.setSelectedItemId(R.id.item_more);
            settle();
            View account = a.getSupportFragmentManager().findFragmentByTag("AccountFragment").getView();
            waitUntil(() -> account.findViewById(R.id.tv_error) != null && account.findViewById(R.id.tv_error).isShown());
            // The host is put back before the retries so they reach the server; finally restores
            // it too if an assertion fails.
            URLConstans.HOST = host;
            ((View) account.findViewById(R.id.tv_error).getParent()).performClick();
            waitUntil(() -> account.findViewById(R.id.rl_login).isShown() && text(a, R.id.tv_user_name).length() > 0);
            nav.setSelectedItemId(R.id.item_news);
            ((View) shelf.findViewById(R.id.tv_error).getParent()).performClick();
            waitUntil(() -> shelf.findViewById(R.id.rv_mybook).isShown() && ((RecyclerView) shelf.findViewById(R.id.rv_mybook)).getChildCount() == 1);
        } finally {
            URLConstans.HOST = host;
        }
    }

    @Test
    public void historyListsReadBooksAndGoesReading() throws Exception {
        login("13900000405");
        api("api/book/read", "book_id", "3", "chapter_id", "302");
        api("api/book/read", "book_id", "4", "chapter_id", "401");
        ReadHistoryActivity h = open(ReadHistoryActivity.class, new Intent());
        RecyclerView list = h.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        // Book 4 was read last and shows in row 0, and row 1 leads to book 3, so history lists the
        // latest read first.
        assertEquals("少年与海", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(1).findViewById(R.id.tv_item_go_read).performClick();
        Intent read = shadowOf(h).getNextStartedActivity();
        assertEquals(3, read.getIntExtra("bookid", 0));
        assertEquals(302, read.getIntExtra("chpaterid", 0));
        clickRow(list, 0);
        assertEquals(DetailsActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyLoadsTheNextPage() throws Exception {
        // Eleven copies of the first book, with ids 1 to 11, are written to a temp file for a
        // second server.
        JsonArray books = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/books.json")), "UTF-8"), JsonArray.class);
        JsonArray eleven = new JsonArray();
        for (int i = 1; i <= 11; i++) {
            JsonObject book = books.get(0).getAsJsonObject().deepCopy();
            book.addProperty("book_id", i);
            eleven.add(book);
        }
        Path data = Files.write(Files.createTempFile("books", ".json"), eleven.toString().getBytes("UTF-8"));
        String host = URLConstans.HOST;
        // Port 0 lets the server pick a free port, which is then used as the app's host.
        URLConstans.HOST = "http://localhost:" + StubServer.start(0, data.toString()).port() + "/";
        // The same host is also stored in the app.host system property; both are put back in
        // finally.
        System.setProperty("app.host", URLConstans.HOST);
        try {
            login("13900000409");
            for (int i = 1; i <= 11; i++) {
                api("api/book/read", "book_id", "" + i, "chapter_id", "101");
            }
            ReadHistoryActivity h = open(ReadHistoryActivity.class, new Intent());
            RecyclerView list = h.findViewById(R.id.recyclerView);
            // The first page holds 10 books, so the 11th only appears after loading more from the
            // end of the list.
            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            list.scrollToPosition(9);
            settle();
            drag(h.findViewById(R.id.refreshLayout), 400, 50);
            waitUntil(() -> list.getAdapter().getItemCount() == 11);
        } finally {
            URLConstans.HOST = host;
            System.setProperty("app.host", host);
        }
    }

    @Test
    public void emptyHistoryLeadsToTheStoreAndFailureShowsError() throws Exception {
        login("13900000406");
        ReadHistoryActivity h = open(ReadHistoryActivity.class, new Intent());
        // Empty history shows the go-to-store button, which posts the tab event for index 1.
        waitUntil(() -> h.findViewById(R.id.tv_gowho) != null && h.findViewById(R.id.tv_gowho).isShown());
        click(h, R.id.tv_gowho);
        assertTrue(events.contains("主页Tab选中,1"));
        String host = URLConstans.HOST;
        URLConstans.HOST = "http://localhost:1/";
        try {
            // With the failing host, the subscription page must show its error view.
            ReadSubscriptActivity s = open(ReadSubscriptActivity.class, new Intent());
            waitUntil(() -> s.findViewById(R.id.tv_error) != null && s.findViewById(R.id.tv_error).isShown());
        } finally {
            URLConstans.HOST = host;
        }
    }

    @Test
    public void subscriptionsListAndLoadMore() throws Exception {
        login("13900000407");
        api("api/subscribe/add", "book_id", "2");
        api("api/subscribe/add", "book_id", "1");
        ReadSubscriptActivity s = open(ReadSubscriptActivity.class, new Intent());
        RecyclerView list = s.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.tv_item_go_read).performClick();
        assertEquals(ReadActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        View refresh = s.findViewById(R.id.refreshLayout);
        // Two load-more drags with nothing left on the server must keep the count at 2, with no
        // duplicate rows appended.
        for (int i = 0; i < 2; i++) {
            drag(refresh, 400, 50);
            settle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
