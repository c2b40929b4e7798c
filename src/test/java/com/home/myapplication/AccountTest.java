/*
 * Drives LoginActivity, the account tab of MainActivity and WebViewActivity under Robolectric,
 * with requests answered by the stub server behind TestSupport. Each test opens a screen with open
 * and acts through click, clickRow or performClick. It then waits with waitUntil or settle before
 * checking views, toasts, started intents, Constant.TOKEN, the saved "token" preference and the
 * recorded events. Tests that need a signed-in user call login first, and may seed that phone's
 * coins, vouchers and VIP on the server before the screen opens.
 */
package com.home.myapplication;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.home.myapplication.api.URLConstans;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.ui.activity.DealHistoryActivity;
import com.home.myapplication.ui.activity.LanguageCutActivity;
import com.home.myapplication.ui.activity.LoginActivity;
import com.home.myapplication.ui.activity.MainActivity;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.dialog.LoadingDialog;
import com.home.myapplication.ui.fragment.AccountFragment;
import com.home.stubserver.SmsGateway;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.home.myapplication.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, the account tab and the web pages against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit runs this after every test, passing or failing; the tests change static state such as
     * Constant.TOKEN, so closeAll runs between them.
     */
    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Sets the field's text directly, with no key events, so any validation happens only when a
     * button is clicked.
     */
    private static void type(LoginActivity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Selects the item_more tab and returns the root view of the fragment tagged with
     * AccountFragment's simple name; if no fragment has that tag, getView is called on null and
     * throws.
     */
    private static View account(MainActivity a) throws Exception {
        ((BottomNavigationViewEx) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_more);
        // Lets pending main-looper work run, such as the fragment work started by the tab change,
        // before the tag lookup.
        settle();
        return a.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView();
    }

    @Test
    public void loginWithTheSentCode() throws Exception {
        LoginActivity a = open(LoginActivity.class, new Intent());
        click(a, R.id.tv_send_code);
        // With the phone field still empty, the send button only shows a toast and starts no
        // request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13900000301");
        // performClick is called directly so the next check can see the loading dialog while the
        // request is still open.
        a.findViewById(R.id.tv_send_code).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        // Either label is accepted because one countdown tick may already have passed when the
        // condition is checked.
        waitUntil(() -> text(a, R.id.tv_send_code).equals("60 s") || text(a, R.id.tv_send_code).equals("59 s"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.findViewById(R.id.tv_send_code).isEnabled());
        // Advances the main looper clock by 61 seconds, one past the 60-second countdown, so the
        // label resets and the button is enabled again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(a, R.id.tv_send_code));
        assertTrue(a.findViewById(R.id.tv_send_code).isEnabled());
        click(a, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A wrong code must bring an error toast and leave the activity open.
        type(a, R.id.et_code, "x");
        a.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The code the server actually sent to this phone; with it, login finishes the activity
        // and stores the same token in Constant.TOKEN and in SPUtils.
        type(a, R.id.et_code, SmsGateway.lastCode("13900000301"));
        a.findViewById(R.id.btn_login).performClick();
        waitUntil(a::isFinishing);
        assertFalse(Constant.TOKEN.isEmpty());
        assertEquals(Constant.TOKEN, SPUtils.getInstance().getString("token"));
        assertTrue(events.contains("登录"));
    }

    @Test
    public void areaPickerPrivacyAndBack() throws Exception {
        LoginActivity a = open(LoginActivity.class, new Intent());
        // The phone-prefix view is clicked again on each poll until the fragment manager holds any
        // fragment, which is taken to be the area picker.
        waitUntil(() -> {
            click(a, R.id.tv_item_phone_number);
            return !a.getSupportFragmentManager().getFragments().isEmpty();
        });
        DialogFragment picker = null;
        // Keeps the last fragment in the list; the cast fails if it is not a DialogFragment.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            picker = (DialogFragment) f;
        }
        // Row 1 is the entry that sets the region label and the +852 prefix checked below.
        clickRow((RecyclerView) picker.getView().findViewById(R.id.recyclerView), 1);
        assertEquals("中国香港", text(a, R.id.tv_item_phone_qu));
        assertEquals("+852", text(a, R.id.tv_item_phone_number));
        // The privacy link's started intent carries URLConstans.AGREEMENT under the
        // WebViewActivity.URL key.
        Intent web = click(a, R.id.tv_privacy);
        assertEquals(URLConstans.AGREEMENT, web.getStringExtra(WebViewActivity.URL));
        click(a, R.id.title_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountShowsTheUserAndLogsOut() throws Exception {
        login("13900000302");
        // Server-side seeding for this phone: 30 coins, one voucher worth 5, and a VIP end date
        // that the VIP label must end with.
        server().grantCoins("13900000302", 30);
        server().grantVoucher("13900000302", 5, "2027-01-01");
        server().grantVip("13900000302", "2027-06-30");
        MainActivity a = open(MainActivity.class, new Intent());
        View account = account(a);
        // A non-empty user name means the account request has returned, so the other fields are
        // filled too.
        waitUntil(() -> text(a, R.id.tv_user_name).length() > 0);
        assertEquals("30", text(a, R.id.tv_readbi_num));
        // Shows "1" after one voucher grant, so this field counts vouchers rather than showing the
        // voucher's value of 5.
        assertEquals("1", text(a, R.id.tv_book_num));
        assertTrue(text(a, R.id.tv_user_viptime).endsWith("2027-06-30"));
        assertTrue(account.findViewById(R.id.iv_user_vip).isShown());
        assertFalse(account.findViewById(R.id.tv_no_login).isShown());
        // Logging out resets the view to the signed-out state, sets coins back to "0", empties
        // Constant.TOKEN and removes the saved token, so the default null comes back.
        click(a, R.id.btn_out_login);
        assertTrue(account.findViewById(R.id.tv_no_login).isShown());
        assertFalse(account.findViewById(R.id.btn_out_login).isShown());
        assertEquals("0", text(a, R.id.tv_readbi_num));
        assertEquals("", Constant.TOKEN);
        assertNull(SPUtils.getInstance().getString("token", null));
        assertTrue(events.contains("退出登陆"));
    }

    @Test
    public void menuAndButtonsRouteByLoginState() throws Exception {
        MainActivity a = open(MainActivity.class, new Intent());
        View account = account(a);
        RecyclerView menu = account.findViewById(R.id.recyclerView);
        // Row 0 and the sign button lead to LoginActivity while signed out; rows 4 and 5 do not
        // depend on login.
        clickRow(menu, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        account.findViewById(R.id.title_sign).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        clickRow(menu, 4);
        assertEquals(LanguageCutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        clickRow(menu, 5);
        assertEquals(URLConstans.ABOUTUS, shadowOf(a).getNextStartedActivity().getStringExtra(WebViewActivity.URL));
        // Login happens after the fragment is shown, so row 0 now reaching DealHistoryActivity
        // proves the login check runs at click time.
        login("13900000303");
        clickRow(menu, 0);
        assertEquals(DealHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(URLConstans.RECHARGEMEMBER, click(a, R.id.rl_vip).getStringExtra(WebViewActivity.URL));
        assertEquals(URLConstans.RECHARGE, click(a, R.id.btn_go_recharge).getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void accountViewComesBackWhenItsFragmentIsReattached() throws Exception {
        MainActivity a = open(MainActivity.class, new Intent());
        account(a);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName());
        // commitNow applies each transaction at once; detaching drops the fragment's view and
        // attaching builds a new one, which must come back signed-out with all 7 menu rows.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        settle();
        assertTrue(f.getView().findViewById(R.id.tv_no_login).isShown());
        assertEquals(7, ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void webPageLoadsTheUrlExtra() throws Exception {
        // Called only for its side effect before the page opens; the return value is unused.
        server();
        WebViewActivity w = open(WebViewActivity.class, new Intent().putExtra(WebViewActivity.URL, URLConstans.COMPLAINTS));
        // The shadow WebView records the last URL passed to it, which must equal the URL extra.
        assertEquals(URLConstans.COMPLAINTS, shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        click(w, R.id.title_back);
        assertTrue(w.isFinishing());
    }
}
