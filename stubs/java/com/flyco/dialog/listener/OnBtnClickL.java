// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib 1.3.x): a dialog button's action.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
