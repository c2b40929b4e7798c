/*
 * An update-download progress dialog that shows a bar and a percent text.
 */
package com.home.myapplication.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.home.myapplication.R;

/**
 * Shows the progress of the app update download.
 */
public class DialogUpdateApk extends Dialog {
    public DialogUpdateApk(Context context) {
        super(context);
        setContentView(R.layout.dialog_update_apk);
        // Back and outside taps do not close it, so the owner must dismiss it.
        setCancelable(false);
    }

    /**
     * The same value goes to the bar and the text; 42 shows "42%". The bar's default maximum is
     * 100.
     */
    public void setProgress(int progress) {
        ((ProgressBar) findViewById(R.id.pb_update)).setProgress(progress);
        ((TextView) findViewById(R.id.tv_progress)).setText(progress + "%");
    }
}
