// Stand-in for LoadSir (com.kingja.loadsir:loadsir 1.3.x): switches a registered view between content and states.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {
    private final LoadLayout layout;

    LoadService(LoadLayout layout) {
        this.layout = layout;
    }

    /**
     * Runs on the calling thread, whereas LoadSir posts the switch to the main thread when called
     * from another.
     */
    public void showCallback(Class<? extends Callback> callback) {
        layout.show(layout.viewOf(callback));
    }

    public void showSuccess() {
        layout.show(layout.success);
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(layout.getContext(), layout.viewOf(callback));
        return this;
    }

    public LoadLayout getLoadLayout() {
        return layout;
    }
}
