/*
 * Paged list of a chamber's party-building conferences. A status argument of "0" selects the
 * read-only adapter and hides the add button; any other value selects the editing adapter with
 * delete and re-edit actions. Both adapters share mData; pull-to-refresh and load-more set curPage
 * and refreshType and call getPartyConferences, and onResponse merges the page into mData,
 * finishes the refresh control and switches between the list and the empty view. A successful
 * delete, and any show or hide of the fragment, clears the list and triggers an automatic refresh.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.DJConferenceAdapter;
import com.sm.chamber.app.adapter.DJEditConferenceAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.constant.ResponseKey;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 党建列表
 */
public class ChamberDJConferenceListFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    public static final String TAG = ChamberDJConferenceListFragment.class.getName();

    private DJConferenceAdapter mAdapter;
    private List<Map<String, Object>> mData;
    /**
     * Page number starting at 1; load-more increments it before the request, and a failure or an
     * empty page rolls it back.
     */
    private int curPage = 1;
    private int refreshType = 0;//0-默认  1-刷新  2-加载更多
    private String status = "";
    private DJEditConferenceAdapter adapter;

    public static ChamberDJConferenceListFragment getInstance() {
        return new ChamberDJConferenceListFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_dj_conference;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        status = getArguments().getString("status");
        tv_title.setText(getArguments().getString("title"));
        tv_affirm.setText("新增");
        // Status "0" hides the add button, so adding is only possible from the editing list.
        tv_affirm.setVisibility("0".equals(status) ? View.GONE : View.VISIBLE);
        onInitRecyclerView_L(rv_RecyclerView, 10);
        // Both adapters wrap the same mData list, so whichever one is attached shows the changes
        // after a notify.
        mAdapter = new DJConferenceAdapter(getActivity(), mData, mListener);
        adapter = new DJEditConferenceAdapter(getActivity(), mData, mListener);
        if ("0".equals(status)) {
            rv_RecyclerView.setAdapter(mAdapter);
        } else {
            rv_RecyclerView.setAdapter(adapter);
        }
        onRefreshLayout();
        // autoRefresh fires the refresh listener set just above, which loads page 1; the listeners
        // must already be in place when it runs.
        refreshLayout.autoRefresh();
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // The position indexes mData directly, so it must match the adapter's order.
            Map item = mData.get(position);

            if (view.getId() == R.id.tv_delete) {
                // Deletion runs only after confirmation; its result is handled under
                // api/chamber/deletePartyConference in onResponse.
                onShowDoubleBtnDilog("您确定要删除吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            ipresenter.deletePartyPonference("" + getArguments().get("chamber_id"), "" + item.get("id"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (view.getId() == R.id.tv_re_edit){
                Bundle bundle = new Bundle();
                bundle.putString("title", "党建会议编辑");
                bundle.putString("id", "" + mData.get(position).get("id"));
                bundle.putString("chamber_id", getArguments().getString("chamber_id"));
                onStartFragment(AddDjConferenceFragment.getInstance(), AddDjConferenceFragment.TAG, bundle);
            } else {
                // A click anywhere else opens the detail screen with type "1" for the read-only
                // list and "3" for the editing list.
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mData.get(position).get("id"));
                bundle.putString("type", "0".equals(status) ? "1" : "3");
                onStartFragment(ChamberDJDetailsFragment.getInstance(), ChamberDJDetailsFragment.TAG, bundle);
            }
        }
    };

    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBack();
                break;
            case R.id.tv_affirm:
                Bundle bundle = new Bundle();
                bundle.putString("title", "新增党建会议");
                bundle.putString("chamber_id", getArguments().getString("chamber_id"));
                onStartFragment(AddDjConferenceFragment.getInstance(), AddDjConferenceFragment.TAG, bundle);
                break;
        }
    }

    /**
     * 初始化智能控件
     */
    private void onRefreshLayout() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and the response then replaces the list
                // instead of appending to it.
                curPage = 1;
                refreshType = 1;
                onLoadChamberNotices();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, so a second load-more after page 1 asks for page
                // 2.
                curPage++;
                refreshType = 2;
                onLoadChamberNotices();
            }
        });
    }

    /**
     * 获取党建会议列表
     */
    private void onLoadChamberNotices() {
        try {
            ipresenter.getPartyConferences(getArguments().getString("chamber_id"), curPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFail(String code) {
        super.loadFail(code);
        // A failed load-more undoes its increment, so the next attempt asks for the same page
        // again; for example, a failed request for page 3 leaves curPage at 2.
        if (refreshLayout.isLoading()) {//如果正在加载
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // The empty view is updated only when a refresh or load-more was in progress.
        if (refreshType != 0) {
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 请求完成
     *
     * @param action 接口地址
     * @param map    返回集
     */
    @Override
    public void onResponse(String action, Map<String, Object> map) {
        super.onResponse(action, map);
        if (action.equals("api/chamber/getPartyConferences")) {
            // The page's items are nested under data.data in the response.
            Map<String, Object> dataMap = (Map<String, Object>) map.get("data");
            List<Map<String, Object>> list = (List<Map<String, Object>>) dataMap.get("data");
            // Only a refresh clears the list first; every other response, including one with
            // refreshType 0, appends.
            if (refreshType == 1) {//刷新
                mData.clear();
            }
            mData.addAll(list);
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
                refreshLayout.resetNoMoreData();//重置上拉更多加载
            } else {
                // An empty page rolls the counter back and marks that there is no more data; the
                // next refresh clears that mark at the resetNoMoreData call above.
                if (list.size() == 0) {
                    curPage--;
                    refreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    refreshLayout.finishLoadmore(100);
                }
            }
            refreshType = 0;
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            // Notifies the adapter that matches the status chosen in initView.
            if ("0".equals(status)) {
                mAdapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        } else if (action.equals("api/chamber/deletePartyConference")) {
            // Only a success code clears and reloads the list; any other code leaves it unchanged.
            if (Integer.parseInt("" + map.get("code")) == ResponseKey.SUCCESS_CODE) {
                ToastUtils.onToast("操作成功！");
                mData.clear();
                rv_RecyclerView.getAdapter().notifyDataSetChanged();
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on both hiding and showing, clearing the list and starting a new refresh each time.
        super.onHiddenChanged(hidden);
        mData.clear();
        rv_RecyclerView.getAdapter().notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }
}
