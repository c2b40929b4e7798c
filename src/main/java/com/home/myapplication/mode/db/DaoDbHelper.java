package com.home.myapplication.mode.db;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The reader's greenDAO session, opened on the database of the current application.
 */
public class DaoDbHelper {
    private static final DaoDbHelper INSTANCE = new DaoDbHelper();
    private Application mApp;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoSession mSession;

    public static DaoDbHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Re-opens when the application changed since the last open (each Robolectric test has its own).
     */
    public synchronized DaoSession getSession() {
        if (mApp != Utils.getApp()) {
            if (mHelper != null) {
                mHelper.close();
            }
            mApp = Utils.getApp();
            mHelper = new DaoMaster.DevOpenHelper(mApp, "book_record.db");
            mSession = new DaoMaster(mHelper.getWritableDb()).newSession();
        }
        return mSession;
    }
}
