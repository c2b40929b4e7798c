/*
 * Holds app-wide constants and mutable static settings shared across screens: saved-preference
 * keys, the current token, the book cache directory and event name strings.
 */
package com.home.myapplication.constants;

import com.home.myapplication.ui.read.FileUtils;

import java.io.File;

public class Constant {
    public static int THEMETYPE = 0;

    public static final String SP_THEMETYPE = "themetype";
    public static final String SP_SEARCHHISTORY = "searchHistory";
    public static final String SP_TOKEN = "token";
    //做切换渠道
    public static String CHANNEL = "qudao";

    public static String XAUTHCID = "1";

    public static String MIMEI = "000000000000000";
    /**
     * Empty means logged out. The base activity and fragment check it with TextUtils.isEmpty
     * before opening the recharge page.
     */
    public static String TOKEN = "";

    /**
     * Computed once when the class loads, from FileUtils.getCachePath. It ends with a separator so
     * file names can be appended directly.
     */
    public static String BOOK_CACHE_PATH = FileUtils.getCachePath() + File.separator + "book_cache" + File.separator;

    public static final String SIGN = "YOUR_SIGN_KEY";


    //主页Tab选中
    public static final String EB_TOMAINTAB = "主页Tab选中";
    //书库筛选
    public static final String EB_BOOKROOMFILTERREFRESH = "书库筛选";
    //退出登陆
    public static final String EB_NOLOGIN = "退出登陆";
    //登录
    public static final String EB_LOGIN = "登录";
    //通知评分
    public static final String EB_DETAILS_SCORE = "通知评分";
}
