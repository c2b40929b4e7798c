// Stand-in for LoadSir (com.kingja.loadsir:loadsir 1.3.x): holds the registered callbacks and wraps target views.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultSir = new LoadSir();
    private final List<Callback> callbacks = new ArrayList<>();

    public static LoadSir getDefault() {
        return defaultSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target, Callback.OnReloadListener listener) {
        // This stub needs a View target; the library also accepts an Activity, which this cast
        // rejects with a ClassCastException.
        return new LoadService(new LoadLayout((View) target, callbacks, listener));
    }

    public static class Builder {
        private final LoadSir sir = new LoadSir();

        public Builder addCallback(Callback callback) {
            sir.callbacks.add(callback);
            return this;
        }

        public void commit() {
            defaultSir = sir;
        }
    }
}
