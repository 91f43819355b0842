/*
 * Lists the review categories for a chamber and opens the matching review page when a row is
 * tapped. initView sets up the list and adapter, then passes the "chamber" map from the arguments
 * to the presenter's onGetCheckAuthList. onResponse appends the rows of a reply typed "1" and
 * refreshes the adapter. The click listener picks a page from the row's integer id and forwards
 * this fragment's own arguments, so every sub-page can read the same "chamber" entry.
 */
package com.sm.chamber.app.fragment.chamber.manager.check;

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
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 审核列表
 * */
public class ChamberCheckFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = ChamberCheckFragment.class.getName();
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private List<Map<String, Object>> mData;
    private DefaultAdapter mAdapter;


    public static ChamberCheckFragment getInstance() {
        ChamberCheckFragment fragment = new ChamberCheckFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("审核");
        onInitRecyclerView_L(rv_RecyclerView, 0);
        mAdapter = new DefaultAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // The request is made once, when the view is built, not on each return to this page.
        ipresenter.onGetCheckAuthList((Map<String, Object>) getArguments().getSerializable("chamber"));
    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResponse(String type, Map<String, Object> data) {
        super.onResponse(type, data);
        if (type.equals("1")) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
            // Rows are appended to whatever is already in the list rather than replacing it.
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }


    OnRecyclerListener mListener = new OnRecyclerListener() {
        public void onListener(final int position, View v) {
            // The cast needs "id" to hold an Integer. Ids 0, 1 and 2 open the member,
            // supply-demand and recommendation-slot review pages; any other value does nothing.
            // For example, a row with id 2 opens AdApplyFragment, which then reads "chamber" from
            // the forwarded arguments.
            int mType = (int) mData.get(position).get("id");
            switch (mType) {
                case 0://新会员申请
                    onStartFragment(UserApplyFragment.getInstance(), UserApplyFragment.TAG, getArguments());
                    break;
                case 1://供需申请
                    onStartFragment(OppoApplyFragment.getInstance(), OppoApplyFragment.TAG, getArguments());
                    break;
                case 2://推荐位申请
                    onStartFragment(AdApplyFragment.getInstance(), AdApplyFragment.TAG, getArguments());
                    break;
            }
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
