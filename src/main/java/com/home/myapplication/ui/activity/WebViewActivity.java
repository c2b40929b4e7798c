/*
 * Loads the page named by the URL extra into a WebView and closes the screen on back. The plain
 * WebViewClient keeps link navigation inside the view. The WebChromeClient copies each page title
 * the WebView reports into titleTxt, so the bar follows the page being shown.
 */
package com.home.myapplication.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.home.myapplication.R;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.utils.SystemUtil;

/**
 * Shows the web page given by the URL extra under a title bar with back.
 */
public class WebViewActivity extends BaseActivtiy {
    /**
     * Intent extra key read by initData; the caller must put the page address under it.
     */
    public static final String URL = "url";
    @BindView(com.hwly.readjh.R.id.title_back)
    TextView titleBack;
    @BindView(com.hwly.readjh.R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initLoadBefore() {
        // The back arrow sits left of the back text, which is shown at 16sp.
        SystemUtil.setTextViewLeftDrawable(titleBack, getResources().getDrawable(R.mipmap.titlebar_back));
        titleBack.setText(getString(R.string.title_back));
        titleBack.setTextSize(16);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again for each new page, so the bar tracks the current page.
                titleTxt.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @OnClick(com.hwly.readjh.R.id.title_back)
    public void onClick(View view) {
        // Back only closes the screen; it does not step back through the WebView's own history.
        finish();
    }
}
