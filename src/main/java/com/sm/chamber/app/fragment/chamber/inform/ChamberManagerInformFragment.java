/*
 * Lists the chamber's notices for management, with the same paging flow as the member notice list:
 * pulling down reloads page one, and pulling up requests the next page through the presenter.
 * Replies come back through onResponse for api/chamberNoticeList, or through loadFail. curPage and
 * refreshType link each request to its reply. Unlike the member list, this one empties itself
 * before reloading when its visibility changes. Its detail screen receives state "2".
 */
package com.sm.chamber.app.fragment.chamber.inform;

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
import com.sm.chamber.app.adapter.ManagerInformAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 通知管理
public class ChamberManagerInformFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberManagerInformFragment.class.getName();
    public static ChamberManagerInformFragment getInstance() { return new ChamberManagerInformFragment(); }

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.rv_RecyclerView) RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record) LinearLayout ll_not_record;

    private ManagerInformAdapter mAdapter;
    /**
     * Rows shown by the adapter; a refresh replaces them and a load-more appends to them.
     */
    private List<Map<String, Object>> mData;

    /**
     * Page last requested; it goes back down when a load-more fails or returns nothing, so the
     * same page is asked for again.
     */
    private int curPage = 1;
    private int refreshType = 0; // 0:无 1:下拉刷新 2:上拉加载更多

    @Override
    protected MessagePresenter<BaseView> createPresenter() { return new MessagePresenter<>(); }
    @Override
    protected int getLayoutId() { return R.layout.layout_fragment_refresh_t_r; }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();

        tv_title.setText("通知管理");

        // The list's layout must be set up before the adapter is attached.
        onInitRecyclerView_L(rv_RecyclerView, 5.0F);
        mAdapter = new ManagerInformAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        onRefreshLayout();

        // Runs the refresh listener set just above, so page one loads straight away.
        refreshLayout.autoRefresh(); // 自动刷新
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clearing first means stale rows never show while the new first page loads; this runs on
        // both hide and show.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh(); // 自动刷新
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.ll_back:
                onBack();
                break;
        }
    }

    private void onRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging from the first page.
                curPage = 1;
                refreshType = 1;
                onLoadChamberNotices();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and undone in loadFail or
                // onResponse if nothing arrives.
                ++curPage;
                refreshType = 2;
                onLoadChamberNotices();
            }
        });
    }
    // 加载商会通知列表
    private void onLoadChamberNotices(){
        try {
            // If the presenter call throws, it is turned into loadFail so the animation stops and
            // the page number is restored.
            ipresenter.onLoadChamberManagerInform(curPage);
        } catch (Exception e) {
            e.printStackTrace();
            loadFail(e.getMessage());
        }
    }

    @Override
    public void loadFail(String api_url) {
        super.loadFail(api_url);
        // Only a failed load-more lowers curPage; for example, if page 2 fails, it returns to 1.
        if (refreshLayout.isLoading()){ refreshLayout.finishLoadmore(); --curPage; }
        else if (refreshLayout.isRefreshing()){ refreshLayout.finishRefresh(); }

        // Leaves the views alone when no request is pending, such as a failure after the request
        // state was already cleared.
        if (refreshType != 0){
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public void onResponse(String url, Map<String, Object> map) {
        super.onResponse(url, map);

        if (url.equals("api/chamberNoticeList")){
            // Rows are read from data.data in the reply; any other shape throws a cast or null
            // error.
            List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) map.get("data")).get("data");

            // On refresh the old rows are dropped, so page one replaces them instead of being
            // added to them.
            if (refreshType == 1){ mData.clear(); }
            mData.addAll(list);

            if (refreshType == 1){
                refreshLayout.finishRefresh(100);
                // Lets load-more run again after an earlier empty page had switched it off.
                refreshLayout.resetNoMoreData();
            }
            else if (list.size() == 0){
                // No rows means no further pages: curPage steps back (3 becomes 2) and load-more
                // stays disabled until the next refresh.
                --curPage;
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
            else {
                refreshLayout.finishLoadmore(100);
            }
            // Resetting here keeps a late loadFail from changing the views.
            refreshType = 0;

            // The empty view shows only when no rows were loaded at all.
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);

            mAdapter.notifyDataSetChanged();
        }
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // Updates the row's read flag locally before redrawing, so it shows at once.
            mData.get(position).put("is_read","1");
            mAdapter.notifyDataSetChanged();
            try {
                // A missing id is sent as the string "null".
                ipresenter.setNoticeRead(mData.get(position).get("id")+"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Sends state "2" with the tapped row; the member notice list sends "1".
            Bundle bundle = new Bundle(); bundle.putString("state", "2"); bundle.putSerializable("data", (Serializable)mData.get(position));
            onStartFragment(InformDetailFragment.getInstance(), InformDetailFragment.TAG, bundle);
        }
    };
}
