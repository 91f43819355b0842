/*
 * Screen that shows a web page in a WebView with a back button that finishes the activity. The
 * page is the privacy policy unless the starting intent carries a "url" extra, and the title stays
 * "隐私政策" either way. There is no presenter.
 */
package com.sm.chamber.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.example.wsq.library.utils.WebViewTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseActivity;

/**
 * 隐私政策全文（隐私弹框里点击《隐私政策》打开），可用 url 参数换成其它网页
 */
public class WebActivity extends BaseActivity {
    public static final String PRIVACY_URL = "http://agreement.example/2023/deal/privacy";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("隐私政策");
        WebView wv_WebView = findViewById(R.id.wv_WebView);
        WebViewTools.init(wv_WebView, true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        wv_WebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        wv_WebView.loadUrl(url == null ? PRIVACY_URL : url);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
