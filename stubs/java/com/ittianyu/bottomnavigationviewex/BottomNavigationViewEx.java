// Stand-in for BottomNavigationViewEx (com.github.ittianyu:BottomNavigationViewEx 2.0.x): index selection and shifting/animation switches.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    // Equal label sizes: nothing scales or shifts on selection.
    public void enableAnimation(boolean enable) {
        int small = android.R.style.TextAppearance_Material_Caption;
        setItemTextAppearanceInactive(small);
        setItemTextAppearanceActive(enable ? android.R.style.TextAppearance_Material_Body1 : small);
    }

    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }
}
