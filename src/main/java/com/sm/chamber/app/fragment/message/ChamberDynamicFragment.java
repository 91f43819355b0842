/*
 * initView builds the list over mData, which it shares with the adapter, and starts a refresh. The
 * refresh and load-more listeners set page and refreshType and then call onLoadData. onResponse
 * reads refreshType to decide whether the returned page replaces or extends mData, and how the
 * refresh layout is closed. Item taps open a detail page and collect toggles go to the presenter;
 * both look up the item by its adapter position in mData.
 */
package com.sm.chamber.app.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberOppoHomeAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员在商会中发布的商机动态，参数与 UserIntroFragment 相同（chamber_id、user_id、nick_name）
 */
public class ChamberDynamicFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberDynamicFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    private List<Map<String, Object>> mData;
    private ChamberOppoHomeAdapter mAdapter;
    /**
     * Page number starting at 1 and sent to the presenter; a refresh resets it to 1, and a
     * load-more increments it before the request.
     */
    private int page = 1;
    // 0: 空闲, 1: 下拉刷新, 2: 加载更多
    private int refreshType = 0;

    public static ChamberDynamicFragment getInstance() {
        return new ChamberDynamicFragment();
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_t_r;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText(getArguments().getString("nick_name") + "的动态");
        onInitRecyclerView_S(rv_RecyclerView, 2);
        mAdapter = new ChamberOppoHomeAdapter(getActivity(), mData, mListener);
        mAdapter.setOnStateChangeListener(new ChamberOppoHomeAdapter.OnCollectStateChangeListener() {
            @Override
            public void onStateChange(int position, boolean isChecked) {
                try {
                    // The item id is read when the toggle happens, so position must still index
                    // mData; the checked state is sent as "1" or "0".
                    ipresenter.onUpdateCollectState("" + mData.get(position).get("id"), isChecked ? "1" : "0");
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        rv_RecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                refreshType = 2;
                onLoadData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshType = 1;
                onLoadData();
            }
        });
        // Fires the refresh listener, so the first page loads through the same path as a
        // pull-down, with page 1 and refreshType 1.
        refreshLayout.autoRefresh();
    }

    private void onLoadData() {
        try {
            ipresenter.onLoadChamberUserOppo(getArguments().getString("chamber_id"), getArguments().getString("user_id"), page);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        // Responses for other urls are left to the base class; only this endpoint changes the
        // list.
        if (url.equals("api/nichedynamic")) {
            if (refreshType == 1) {
                mData.clear();
            }
            List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("data");
            mData.addAll(list);
            // Example: a load-more for page 3 returns an empty list. page drops back to 2, so the
            // next load-more asks for page 3 again, and the footer switches to its no-more-data
            // state. A refresh clears that state so load-more works again.
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
                refreshLayout.resetNoMoreData();
            } else if (list.size() == 0) {
                page--;
                refreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadmore(100);
            }
            // Reset to idle so a later response is not treated as a refresh. The empty-record view
            // shows only when mData holds no items after this page.
            refreshType = 0;
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("oppo_id", "" + mData.get(position).get("id"));
            onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, bundle);
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        onBack();
    }
}
