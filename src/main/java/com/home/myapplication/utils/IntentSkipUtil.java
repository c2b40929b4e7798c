/*
 * Maps a string key to a screen and starts it. The three tab keys post the target tab index on the
 * default EventBus and bring MainActivity forward. The other known keys open their own activity.
 * History and recharge are redirected to login while no token is stored. Unknown keys start
 * nothing.
 */
package com.home.myapplication.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.home.myapplication.api.URLConstans;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.ui.activity.BookGoodRecActivity;
import com.home.myapplication.ui.activity.LoginActivity;
import com.home.myapplication.ui.activity.MainActivity;
import com.home.myapplication.ui.activity.ReadHistoryActivity;
import com.home.myapplication.ui.activity.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens a screen by key: the tabs through MainActivity, the rest directly (login first where the
 * screen needs an account).
 */
public class IntentSkipUtil {

    public static void intentSkipUtil(Context context, String key) {
        Intent intent = new Intent();
        // Switching on a null key throws NullPointerException.
        switch (key) {
            case "bookshelf":
            case "choiceness":
            case "account":
                // Tab indexes: bookshelf is 0, choiceness is 1, account is 3. The event reaches
                // only subscribers registered at the time it is posted.
                EventBus.getDefault().post(new String[]{Constant.EB_TOMAINTAB, key.equals("bookshelf") ? "0" : key.equals("choiceness") ? "1" : "3"});
                intent.setClass(context, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP
                // reuses that instance instead of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case "readhistory":
                intent.setClass(context, ReadHistoryActivity.class);
                break;
            case "recharge":
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.URL, URLConstans.RECHARGE);
                break;
            case "bookgoodrec":
                intent.setClass(context, BookGoodRecActivity.class);
                break;
            default:
                // Unknown keys return here, so nothing is started.
                return;
        }
        // This runs after the switch, so the intent built there is discarded in favour of login.
        // An empty or null token counts as logged out.
        if ((key.equals("readhistory") || key.equals("recharge")) && TextUtils.isEmpty(Constant.TOKEN)) {
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }
}
