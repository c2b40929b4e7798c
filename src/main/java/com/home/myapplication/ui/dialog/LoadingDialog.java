package com.home.myapplication.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.home.myapplication.R;

/**
 * A spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
