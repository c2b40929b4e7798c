/*
 * LoadSir state that inflates the loading_empty layout; App registers it at startup.
 */
package com.home.myapplication.mode.callback;

import com.home.myapplication.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.loading_empty;
    }
}
