// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x): reads and writes the app's default SharedPreferences.
package com.blankj.utilcode.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * Reads the default SharedPreferences with a new wrapper on each call, unlike the library,
     * which caches a named file.
     */
    public static SPUtils getInstance() {
        return new SPUtils(PreferenceManager.getDefaultSharedPreferences(Utils.getApp()));
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
