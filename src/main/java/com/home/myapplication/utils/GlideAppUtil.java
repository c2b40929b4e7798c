package com.home.myapplication.utils;

import android.content.Context;
import android.widget.ImageView;

import com.home.myapplication.app.GlideApp;

public class GlideAppUtil {
    /**
     * The placeholder shows while loading and stays when the url is empty or fails.
     */
    public static void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
