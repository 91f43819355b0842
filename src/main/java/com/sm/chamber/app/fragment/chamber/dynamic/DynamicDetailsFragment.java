/*
 * Shows one chamber news item: its title, cover, date, publisher and HTML content in a WebView.
 * initView picks a source from its arguments. With an id and type "1" or "2" it asks the presenter
 * for the item, and onResponse renders the reply. Otherwise it renders the bundle fields directly
 * as a preview, which is what AddDynamicFragment's preview button sends. After each page load the
 * WebView client scales every image to the page width.
 */
package com.sm.chamber.app.fragment.chamber.dynamic;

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

public class DynamicDetailsFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = DynamicDetailsFragment.class.getName();

    public static DynamicDetailsFragment getInstance() {
        return new DynamicDetailsFragment();
    }
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dj_name)
    TextView tv_dj_name;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_create_people)
    TextView tv_create_people;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.wv_WebView)
    WebView wv_WebView;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_dj_details;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    private List<Map<String, Object>> data;
    @Override
    protected void initView() throws Exception {
        data = new ArrayList<>();
        if (getArguments().containsKey("title")){
            tv_title.setText(getArguments().getString("title"));
        }
        WebViewTools.init(wv_WebView,true);
        // Text zoom is a percentage, so 300 shows the HTML text at three times its default size.
        wv_WebView.getSettings().setTextZoom(300);
        wv_WebView.setWebViewClient(new MyWebClient());
        // An id with a type other than "1" or "2" falls through to the preview branch, which then
        // reads title, thumb and the other fields from the arguments.
        if (getArguments().containsKey("id") && getArguments().get("type").equals("1")) {
            ipresenter.getDynamicHome(getArguments().get("id")+"");
        } else if (getArguments().containsKey("id") && getArguments().get("type").equals("2")) {
            ipresenter.getDynamic(getArguments().get("id")+"");
        }else {
            tv_title.setText("预览");
            tv_dj_name.setText(getArguments().get("title") + "");
            ImageLoad.setHeader(getActivity(), iv_thumb, getArguments().get("thumb") + "");
            tv_create_time.setText(DateUtil.onDateFormat(getArguments().get("create_time") + "", "yyyy-MM-dd"));
            tv_create_people.setText("发布人：" + getArguments().get("publisher"));
            String content = getArguments().get("content")+"";
            // With a null base URL the content string is loaded directly as HTML.
            wv_WebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
    @OnClick({R.id.ll_back})
    public void onClick(View V) {
        try {
            Bundle bundle = new Bundle();
            switch (V.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> result) {
        super.onResponse(api, result);
        // Both endpoints' replies are read from "data" with the same keys, so this one branch
        // renders either.
        if (api.equals("api/chamber/getDynamic") ||api.equals("api/chamber/getDynamicDetail") ) {
            mData = ((Map<String, Object>) result.get("data"));
            tv_dj_name.setText(mData.get("title") + "");
            ImageLoad.setHeader(getActivity(), iv_thumb, mData.get("thumb") + "");
            tv_create_time.setText(DateUtil.onDateFormat(mData.get("create_time") + "", "yyyy-MM-dd"));
            tv_create_people.setText("发布人：" + mData.get("publisher"));
            String content=mData.get("content") + "";

            wv_WebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Holds the last item received by onResponse.
     */
    private Map<String,Object>mData;
    //图片适配
    private void imgReset(WebView wv_WebView) {
            //加载js获取所有图片标签并为其匹配手机屏幕宽度
       wv_WebView.loadUrl("javascript:(function(){" +
               "var objs = document.getElementsByTagName('img'); " +
               "for(var i=0;i<objs.length;i++) " +
               "{" +
               "var img = objs[i];  " +
               "img.style.width = '100%'; " +
               "img.style.height = 'auto'; " +
               "}" +
               "})()");
    }

    //设置我们自己的WebViewClient（这是一个帮助WebView处理各种通知和请求事件的类）
     class MyWebClient extends WebViewClient {
        /**
         * Runs again after every finished load, including followed links, so images on each new
         * page are also resized to fit.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset(view);
        }
        /**
         * Links open inside this WebView; returning true tells WebView that the URL has been
         * handled here and not by another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
