/*
 * Shows a fixed three-row permission menu in a RecyclerView and opens a different fragment for the
 * row that is tapped. Rows are maps with id, name and isNext, rendered by DefaultAdapter, which is
 * handed mListener and reports taps to it with a position. Each target fragment receives this
 * fragment's own arguments Bundle. For position 1, a title and type are also added to that Bundle
 * before it is passed on.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.DefaultAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.manager.MangerMemberFeeFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 商会权限设置
 */
public class ChamberAuthFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = ChamberAuthFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    private DefaultAdapter mAdapter;
    private List<Map<String, Object>> mData;
    private Map<String, Object> curChamber;

    public static ChamberAuthFragment getInstance() {
        ChamberAuthFragment instance = new ChamberAuthFragment();
        return instance;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("商会权限");
        // Row ids equal their list positions 0 to 2, and mListener chooses the target by position,
        // so the order of the add calls below decides which screen each row opens.
        Map<String, Object> mapA = new HashMap<>();
        mapA.put("id", 0);
        mapA.put("name", "设置入会费用");
        mapA.put("isNext", true);
        Map<String, Object> mapB = new HashMap<>();
        mapB.put("id", 1);
        mapB.put("name", "设置入会广告位费用");
        mapB.put("isNext", true);
        Map<String, Object> mapC = new HashMap<>();
        mapC.put("id", 2);
        mapC.put("name", "管理成员会费");
        mapC.put("isNext", true);
        mData.add(mapA);
        mData.add(mapB);
        mData.add(mapC);
        onInitRecyclerView_L(rv_RecyclerView, 1.0F);
        mAdapter = new DefaultAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // The same Bundle object is handed on and written to. The title and type put for
            // position 1 therefore also stay in this fragment's arguments.
            // ChamberFeeSettingFragment additionally reads a serializable "chamber" map from it,
            // so the arguments must already carry one.
            Bundle bundle = getArguments();
            if (position < 2) {
                if (position == 0) {
                    onStartFragment(ChamberFeeYearFragment.getInstance(), ChamberFeeYearFragment.TAG, bundle);
                } else {
                    // Only position 1 reaches this branch, so the ad-fee title is used and type
                    // becomes 1. ChamberFeeSettingFragment shows that title and sends the type as
                    // a string when loading and saving fees.
                    bundle.putString("title", position == 0 ? "设置入会费" : "设置广告位费用");
                    bundle.putInt("type", position);
                    onStartFragment(ChamberFeeSettingFragment.getInstance(), ChamberFeeSettingFragment.TAG, bundle);
                }
            }
            else if (position == 2) {
                onStartFragment(MangerMemberFeeFragment.getInstance(), MangerMemberFeeFragment.TAG, bundle);
            }
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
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
        return R.layout.layout_fragment_t_r;
    }
}
