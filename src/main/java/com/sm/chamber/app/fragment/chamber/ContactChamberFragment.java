/*
 * Shows a chamber's contact information as HTML in a WebView, with an edit button unless the
 * screen was opened with type "1". initView reads type and chamber_id from the arguments and asks
 * the presenter for the contact. When the reply tagged "api/chamber/getContact" arrives,
 * onResponse loads its nested HTML into the WebView. After each page finishes loading, MyWebClient
 * rescales the images. The edit button opens EditChamberIntroduceFragment with the same chamber_id
 * and type "3".
 */
package com.sm.chamber.app.fragment.chamber;

import android.os.Bundle;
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
import com.sm.chamber.app.fragment.chamber.manager.EditChamberIntroduceFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.Map;

public class ContactChamberFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.wv_WebView)
    WebView wv_WebView;

    public static final String TAG = ContactChamberFragment.class.getName();
    private String type = "";


    public static ContactChamberFragment getInstance() {
        return new ContactChamberFragment();
    }


    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter();
    }

    @Override
    protected void initView() throws Exception {
        WebViewTools.init(wv_WebView, true);

        // Arguments are required, since getArguments() is used without a null check. Concatenating
        // with "" turns a missing type into the text "null", which still shows the edit button;
        // only the exact string "1" hides it.
        type = getArguments().get("type")+"";
        tv_affirm.setText("编辑");
        tv_affirm.setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);
        // A text zoom of 300 percent renders the HTML text at three times its normal size.
        wv_WebView.getSettings().setTextZoom(300);
        wv_WebView.setWebViewClient(new MyWebClient());
        tv_title.setText("联系商会");

        // The value is read with getSerializable and cast, so chamber_id must have been stored as
        // a String.
        String id = (String) getArguments().getSerializable("chamber_id");
        ipresenter.getContact(id);
    }

    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View view) {
        // Any exception raised in either branch is shown in a dialog instead of propagating.
        Bundle bundle=new Bundle();
        try {
            switch (view.getId()){
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_affirm:
                    bundle.putString("chamber_id", (String) getArguments().getSerializable("chamber_id"));
                    bundle.putString("title", "联系商会");
                    bundle.putString("type", "3");
                    onStartFragment(EditChamberIntroduceFragment.getInstance(), EditChamberIntroduceFragment.TAG, bundle);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        if (tag.equals("api/chamber/getContact")){
            String html="";
            // The HTML sits one level down: data is a map whose own "data" entry holds the markup,
            // and a missing entry becomes the text "null".
            Map<String, Object> datas = (Map<String, Object>) data.get("data");
            html=datas.get("data")+"";
            // A null base URL makes the string load as an inline document.
            wv_WebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        }
    }

    /**
     * Injects a script that sets every img element to 100% width with automatic height, so images
     * fit the WebView's width; MyWebClient calls it each time a page finishes loading.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++) " + "{" + "var img = objs[i];  "
                + "img.style.width = '100%'; img.style.height = 'auto'; " + "}" + "})()");
    }

    class MyWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            imgReset(webView);
        }

        /**
         * Loading the URL here and returning true keeps followed links inside this WebView instead
         * of passing them to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contact_chamber;
    }
}
