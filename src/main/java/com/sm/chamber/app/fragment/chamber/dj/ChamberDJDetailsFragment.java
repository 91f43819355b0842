/*
 * Shows one party-building item, either fetched from the server or taken straight from the
 * fragment arguments as a preview. initView sets up the WebView and, when an "id" argument exists,
 * asks the presenter for one of four requests chosen by the "type" argument. The reply arrives in
 * onResponse, which fills the title, date, publisher and HTML body. Without "id", the same fields
 * are filled at once from the arguments. Every page the WebView finishes loading passes through
 * MyWebClient, which rescales its images to the page width.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.WebViewTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberDJDetailsFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberDJDetailsFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.wv_WebView)
    WebView wv_WebView;
    @BindView(R.id.tv_dj_name)
    TextView tv_dj_name;
    @BindView(R.id.tv_create_people)
    TextView tv_create_people;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    private List<Map<String, Object>> data;
    /**
     * Holds the "data" map from the most recent detail reply handled in onResponse.
     */
    private Map<String, Object> mData;

    public static ChamberDJDetailsFragment getInstance() {
        return new ChamberDJDetailsFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        data = new ArrayList<>();
        // "type" is compared as a string against "0" to "3"; with an id present and any other
        // type, no request is sent and the fields stay empty.
        String type  = getArguments().getString("type");
        WebViewTools.init(wv_WebView, true);
        // Text is drawn at 300 percent of normal size.
        wv_WebView.getSettings().setTextZoom(300);
        wv_WebView.setWebViewClient(new MyWebClient());
        if (getArguments().containsKey("id")) {
            if ("0".equals(type)) {
                ipresenter.getPartyDynamicHome("" + getArguments().get("id"));
            } else if ("2".equals(type)) {
                ipresenter.getPartyDynamic("" + getArguments().get("id"));
            } else if ("1".equals(type)) {
                ipresenter.getPartyConferenceHome("" + getArguments().get("id"));
            } else if ("3".equals(type)) {
                ipresenter.getPartyConference("" + getArguments().get("id"));
            }
        } else {
            //预览页面，直接用参数中的数据填充
            tv_title.setText("预览");
            // String concatenation turns a missing argument into the text "null" instead of
            // throwing, so an absent "title" displays as "null".
            tv_dj_name.setText("" + getArguments().get("title"));
            ImageLoad.setHeader(getActivity(), iv_thumb, "" + getArguments().get("thumb"));
            tv_create_time.setText(DateUtil.onDateFormat("" + getArguments().get("create_time"), "yyyy-MM-dd"));
            tv_create_people.setText("发布人：" + getArguments().get("publisher"));
            String content = "" + getArguments().get("content");
            // The HTML is given inline with a null base URL, so it loads no page address of its
            // own.
            wv_WebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
        // The thumbnail is hidden after either branch. onResponse still loads an image into it for
        // type "0" but never changes its visibility.
        iv_thumb.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            // ll_back is the only id this handler is bound to. Any exception from going back is
            // printed and shown in a dialog rather than thrown.
            if (view.getId() == R.id.ll_back) {
                onBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String interfaces, Map<String, Object> params) {
        super.onResponse(interfaces, params);
        // Both dynamic reply names are handled exactly like the conference branch below: title,
        // optional thumbnail, formatted date, publisher and HTML body.
        if (interfaces.equals("api/chamber/getPartyDynamic") || interfaces.equals("api/chamber/getPartyDynamicDetail")) {
            // Assumes the reply's "data" entry is a map of field names to values.
            mData = (Map<String, Object>) params.get("data");
            tv_dj_name.setText("" + mData.get("title"));
            // The thumbnail is loaded only when the screen was opened with type "0".
            if ("0".equals("" + getArguments().get("type"))) {
                ImageLoad.setHeader(getActivity(), iv_thumb, "" + mData.get("thumb"));
            }
            tv_create_time.setText(DateUtil.onDateFormat("" + mData.get("create_time"), "yyyy-MM-dd"));
            tv_create_people.setText("发布人：" + mData.get("publisher"));
            String content = "" + mData.get("content");
            wv_WebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else if (interfaces.equals("api/chamber/getPartyConference") || interfaces.equals("api/chamber/getPartyConferenceDetail")) {
            mData = (Map<String, Object>) params.get("data");
            tv_dj_name.setText("" + mData.get("title"));
            if ("0".equals("" + getArguments().get("type"))) {
                ImageLoad.setHeader(getActivity(), iv_thumb, "" + mData.get("thumb"));
            }
            tv_create_time.setText(DateUtil.onDateFormat("" + mData.get("create_time"), "yyyy-MM-dd"));
            tv_create_people.setText("发布人：" + mData.get("publisher"));
            String content = "" + mData.get("content");
            wv_WebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Injects a script that sets every img element to 100 percent width with automatic height, so
     * pictures fit the WebView width and keep their aspect ratio.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{"
                + "var img = objs[i];  " +
                "img.style.width = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    /**
     * Reapplies the image resize after every finished page and keeps link navigation inside this
     * WebView.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Runs after each load, so pages reached through links are resized as well.
            imgReset(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here tells the WebView that the app has handled
            // the link, so it is not passed to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_dj_details;
    }
}
