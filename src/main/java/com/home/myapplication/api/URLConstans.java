package com.home.myapplication.api;

/**
 * Server addresses. HOST is the one setting (system property "app.host"); every URL is built on it.
 */
public class URLConstans {
    public static String HOST = System.getProperty("app.host", "http://localhost:8866/");
    public static String AREACODE = HOST + "api/areacode";
    public static String RECHARGE = HOST + "web/recharge";
    public static String RECHARGEMEMBER = HOST + "web/member";
    public static String ACTSIGN = HOST + "web/sign";
    public static String ABOUTUS = HOST + "web/about";
    public static String COMPLAINTS = HOST + "web/complaints";
    public static String AGREEMENT = HOST + "web/agreement";
}
