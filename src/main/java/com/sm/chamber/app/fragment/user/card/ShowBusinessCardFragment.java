/*
 * Shows a detail screen with a fixed title and a single image, chosen from the "type" string in
 * the fragment arguments and handed to ImageLoad for the ImageView. The presenter is created for
 * the base class, but no response is handled here beyond the base call.
 */
package com.sm.chamber.app.fragment.user.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.Map;

/**
 * 功能：了解详情
 */
public class ShowBusinessCardFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>>
        implements BaseView {

    public static final String TAG = ShowBusinessCardFragment.class.getName();
    public static ShowBusinessCardFragment getInstance() {
        return new ShowBusinessCardFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.imageView)
    ImageView imageView;
    String url="";
    String type="";
    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<BaseView>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("了解详情");
        // The arguments must hold a String under "type". A null value makes the string switch
        // throw NullPointerException, and any value other than "1" to "3" leaves url at its field
        // initializer.
        type=(String) getArguments().get("type");
        switch (type){
            case "1":
                url="https://static.app.example//static/mini/cardDetails/1.png";
                break;
            case "2":
                url="https://static.app.example//static/mini/cardDetails/2.png";
                break;
            case "3":
                url="https://static.app.example//static/mini/cardDetails/3.png";
                break;
        }
        ImageLoad.onImage(getActivity(),imageView,url);
    }


    @Override
    public void onResponse(String apiPath, Map<String, Object> data) {
        super.onResponse(apiPath, data);

    }

    /**
     * Back returns through the base class's onBack().
     */
    @OnClick({R.id.ll_back,R.id.tv_affirm})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_back: {
                onBack();
            }
            break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_show_card;
    }


}
