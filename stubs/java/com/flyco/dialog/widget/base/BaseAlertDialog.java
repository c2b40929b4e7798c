// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib 1.3.x): title, content and a row of buttons, set by chained setters.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {
    private String title = "", content = "";
    private int btnNum = 2, bgColor = Color.WHITE, titleColor = Color.BLACK, contentColor = Color.DKGRAY;
    private String[] btnTexts = {"取消", "确定"};
    private int[] btnColors = {};
    private OnBtnClickL[] listeners = {};

    public BaseAlertDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T title(String title) { this.title = title; return self(); }

    public T content(String content) { this.content = content; return self(); }

    public T btnNum(int btnNum) { this.btnNum = btnNum; return self(); }

    public T btnText(String... texts) { btnTexts = texts; return self(); }

    public T bgColor(int color) { bgColor = color; return self(); }

    public T titleTextColor(int color) { titleColor = color; return self(); }

    public T contentTextColor(int color) { contentColor = color; return self(); }

    public T btnTextColor(int... colors) { btnColors = colors; return self(); }

    // The i-th listener serves the i-th button; a button without one dismisses.
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // In this stub, title, content and buttons are plain TextViews for NormalDialog and
        // MaterialDialog alike. The library's own layouts, dividers, default colours and widths
        // are not reproduced, so only texts, colours, button count and click routing follow the
        // setters.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        root.addView(text(title, titleColor, 18));
        root.addView(text(content, contentColor, 15));
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < btnNum; i++) {
            TextView button = text(i < btnTexts.length ? btnTexts[i] : "", i < btnColors.length ? btnColors[i] : Color.BLACK, 15);
            button.setGravity(Gravity.CENTER);
            final OnBtnClickL listener = i < listeners.length ? listeners[i] : null;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onBtnClick();
                    else dismiss();
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        setContentView(root);
    }

    private TextView text(String value, int color, int sp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(sp);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
