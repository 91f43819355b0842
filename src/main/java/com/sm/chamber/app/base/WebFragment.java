/*
 * Shows a web page under a title bar, with url, title and type taken from the fragment arguments.
 * The title falls back to the page's own title once loading finishes, and the back button calls
 * onBack. For type 1 an agree button opens CreateChamberFragment.
 */
package com.sm.chamber.app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.WebViewTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.fragment.chamber.CreateChamberFragment;

/**
 * 网页：参数 url，title（没有时用网页标题）；type 为 1 时是创建商会协议，底部可同意后进入创建商会
 */
public class WebFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> implements BaseView {
    /**
     * Tag for this fragment, taken from its full class name.
     */
    public static final String TAG = WebFragment.class.getName();

    public static WebFragment getInstance() {
        return new WebFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_web;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void initView() throws Exception {
        // Relies on the fragment view already existing when initView runs.
        View view = getView();
        final TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        WebView wv_WebView = view.findViewById(R.id.wv_WebView);
        // Arguments must be set before the fragment is shown; without a bundle the next line
        // throws.
        final Bundle bundle = getArguments();
        tv_title.setText(bundle.getString("title", ""));
        WebViewTools.init(wv_WebView, true);
        wv_WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title argument is checked on every page finish. A given title always wins,
                // and a missing one follows the current page, including after in-page navigation.
                if (TextUtils.isEmpty(bundle.getString("title"))) {
                    tv_title.setText(view.getTitle());
                }
            }
        });
        wv_WebView.loadUrl(bundle.getString("url"));
        view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // getInt returns 0 when type is absent, so only an explicit 1 shows and wires the agree
        // button.
        if (bundle.getInt("type") == 1) {
            tv_affirm.setVisibility(View.VISIBLE);
            tv_affirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStartFragment(CreateChamberFragment.getInstance(), CreateChamberFragment.TAG);
                }
            });
        }
    }
}
