/*
 * Defines the MVP pair. A presenter attaches to a view and lets go of it. A view offers LoadSir
 * page states and a lifecycle transformer that ends requests with the screen.
 */
package com.home.myapplication.base;

import android.view.View;

import com.kingja.loadsir.core.LoadService;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseContract {
    interface Basepresenter<T extends Baseview> {
        void attachview(T view);

        void destroyview();
    }

    interface Baseview {
        LoadService showLoading(View contentView);

        void showSuccess();

        void showEmpty();

        void showError();

        <V> LifecycleTransformer<V> bindToLife();
    }
}
