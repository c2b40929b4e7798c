/*
 * Shows one of two end-of-reading messages, chosen by an int intent extra. The back arrow closes
 * the screen, and two buttons hand a fixed destination key to IntentSkipUtil.
 */
package com.home.myapplication.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.home.myapplication.R;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.utils.IntentSkipUtil;
import com.home.myapplication.utils.SystemUtil;

/**
 * Description：用户上次阅读的书籍界面
 */
public class LastReadActivity extends BaseActivtiy {

    //titleBar
    @BindView(com.hwly.readjh.R.id.title_back)
    TextView titleBack;
    //背景图片显示
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    //背景文字显示
    @BindView(R.id.tv_bg_msg)
    TextView tvBgMsg;
    /**
     * Intent extra key. A missing extra reads as 0.
     */
    public static final String MLIMIT = "limit";
    private int mLimit;

    @Override
    protected void initLoadBefore() {
        SystemUtil.setTextViewLeftDrawable(titleBack, getResources().getDrawable(R.mipmap.titlebar_back));
        titleBack.setText(getString(R.string.title_back));
        titleBack.setTextSize(16);
    }

    @Override
    protected void initView() {
        mLimit = getIntent().getIntExtra(MLIMIT, 0);
        // A value of 0, which is also the default when the extra is absent, gives the
        // still-updating image and text. Any other value, such as 1, gives the finished-book
        // message.
        if (mLimit == 0) {
            ivBg.setImageResource(R.mipmap.last_read_gengxin);
            tvBgMsg.setText("未完待续哦，作者努力码字中…");
        } else {
            ivBg.setImageResource(R.mipmap.last_read_wanjie);
            tvBgMsg.setText("这本书已经完结啦，感谢您长久的支持~");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({com.hwly.readjh.R.id.title_back, R.id.tv_shucheng, R.id.tv_shujia})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.hwly.readjh.R.id.title_back://返回
                finish();
                break;
            case R.id.tv_shucheng://书城
                // The destination is passed as a plain string key, and IntentSkipUtil interprets
                // that key.
                IntentSkipUtil.intentSkipUtil(this, "choiceness");
                break;
            case R.id.tv_shujia://书架
                IntentSkipUtil.intentSkipUtil(this, "bookshelf");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_last_read;
    }
}
