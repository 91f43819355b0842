/*
 * A screen for setting the chamber's ad-slot fee. It sets its title text in initView and returns
 * to the previous screen when the back control is tapped. Its views come from
 * layout_fragment_chamber_ad_fee_setting and are attached by ChamberAdFeeFragment_ViewBinding.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

/**
 * @desc 商会广告位费用设置
 */
public class ChamberAdFeeFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = ChamberAdFeeFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Takes no arguments, so any Bundle the screen needs has to be supplied by the caller when it
     * starts the fragment.
     */
    public static ChamberAdFeeFragment getInstance() {
        ChamberAdFeeFragment instance = new ChamberAdFeeFragment();
        return instance;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // Relies on tv_title having already been assigned by the view binding; otherwise this line
        // throws.
        tv_title.setText("设置广告位费用");
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        // Any exception from onBack is printed and its message shown in a dialog, so a failed back
        // tap does not propagate out of the click handler.
        try {
            switch (view.getId()) {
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
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_ad_fee_setting;
    }
}
