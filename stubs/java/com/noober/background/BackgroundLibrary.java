// Stand-in for BackgroundLibrary (com.noober.background:core): the app uses none of its attributes.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {
    public static LayoutInflater inject2(Context context) {
        return LayoutInflater.from(context);
    }
}
