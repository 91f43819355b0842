/*
 * Shows a submitted complaint without editing. initView asks ChamberPersenter.getImComplaint for
 * the report_id from the arguments. onResponse renders the returned HTML content in a WebView and
 * turns the attached message list into MessageDBInfo items. Tapping the message row opens
 * SelectReportFragment with state "2" and those items under "data". The inner MyWebClient widens
 * images after each page load and keeps link navigation inside the WebView.
 */
package com.sm.chamber.app.fragment.message.im;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.WebViewTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.entity.MessageDBInfo;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShowReportFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = ShowReportFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.ll_select_msg)
    LinearLayout ll_select_msg;
    @BindView(R.id.wv_WebView)
    WebView wv_WebView;
    private int type = 1; //1实名  2匿名
    private List<String> ids;
    private String details = "";
    /**
     * Messages parsed from the getImComplaint reply; empty until that reply arrives, so a tap
     * before then passes an empty list.
     */
    List<MessageDBInfo> mData;

    public static ShowReportFragment getInstance() {
        ShowReportFragment fragment = new ShowReportFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("投诉举报");
        ids = new ArrayList<>();
        mData = new ArrayList<>();
        WebViewTools.init(wv_WebView, true);
        // 200 doubles the text size relative to the default zoom of 100.
        wv_WebView.getSettings().setTextZoom(200);
        // Set before the request, so the content loaded in onResponse already goes through
        // onPageFinished here.
        wv_WebView.setWebViewClient(new MyWebClient());
        // Depends on report_id in the arguments; the result arrives in onResponse.
        ipresenter.getImComplaint(getArguments().getString("report_id"));
    }

    @OnClick({R.id.ll_back, R.id.ll_select_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                break;
            case R.id.ll_select_msg:
                Bundle bundle = new Bundle();
                bundle.putAll(getArguments());
                bundle.putSerializable("list", (Serializable) ids);
                bundle.putAll(getArguments());
                bundle.putString("state", "2");
                // mData is replaced as a whole in onResponse, so this passes whichever list is
                // current at tap time.
                bundle.putSerializable("data", (Serializable) mData);
                onStartFragment(SelectReportFragment.getInstance(), SelectReportFragment.TAG, bundle);
                break;
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> data) {
        super.onResponse(api, data);
        if (api.equals("api/getImComplaint")) {
            // The reply shape is assumed, not checked: data must be a map with content, message
            // and msg_count.
            Map<String, Object> map = (Map<String, Object>) data.get("data");
            details = map.get("content") + "";
            String str = map.get("content") + "";
            // The HTML is loaded with no base URL and UTF-8 encoding, so relative links have no
            // base to resolve against.
            wv_WebView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
            List<Map<String, Object>> list = (List) map.get("message");
            // The displayed count comes from msg_count, not from the size of the message list.
            tv_msg_num.setText(map.get("msg_count") + "条聊天记录   >");
            mData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MessageDBInfo info = new MessageDBInfo();
                // id is cast to Integer, so the parsed value must be an int; the other fields are
                // stringified, so a missing key becomes "null".
                info.setId((Integer) list.get(i).get("id"));
                info.setMsgid(list.get(i).get("msgid") + "");
                info.setTo_id(list.get(i).get("to_id") + "");
                info.setContent(list.get(i).get("content") + "");
                String phone = list.get(i).get("from_id") + "";
                // Each item gets the fixed type "single_ay", and to_id fills both To_id and
                // Group_id.
                info.setType("single_ay");
                info.setMessage_type(list.get(i).get("type") + "");
                info.setAppend(list.get(i).get("append") + "");
                info.setGroup_id(list.get(i).get("to_id") + "");
                info.setTime(list.get(i).get("created_time") + "");
                info.setUser_id(list.get(i).get("from_id") + "");
                mData.add(info);
            }
        }
    }

    /**
     * Runs a script that sets each img to full width with automatic height, so large images fit
     * the WebView width.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){"
                +
                "var objs = document.getElementsByTagName('img'); "
                +
                "for(var i=0;i<objs.length;i++) "
                +
                "{"
                +
                "var img = objs[i];  "
                +
                "img.style.width = '100%'; img.style.height = 'auto'; "
                +
                "}"
                +
                "})()");
    }

    class MyWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, so images are resized again on each page.
            imgReset(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_show_report;
    }
}
