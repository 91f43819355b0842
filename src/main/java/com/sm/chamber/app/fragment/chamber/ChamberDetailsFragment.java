/*
 * Screen for chamber details that sets only its title text in initView; it creates a
 * ChamberPersenter, but initView makes no presenter call.
 */
package com.sm.chamber.app.fragment.chamber;

import android.widget.TextView;

import butterknife.BindView;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

public class ChamberDetailsFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {


    @BindView(R.id.tv_title)
    TextView tv_title;

    public static final String TAG = ChamberDetailsFragment.class.getName();


    public static ChamberDetailsFragment getInstance() {
        return new ChamberDetailsFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        // A raw ChamberPersenter is returned; the declared return type supplies its generic
        // parameter.
        return new ChamberPersenter();
    }

    @Override
    protected void initView() throws Exception {
        // The layout given by getLayoutId supplies the rest of the screen; initView adds nothing
        // beyond the title.
        tv_title.setText("商会详情");


    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_details;
    }
}
