/*
 * Starts app-wide services in onCreate: it initialises the utility library, restores the saved
 * token, registers the loading, empty and error page states with LoadSir, and installs a global
 * RxJava error handler. It also keeps the list of live activities that closeAll finishes in one
 * go.
 */
package com.home.myapplication.app;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.callback.EmptyCallback;
import com.home.myapplication.mode.callback.ErrorCallback;
import com.home.myapplication.mode.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadSir;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /**
     * Every living activity; BaseActivtiy adds and removes itself.
     */
    public static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that the utility calls below, such as SPUtils, have the application to
        // work with.
        Utils.init(this);
        // The saved login survives a restart.
        Constant.TOKEN = SPUtils.getInstance().getString(Constant.SP_TOKEN, "");
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .commit();
        // A request still running when its screen closes fails with nobody left to tell; drop it.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // Every other error goes to the thread's uncaught handler, so real bugs still
                // crash as usual.
                if (!(e instanceof UndeliverableException)) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static void closeAll() {
        // Iterates over a copy, so activities that remove themselves from activityList during the
        // loop cannot cause a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }
}
