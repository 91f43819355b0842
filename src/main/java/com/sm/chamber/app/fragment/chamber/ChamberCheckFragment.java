/*
 * Shows the review-progress records for one mobile number. initView creates an empty list that it
 * shares with ChamberCheckAdapter, then asks the presenter for the progress records. When the
 * reply tagged "api/chamberschedule" reaches onResponse, the same list is refilled in place.
 * Because the fragment and the adapter hold one list object, mutating that list and calling
 * notifyDataSetChanged is how the rows update. The recycler and the ll_not_record layout swap
 * visibility depending on the list size.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberCheckAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberCheckFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    public static final String TAG = ChamberCheckFragment.class.getName();
    private List<Map<String, Object>> mData;
    private ChamberCheckAdapter mAdapter;

    public static ChamberCheckFragment getInstance() {
        return new ChamberCheckFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("查看审核进度");
        // The adapter keeps this exact list reference, so the list must exist before the adapter
        // is built and is afterwards only cleared and refilled.
        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView, 10);
        mAdapter = new ChamberCheckAdapter(getContext(), mData);
        rv_RecyclerView.setAdapter(mAdapter);


        // Defaults to an empty string when there are no arguments or the arguments lack a
        // user_mobile key.
        String user_mobile = "";
        if (getArguments() != null && getArguments().containsKey("user_mobile")) {
            user_mobile = getArguments().getString("user_mobile");
        }
        ipresenter.onChamberCheckProgress(user_mobile);
    }
    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId()==R.id.ll_back){
            onBack();
        }
    }

    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        if (tag.equals("api/chamberschedule")) {
            // Clearing before adding makes each reply replace the earlier rows rather than append
            // to them.
            mData.clear();
            List<Map<String, Object>> datas = (List<Map<String, Object>>) data.get("data");
            mData.addAll(datas);
            // An empty data list hides the recycler and shows ll_not_record; one or more rows does
            // the reverse.
            rv_RecyclerView.setVisibility(mData.size() != 0 ? View.VISIBLE : View.GONE);
            ll_not_record.setVisibility(mData.size() != 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }
}
