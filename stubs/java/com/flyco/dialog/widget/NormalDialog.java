// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib 1.3.x): the normal alert dialog (two buttons by default).
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public NormalDialog(Context context) {
        super(context);
    }
}
