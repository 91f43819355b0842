/*
 * Shows a paged list of one chamber's notices and opens a detail screen when a row is tapped.
 * Pull-to-refresh resets curPage to 1 and sets refreshType to 1, load-more increments curPage and
 * sets refreshType to 2, and both then call onLoadChamberNotices. The presenter's reply comes back
 * in onResponse for "api/notices", which replaces or appends rows in mData (the list the adapter
 * shows), settles the refresh layout and switches between the list and the empty view. loadFail
 * undoes the page step of a failed load-more and settles the same views. initView must run first
 * because it creates mData and the adapter and starts the first load.
 */
package com.sm.chamber.app.fragment.chamber.notify;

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
import com.sm.chamber.app.adapter.MessageAfficheAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberNotifyFragment extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {
    public static final String TAG = ChamberNotifyFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    /**
     * The adapter holds this same list, so rows are cleared and added in place and become visible
     * only after notifyDataSetChanged.
     */
    private List<Map<String, Object>> mData;
    private MessageAfficheAdapter mAdapter;
    /**
     * One-based page number sent with each request; it is stepped back after a failed or empty
     * load-more so the next attempt asks for the same page again.
     */
    private int curPage = 1;
    /**
     * Set back to 0 after every response or failure; loadFail uses a non-zero value to tell that a
     * request was in flight.
     */
    private int refreshType = 0;//0为默认，1刷新，2加载

    public static ChamberNotifyFragment getInstance() {
        return new ChamberNotifyFragment();
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }


    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("商会公告");

        onInitRecyclerView_L(rv_RecyclerView, 5);

        // The adapter gets the shared mData, the row listener and the "chamber_name" argument;
        // getArguments() must be non-null here.
        mAdapter = new MessageAfficheAdapter(getActivity(), mData, mListener, getArguments().getString("chamber_name"));
        rv_RecyclerView.setAdapter(mAdapter);

        onRefreshLayout();
        // Fires the refresh listener registered just above, so the first page goes through the
        // same path as a manual pull; the listeners must be set before this call.
        refreshLayout.autoRefresh();
    }

    /**
     * which is the tapped row's position in mData; its map is handed to NotifyDetailFragment under
     * "data", and the Serializable cast holds only if that map object is Serializable.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int which, View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) mData.get(which));
            onStartFragment(NotifyDetailFragment.getInstance(), NotifyDetailFragment.TAG, bundle);
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBack();
                break;
        }
    }

    private void onRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                curPage = 1;
                refreshType = 1;
                onLoadChamberNotices();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onResponse or loadFail undoes it when
                // the page is empty or the load fails.
                curPage++;
                refreshType = 2;
                onLoadChamberNotices();
            }
        });
    }

    /**
     * Asks for page curPage of the chamber named by the "chamber_id" argument; the result arrives
     * in onResponse or loadFail.
     */
    private void onLoadChamberNotices() {
        try {
            ipresenter.onLoadChamberNotices(getArguments().getString("chamber_id"), curPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);
        // Example: a load-more from page 2 raised curPage to 3; on failure it drops back to 2, so
        // the next load-more asks for page 3 again.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // The visibility is updated only when a refresh or load-more was pending, so the empty
        // view appears if no rows are held.
        if (refreshType != 0) {
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(String requestId, Map<String, Object> obj) {
        super.onResponse(requestId, obj);
        // Replies to other request ids pass through this method unchanged.
        if (requestId.equals("api/notices")) {
            // Expects "data" to hold a list of row maps.
            List<Map<String, Object>> reData = (List<Map<String, Object>>) obj.get("data");
            // A refresh replaces all rows, while a load-more (or an untagged reply) appends to
            // them.
            if (refreshType == 1) {
                mData.clear();
            }
            mData.addAll(reData);
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
                // Re-enables load-more in case an earlier empty page marked the list as ended.
                refreshLayout.resetNoMoreData();
            } else {
                // An empty page on load-more means the end: if page 4 comes back empty, curPage
                // returns to 3 and the footer shows that there is no more data.
                if (reData.size() == 0) {
                    curPage--;
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(100);
                }
            }
            refreshType = 0;
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_t_r;
    }
}
