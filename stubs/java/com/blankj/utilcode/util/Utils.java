// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x): holds the Application the other utils use.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.ActivityThread;
import android.app.Application;

public class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app != null ? app : ActivityThread.currentApplication();
    }
}
