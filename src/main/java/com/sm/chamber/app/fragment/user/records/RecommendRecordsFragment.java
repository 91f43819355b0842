/*
 * Shows the user's banner records as a paged list with pull-to-refresh and load-more. page and
 * refreshType record which list request is in flight. onResponse for "api/mybanner" replaces the
 * rows on refresh or appends them on load-more, ends the matching loading state and switches
 * between the list and the empty view. loadFail rolls back a failed load-more. Row actions open
 * opportunity details or the payment screen with the row's data.
 */
package com.sm.chamber.app.fragment.user.records;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.wsq.library.mvp.view.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.RecommendRecordsAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.fragment.pay.RecommendPayFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类说明
 * 推荐广告位记录
 */
public class RecommendRecordsFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = RecommendRecordsFragment.class.getName();

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    /**
     * This list is handed to the adapter. The fragment only clears and appends to it, then calls
     * notifyDataSetChanged.
     */
    private List<Map<String, Object>> mData;
    private RecommendRecordsAdapter mAdapter;
    /**
     * 1-based page number; it is raised before a load-more request and reset to 1 on refresh.
     */
    private int page = 1;
    // 0: 空闲, 1: 下拉刷新, 2: 加载更多
    private int refreshType = 0;

    public static RecommendRecordsFragment getInstance() {
        return new RecommendRecordsFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_include_refresh_rv;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView, 10.0F);
        mAdapter = new RecommendRecordsAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        //刷新
        onInitRefresh();
        // Listeners are set first so the automatic refresh goes through onRefresh and loads page
        // 1.
        refreshLayout.autoRefresh();
    }

    private void onInitRefresh() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the load fails, loadFail lowers it
                // again, and so does an empty reply in onResponse. For example, 3 becomes 4, and
                // an empty reply sets it back to 3.
                page++;
                refreshType = 2;
                try {
                    ipresenter.onLoadMyBannerRecords(page);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                refreshType = 1;
                try {
                    ipresenter.onLoadMyBannerRecords(page);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);
        // Which loading state to end is read from the layout. Only a failed load-more undoes the
        // page increment.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            page--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // refreshType is nonzero only while a list request is pending. Failures of other requests
        // therefore leave the visibility of the list and empty view alone.
        if (refreshType != 0) {
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> data) {
        super.onResponse(api, data);
        if (api.equals("api/mybanner")) {
            // Old rows are cleared only when the refresh reply arrives, so they stay on screen
            // during the pull.
            if (refreshType == 1) {
                mData.clear();
            }
            // The "data" value is used as a list of row maps; a null here would throw in addAll,
            // and this method has no catch.
            List<Map<String, Object>> rows = (List<Map<String, Object>>) data.get("data");
            mData.addAll(rows);
            if (refreshType == 1) {
                // Ends the refresh after a 100 ms delay and clears any no-more-data state left by
                // an earlier load-more.
                refreshLayout.finishRefresh(100);
                refreshLayout.resetNoMoreData();
            } else if (rows.size() == 0) {
                page--;
                refreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadmore();
            }
            // Resetting to idle here is what lets a later loadFail skip the visibility update.
            refreshType = 0;
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    RecommendRecordsAdapter.OnItemMenuClickListener mListener = new RecommendRecordsAdapter.OnItemMenuClickListener() {

        @Override
        public void onLookDetails(int aItemPosition, Map<String, Object> aItemObject) {
            // Only rows whose type reads "1" open the opportunity details. Other rows do nothing,
            // and the details screen is opened with type 0.
            if ("1".equals(aItemObject.get("type") + "")) {
                Bundle bundle = new Bundle();
                bundle.putString("oppo_id", aItemObject.get("oppo_id") + "");
                bundle.putInt("type", 0);
                onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, bundle);
            }
        }

        @Override
        public void onGoPay(int aItemPosition, Map<String, Object> aItemObject) {
            Bundle bundle = new Bundle();
            // The whole row map is passed on; the cast throws ClassCastException if the map's
            // class is not Serializable.
            bundle.putSerializable("data", (Serializable) aItemObject);
            onStartFragment(RecommendPayFragment.getInstance(), RecommendPayFragment.TAG, bundle);
        }

        @Override
        public void onSoldOut(int aItemPosition, Map<String, Object> aItemObject) {

        }

        @Override
        public void onReCall(int aItemPosition, Map<String, Object> aItemObject) {

        }
    };

}
