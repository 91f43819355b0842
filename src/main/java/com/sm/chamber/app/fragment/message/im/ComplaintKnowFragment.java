/*
 * Static screen showing complaint guidance. initView only sets the header title, ll_back returns
 * through the function manager, and onResponse adds nothing to the base class handling. A
 * presenter is created, but no request is sent from this screen.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.util.Map;

public class ComplaintKnowFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {

    public static final String TAG = ComplaintKnowFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;

    public static ComplaintKnowFragment getInstance(){
        return new ComplaintKnowFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // The title reads "complaint notice".
        tv_title.setText("投诉须知");
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        try{
            switch (v.getId()){
                case R.id.ll_back:
                    // INTERFACE_BACK is invoked with an empty argument, and the function manager's
                    // handler decides how to go back.
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String key, Map<String, Object> result) {
        super.onResponse(key, result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_complaint_know;
    }
}
