/*
 * Entry screen for adding a business card. onClick tells the bound views apart by id. Back returns
 * through onBack, and tv_open opens BusinessCardOrderFragment with an empty Bundle. Each of the
 * three card buttons opens ShowBusinessCardFragment with its own "type" string. onResponse only
 * passes responses on to the superclass.
 */
package com.sm.chamber.app.fragment.user.card;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.Map;

public class AddBusinessCardFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = AddBusinessCardFragment.class.getName();

    public static AddBusinessCardFragment getInstance() {
        return new AddBusinessCardFragment();
    }


    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("添加名片");
    }


    @OnClick({R.id.ll_back, R.id.tv_open, R.id.tv_affirm,
            R.id.tv_card_basics, R.id.tv_card_advanced, R.id.tv_card_order})
    public void onClick(View view) {
        // A new Bundle per click means a "type" set by one button never carries into the next
        // navigation; tv_open receives it empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                onBack();
                break;
            case R.id.tv_open:
                onStartFragment(BusinessCardOrderFragment.getInstance(), BusinessCardOrderFragment.TAG, bundle);

                break;
            case R.id.tv_card_basics:
                // tv_card_basics sends "1", tv_card_advanced "2" and tv_card_order "3". All three
                // open the same fragment class and differ only in this value.
                bundle.putString("type", "1");
                onStartFragment(ShowBusinessCardFragment.getInstance(), ShowBusinessCardFragment.TAG, bundle);
                break;
            case R.id.tv_card_advanced:
                bundle.putString("type", "2");
                onStartFragment(ShowBusinessCardFragment.getInstance(), ShowBusinessCardFragment.TAG, bundle);
                break;
            case R.id.tv_card_order:
                bundle.putString("type", "3");
                onStartFragment(ShowBusinessCardFragment.getInstance(), ShowBusinessCardFragment.TAG, bundle);

                break;

        }
    }


    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onResponse(String tag, Map<String, Object> resultHashMap) {
        // Adds no handling of its own; every response goes to BaseFragment.
        super.onResponse(tag, resultHashMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_add_card;
    }
}
