// Stand-in for LoadSir (com.kingja.loadsir:loadsir 1.3.x): a state view given by its layout.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    protected abstract int onCreateView();

    public View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
