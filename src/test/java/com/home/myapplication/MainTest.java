/*
 * Covers MainActivity's tabs, the back key, skip keys, language restart, the update dialogs and
 * the analytics log lines, each test opening screens through TestSupport. Tab state is read
 * through shown, which only returns fragments that are visible, and dialog buttons are found by
 * their text through clickText. Tab switches from outside go through EventBus posts of a String
 * array and are checked by the selected bottom-navigation item and the recorded events. The update
 * tests publish a newer version on the server, and tearDown puts version 1 back so later tests see
 * no update.
 */
package com.home.myapplication;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.home.myapplication.api.URLConstans;
import com.home.myapplication.constants.TDStatistics;
import com.home.myapplication.ui.activity.BookGoodRecActivity;
import com.home.myapplication.ui.activity.LanguageCutActivity;
import com.home.myapplication.ui.activity.LoginActivity;
import com.home.myapplication.ui.activity.MainActivity;
import com.home.myapplication.ui.activity.ReadHistoryActivity;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.dialog.DialogUpdateApk;
import com.home.myapplication.ui.fragment.AccountFragment;
import com.home.myapplication.ui.fragment.BookShelfFragment;
import com.home.myapplication.ui.fragment.RankingFragment;
import com.home.myapplication.utils.IntentSkipUtil;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.home.myapplication.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, tabs and navigation, the back key, language, app update and analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The update tests publish versions 2 and 3; republishing version 1 with no payload keeps
     * later tests from getting an update dialog.
     */
    @After
    public void tearDown() throws Exception {
        server().publishVersion(1, 0, "", null);
        closeAll();
    }

    /**
     * Returns null both when no fragment has the type's simple-name tag and when it exists but is
     * hidden, so a hidden tab counts as not shown.
     */
    private static Fragment shown(MainActivity a, Class<?> type) {
        Fragment fragment = a.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return fragment != null && fragment.isVisible() ? fragment : null;
    }

    /**
     * Clicks the first TextView, depth-first, whose text equals the given text exactly. It returns
     * performClick's result, which is false when that view has no click listener, and false when
     * no view matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        // The instanceof check in the loop condition makes the loop run zero times for views that
        // are not ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startsOnTheShelfAndTabsSwitch() throws Exception {
        MainActivity a = open(MainActivity.class, new Intent());
        BottomNavigationViewEx nav = a.findViewById(R.id.bottom_navigation);
        // The app opens on the item_news tab, which holds BookShelfFragment.
        assertEquals(R.id.item_news, nav.getSelectedItemId());
        assertNotNull(shown(a, BookShelfFragment.class));
        nav.setSelectedItemId(R.id.item_more);
        settle();
        assertNull(shown(a, BookShelfFragment.class));
        assertTrue(shown(a, AccountFragment.class).getView().findViewById(R.id.tv_no_login).isShown());
        assertEquals("0", text(a, R.id.tv_readbi_num));
        // Posting the tab event with index "2" must select item_find and show RankingFragment.
        EventBus.getDefault().post(new String[]{"主页Tab选中", "2"});
        settle();
        assertEquals(R.id.item_find, nav.getSelectedItemId());
        assertNotNull(shown(a, RankingFragment.class));
    }

    @Test
    public void recreatedMainShowsOnlyTheSelectedTab() throws Exception {
        server();
        // Built with its own controller rather than open, so recreate() can be used; the
        // controller is torn down by hand at the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationViewEx) c.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_more);
        settle();
        MainActivity a = c.recreate().get();
        ((BottomNavigationViewEx) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_news);
        settle();
        // Counts visible fragments in the R.id.fragment container after recreation; a tab restored
        // by the recreation that stayed visible would make this 2.
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment && f.isVisible()).count());
        c.pause().stop().destroy();
    }

    @Test
    public void backTwiceClosesEveryActivity() throws Exception {
        MainActivity a = open(MainActivity.class, new Intent());
        LanguageCutActivity other = open(LanguageCutActivity.class, new Intent());
        // The first back press only shows the quit toast; the second finishes MainActivity and the
        // other open activity as well.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(a.getString(R.string.main_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing() && other.isFinishing());
    }

    @Test
    public void eachSkipKeyReachesItsScreen() throws Exception {
        MainActivity a = open(MainActivity.class, new Intent());
        // Each pair maps a skip key to the tab index posted in the event, and each of these also
        // starts MainActivity.
        String[][] tabs = {{"bookshelf", "0"}, {"choiceness", "1"}, {"account", "3"}};
        for (String[] tab : tabs) {
            IntentSkipUtil.intentSkipUtil(a, tab[0]);
            assertTrue(events.contains("主页Tab选中," + tab[1]));
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // readhistory leads to LoginActivity while signed out and to ReadHistoryActivity after
        // login; bookgoodrec does not need login.
        IntentSkipUtil.intentSkipUtil(a, "readhistory");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        IntentSkipUtil.intentSkipUtil(a, "bookgoodrec");
        assertEquals(BookGoodRecActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        login("13900000701");
        IntentSkipUtil.intentSkipUtil(a, "readhistory");
        assertEquals(ReadHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        IntentSkipUtil.intentSkipUtil(a, "recharge");
        assertEquals(URLConstans.RECHARGE, shadowOf(a).getNextStartedActivity().getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void languageChoiceRestartsTheAppInIt() throws Exception {
        LanguageCutActivity l = open(LanguageCutActivity.class, new Intent());
        // Row 3 is the language whose shelf title reads "Bookshelf" after the restart.
        clickRow(l.findViewById(R.id.recyclerView), 3);
        Intent restart = shadowOf(l).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The whole flag set is compared, so the restart intent must carry exactly CLEAR_TASK and
        // NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        MainActivity a = open(MainActivity.class, restart);
        assertEquals("Bookshelf", text(a, R.id.title_txt));
        LanguageCutActivity again = open(LanguageCutActivity.class, new Intent());
        android.support.v7.widget.RecyclerView rows = again.findViewById(R.id.recyclerView);
        // Waits for all four rows to be laid out; afterwards only row 3 shows the selected icon.
        waitUntil(() -> rows.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 3, rows.getChildAt(i).findViewById(R.id.iv_item_yuyan).isShown());
        }
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // Version 2, not forced, with a three-byte payload as the downloaded file.
        server().publishVersion(2, 0, "修复问题", new byte[]{1, 2, 3});
        MainActivity a = open(MainActivity.class, new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Tapping the update text replaces the offer with the DialogUpdateApk progress dialog.
        assertTrue(clickText(offer.getWindow().getDecorView(), a.getString(R.string.main_dialog_tv_update)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogUpdateApk);
        // peek does not consume the intent, so getNextStartedActivity below still returns the same
        // install intent.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mustUpdateOffersNoCancel() throws Exception {
        // With the second argument 1 the offer must have no clickable cancel text, only the
        // update-now text.
        server().publishVersion(3, 1, "必须更新", new byte[]{1});
        MainActivity a = open(MainActivity.class, new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(clickText(dialog, a.getString(R.string.main_dialog_cancel)));
        assertTrue(clickText(dialog, a.getString(R.string.main_dialog_atupdate)));
    }

    @Test
    public void statisticsSendOnlyNonEmptyChannelAndPosition() throws Exception {
        MainActivity a = open(MainActivity.class, new Intent());
        // Clears the startup log lines so the two events below are at indices 0 and 1.
        ShadowLog.clear();
        // An empty channel and a null position give an empty map, logged as "{}".
        TDStatistics.onEvent(a, TDStatistics.HOME, "", null);
        TDStatistics.onEvent(a, TDStatistics.HOME_BANNER, "qudao", "3");
        // Built as a HashMap with the same keys so its toString order matches the map the app
        // logs.
        HashMap<String, String> both = new HashMap<>();
        both.put("channel", "qudao");
        both.put("position", "3");
        assertEquals("home null {}", ShadowLog.getLogsForTag("TCAgent").get(0).msg);
        assertEquals("home_banner null " + both, ShadowLog.getLogsForTag("TCAgent").get(1).msg);
    }
}
