// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib 1.3.x): the material-style alert dialog (two buttons).
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {
    public MaterialDialog(Context context) {
        super(context);
    }
}
