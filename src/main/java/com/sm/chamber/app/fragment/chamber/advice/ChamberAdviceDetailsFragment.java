/*
 * Displays one member advice: author name, creation date and HTML content in a WebView. initView
 * sets up the WebView and then takes one of two routes. With an "id" argument, it asks the
 * presenter for the advice and fills the views in onResponse. Otherwise, it renders a "data" map
 * from the arguments directly and hides the time row. MyWebClient keeps link navigation inside the
 * WebView, and after a page finishes it runs a script that fits every img to the page width.
 */
package com.sm.chamber.app.fragment.chamber.advice;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.WebViewTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.Map;

/**
 * 会员献策详情页面
 */
public class ChamberAdviceDetailsFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {


    public static ChamberAdviceDetailsFragment getInstance() {
        return new ChamberAdviceDetailsFragment();
    }

    public static final String TAG = ChamberAdviceDetailsFragment.class.getName();


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_create_people)
    TextView tv_create_people;

    @BindView(R.id.tv_create_time)
    TextView tv_create_time;


    @BindView(R.id.wv_WebView)
    WebView wv_WebView;

    /**
     * Holds the advice fields, taken either from the arguments or from the presenter's response.
     */
    private Map<String, Object> mData;

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }


    @Override
    protected void initView() throws Exception {

        tv_title.setText("会员献策");

        WebViewTools.init(wv_WebView, true);

        // A text zoom of 300 renders text at three times its normal size.
        wv_WebView.getSettings().setTextZoom(300);

        wv_WebView.setWebViewClient(new MyWebClient());

        // One of "id" or "data" must be supplied; with neither, mData is null and the name check
        // below throws.
        if (getArguments().containsKey("id")) {


            ipresenter.getAdvice("" + getArguments().get("id"));

        } else {
            ll_time.setVisibility(View.GONE);
            mData = (Map<String, Object>) getArguments().getSerializable("data");
            // An absent or empty name shows as 匿名 (anonymous). The null check is separate because
            // concatenating null with "" yields the text "null".
            if (mData.get("name") == null || (mData.get("name") + "").equals("")) {
                tv_create_people.setText("匿名");
            } else {
                tv_create_people.setText(mData.get("name") + "");
            }
            String content = mData.get("content") + "";

            // With a null base URL and an explicit MIME type and encoding, content is rendered as
            // inline HTML.
            wv_WebView.loadDataWithBaseURL(null, content, "text/html",
                    "UTF-8", null);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_advice_details;
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            if (view.getId() == R.id.ll_back) {
                onBack();
            }

        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    @Override
    public void onResponse(String api, Map<String, Object> response) {
        super.onResponse(api, response);
        if (api.equals("api/chamber/getAdvice")) {
            mData = (Map<String, Object>) response.get("data");
            // Only this route fills tv_create_time; the argument route hides the whole time row
            // instead.
            tv_create_time.setText(DateUtil.onDateFormat(mData.get("create_time") + "", "yyyy-MM-dd"));
            if (mData.get("name") == null || (mData.get("name") + "").equals("")) {
                tv_create_people.setText("匿名");
            } else {
                tv_create_people.setText(mData.get("name") + "");
            }

            String content = mData.get("content") + "";

            wv_WebView.loadDataWithBaseURL(null, content, "text/html",
                    "UTF-8", null);

        }
    }

    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) { //html加载完成之后，调整图片尺寸
            super.onPageFinished(view, url);

            imgReset(view);
        }
    }

    private void imgReset(WebView webView) {//主要用于图片大于网页页面的时候，让图片按页面大小显示
        // The script sets width 100% and height auto on each img, so a wide image shrinks to the
        // page width while keeping its aspect ratio.
        String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) {var img = objs[i];  " +
                "img.style.width = '100%'; img.style.height = 'auto'; }})()";
        webView.loadUrl(js);
    }
}
