/*
 * Shows one HTML page about a chamber in a WebView, under the heading passed as the "title"
 * argument. initView reads the "title" and "chamber_id" arguments and asks the ChamberPersenter
 * for either the description or the rules. onResponse takes the HTML from the nested data map of
 * either reply and loads it into the WebView. MyWebClient keeps link navigation inside the same
 * WebView and, after each page finishes, runs a script that stretches images to full width.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.WebViewTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.Map;

public class AboutChamberDetailsFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.wv_WebView)
    WebView wv_WebView;

    public static final String TAG = AboutChamberDetailsFragment.class.getName();
    private String chamber_id = "";

    public static AboutChamberDetailsFragment getInstance() {
        return new AboutChamberDetailsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_about_chamber_details;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<BaseView>();
    }

    @Override
    protected void initView() throws Exception {
        // The WebViewClient is set after WebViewTools.init, so MyWebClient is the client in place
        // when the response HTML loads.
        WebViewTools.init(wv_WebView, true);
        wv_WebView.getSettings().setTextZoom(300);
        wv_WebView.setWebViewClient(new MyWebClient());
        String title = getArguments().getString("title");
        tv_title.setText(title);
        chamber_id = getArguments().getString("chamber_id");
        // The title also picks the request: position 0 in AboutChamberFragment passes exactly this
        // string and gets the description, while any other title, such as the one from position 1,
        // requests the rules.
        if (title.equals("商会简介")) {
            ipresenter.getDescription(chamber_id);
        } else {
            ipresenter.getRules(chamber_id);
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                break;
            default:
                break;
        }

    }

    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        if (tag.equals("api/chamber/getDescription") || tag.equals("api/chamber/getRules")) {
            System.out.println("获取信息");
            // The HTML sits one level down, so data.get("data") must be a map holding its own
            // "data" entry; a missing inner value becomes the text "null" through the string
            // concatenation.
            String result = "" + ((Map) data.get("data")).get("data");
            System.out.println(result);
            wv_WebView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
        }
    }

    /**
     * Sets every img element to width 100% and height auto by loading a javascript: URL, so images
     * fit the view width and keep their aspect ratio.
     */
    private void imgReset(WebView webView) {
        //字符串拼接
        String js = "javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++) {"
                + "var img = objs[i]; "
                + " img.style.width = '100%'; "
                + "img.style.height = 'auto'; }"
                + "})()";
        webView.loadUrl(js);
    }

    class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true after loadUrl makes this WebView load each clicked link itself
            // instead of passing it to another app.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, so images are resized both in the response HTML and
            // in pages reached through links.
            imgReset(view);
        }
    }
}
