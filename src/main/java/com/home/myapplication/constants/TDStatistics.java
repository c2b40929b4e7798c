/*
 * Collects the event id strings reported to the TCAgent analytics SDK, grouped by screen, plus a
 * helper that sends one event with optional channel and position parameters. Callers pass one of
 * these ids to onEvent. onEvent adds each parameter to the report only when it is non-empty.
 */
package com.home.myapplication.constants;

import android.content.Context;
import android.text.TextUtils;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class TDStatistics {
    //主页
    public static final String HOME = "home";
    public static final String HOME_ICON = "home_icon";//导航
    public static final String HOME_BANNER = "home_banner";//轮播
    public static final String HOME_MAN = "home_man";//男生
    public static final String HOME_WOWEN = "home_wowen";//女生
    public static final String HOME_BOOK = "home_book";//免费书库
    public static final String HOME_CHOICE = "home_choice";//更多精选
    public static final String HOME_SEARCH = "home_search";//搜索
    public static final String HOME_SIGN = "home_sign";//签到

    //书架
    public static final String BOOKSHELF = "bookshelf";
    public static final String BOOSHELF_BOOKRECENT_FASTENTER = "booshelf_bookrecent_fastenter";//快速进入
    public static final String BOOKSHELF_OPENBOOK = "bookshelf_openbook";//打开图书
    public static final String BOOKSHELF_RECENT = "bookshelf_recent";//开始阅读
    public static final String BOOKSHELF_SIGN = "bookshelf_sign";//签到

    //我
    public static final String USER = "user";
    public static final String USER_LOGIN = "user_login";//登录
    public static final String USER_VIP = "user_vip";//VIP
    public static final String USER_RECHARGE = "user_recharge";//充值
    public static final String USER_SIGN = "user_sign";//日常签到


    // 排行榜
    public static final String RANKINGLIST = "rankinglist";
    public static final String RANKINGLIST_CLICK = "rankinglist_click";//全部排行榜
    public static final String RANKINGLIST_BOOK_CLICK = "rankinglist_book_click";//点击排行榜图书
    public static final String RANKINGLIST_WOMEN = "rankinglist_women";//免费排行榜女生
    public static final String RANKINGLIST_MAN = "rankinglist_man";//免费排行榜男生
    public static final String RANKINGLIST_HOT = "rankinglist_hot";//免费排行榜热销榜
    public static final String RANKINGLIST_COLLECT = "rankinglist_collect";//免费排行榜收藏榜


    // 书籍详情
    public static final String BOOKDEATIL = "bookdeatil";
    public static final String BOOKDEATIL_ADDBOOKSHELF = "bookdeatil_addbookshelf";//加入书架
    public static final String BOOKDEATIL_READ = "bookdeatil_read";//开始阅读

    // 登录界面
    public static final String LOGINPAGE = "loginpage";
    public static final String LOGIN_SENDCODE = "login_sendcode";//发送验证码
    public static final String LOGIN_CLICK = "login_click";//登录按钮


    /**
     * 统计事件，channel 和 position 为空时不上报对应参数
     */
    public static void onEvent(Context context, String eventId, String channel, String position) {
        // A fresh map is built per call, and keys are added only for non-empty values.
        // onEvent(ctx, HOME_BANNER, null, "2") sends {position=2}; passing both empty sends an
        // empty map.
        Map<String, String> kv = new HashMap<String, String>();
        if (!TextUtils.isEmpty(channel)) {
            kv.put("channel", channel);
        }
        if (!TextUtils.isEmpty(position)) {
            kv.put("position", position);
        }
        // The label argument is always null here, so events are told apart only by eventId and the
        // map.
        TCAgent.onEvent(context, eventId, null, kv);
    }
}
