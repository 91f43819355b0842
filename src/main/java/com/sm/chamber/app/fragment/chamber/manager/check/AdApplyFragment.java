/*
 * Shows the recommendation-slot applications for one chamber, which it reads from the "chamber"
 * map in the fragment arguments. initView creates the list, the adapter and the title. Each time
 * the fragment becomes visible, onVisible empties the list and asks the presenter for fresh
 * entries by chamber_id. onResponse appends the rows from an "api/checkbannerlist" reply and
 * switches between the list and the empty-state view. Tapping a row opens OppoDetailsFragment with
 * that row's id and oppo_id. mData is the one list shared by the adapter, the reply handler and
 * the click listener.
 */
package com.sm.chamber.app.fragment.chamber.manager.check;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.BannerApplyAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推荐位
 * */
public class AdApplyFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = AdApplyFragment.class.getName();
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Map<String, Object>> mData;
    private BannerApplyAdapter mAdapter;
    private Map<String, Object> curChamber;


    public static AdApplyFragment getInstance() {
        AdApplyFragment fragment = new AdApplyFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("推荐位申请");
        onInitRecyclerView_L(rv_RecyclerView, 5);
        // The arguments must hold a serializable Map under "chamber". onVisible reads curChamber
        // again, so it has to be set here before the fragment first becomes visible.
        curChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        mAdapter = new BannerApplyAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Clearing before the request means a revisit replaces the old rows instead of adding
        // duplicates when the reply arrives.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        try {
            // The id is turned into text with + "", so a missing chamber_id is sent as the string
            // "null".
            ipresenter.onApplyRecommendList(curChamber.get("chamber_id") + "");
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    @OnClick({R.id.ll_back})
    public void OnClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResponse(String type, Map<String, Object> data) {
        super.onResponse(type, data);
        if (type.equals("api/checkbannerlist")) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
            // Rows are appended, not replaced; the clear in onVisible is what keeps the list from
            // growing on each visit.
            mData.addAll(list);
            onChangeData();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onChangeData() {
        // Exactly one of the two views is shown: the no-record layout when there are zero rows,
        // the list otherwise.
        ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);

    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        public void onListener(final int position, View v) {
            Bundle bundle = new Bundle();
            // The details page gets fixed values type 1 and check_type 2 along with the tapped
            // row's ids. Each id is stringified, so a missing key arrives as "null".
            bundle.putInt("type", 1);
            bundle.putInt("check_type", 2);
            bundle.putString("id", mData.get(position).get("id") + "");
            bundle.putString("oppo_id", mData.get(position).get("oppo_id") + "");
            onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, bundle);
        }
    };

    /**
     * 布局视图ID
     **/
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }
}
