/*
 * Each getInstance builds a new wrapper over the same private "app_settings" preferences, so every
 * instance sees the same stored values.
 */
package com.home.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings file; it keeps the chosen language (0 system, 1 简体, 2 繁體, 3 English).
 */
public class SPUtil {
    private static final String LANGUAGE = "language";
    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public void saveLanguage(int index) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new index.
        preferences.edit().putInt(LANGUAGE, index).apply();
    }

    public int getSelectLanguage() {
        // 0 when no language has been saved.
        return preferences.getInt(LANGUAGE, 0);
    }
}
