/*
 * Shows one chamber's party-dynamics entries as a paged, pull-to-refresh list, configured by the
 * fragment arguments chamber_id, type, status and title. When status is "0" the read-only
 * DJListAdapter is attached and the add button is hidden; otherwise DJListEditAdapter is attached.
 * Both adapters wrap the same mData list, so whichever is attached shows the same rows once
 * notified. The refresh and load-more listeners set curPage and refreshType, then ask the
 * presenter for a page. Results come back through onResponse or loadFail, which use refreshType to
 * choose between replacing and appending rows and to close the refresh layout.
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
import com.sm.chamber.app.adapter.DJListAdapter;
import com.sm.chamber.app.adapter.DJListEditAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.constant.ResponseKey;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberDJListFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    public static final String TAG = ChamberDJListFragment.class.getName();
    private DJListAdapter mAdapter;
    private DJListEditAdapter dAdapter;
    /**
     * Shared with both adapters; it is cleared and refilled in place and never reassigned after
     * initView.
     */
    private List<Map<String, Object>> mData;
    /**
     * One-based page number of the last page requested. Load more raises it before the request,
     * and it is lowered again if that page fails or comes back empty.
     */
    private int curPage = 1;
    /**
     * 0 means no request is in flight, 1 means a first-page refresh and 2 means a load-more
     * request. onResponse and loadFail read it to decide how to apply the result.
     */
    private int refreshType = 0;
    private String status = "";
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    public static ChamberDJListFragment getInstance() {
        ChamberDJListFragment mfragment = new ChamberDJListFragment();
        return mfragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        status = getArguments().getString("status");
        tv_title.setText(getArguments().getString("title"));

        tv_affirm.setText("新增");
        tv_affirm.setVisibility("0".equals(status) ? View.GONE : View.VISIBLE);
        onInitRecyclerView_L(rv_RecyclerView, 10);
        mAdapter = new DJListAdapter(getActivity(), mData, mListener, status);
        dAdapter = new DJListEditAdapter(getActivity(), mData, mListener, status);
        rv_RecyclerView.setAdapter("0".equals(status) ? mAdapter : dAdapter);
        onRefreshLayout();
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View v) {
        String title = "";
        switch (v.getId()) {
            case R.id.ll_back:
                onBack();
                break;
            case R.id.tv_affirm:
                // Any type other than 1 to 5 leaves the title empty. The type goes to
                // AddDjFragment as a string with no id, while the edit path adds an id.
                int type = getArguments().getInt("type");
                switch (type) {
                    case 1:
                        title = "党史学习新增";
                        break;
                    case 2:
                        title = "党务公开新增";
                        break;
                    case 3:
                        title = "党员风采新增";
                        break;
                    case 4:
                        title = "党规党章新增";
                        break;
                    case 5:
                        title = "组织信息新增";
                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("type", type + "");
                bundle.putString("chamber_id", getArguments().getString("chamber_id"));
                onStartFragment(AddDjFragment.getInstance(), AddDjFragment.TAG, bundle);
                break;
        }
    }

    /**
     * 刷新与加载
     */
    private void onRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                refreshType = 1;
                onLoadChamberNotices();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request is sent. For example, going from page 2 to 3 leaves
                // curPage at 3 even if the request then fails, until loadFail or an empty reply
                // lowers it back to 2.
                curPage++;
                refreshType = 2;
                onLoadChamberNotices();
            }
        });
    }

    private void onLoadChamberNotices() {
        try {
            // The result arrives asynchronously in onResponse or loadFail, not as a return value.
            ipresenter.getPartyDynamics(getArguments().getString("chamber_id"), curPage, getArguments().getInt("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // position indexes mData directly, so it must match the attached adapter's current
            // rows.
            Map<String, Object> itemData = mData.get(position);
            if (view.getId() == R.id.tv_delete) {
                onShowDoubleBtnDilog("您确定要删除吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // A successful delete is handled in onResponse, which clears the list
                            // and reloads from page 1.
                            ipresenter.deletePartyDynamic(getArguments().get("chamber_id") + "", itemData.get("id") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (view.getId() == R.id.tv_re_edit) {
                int type = getArguments().getInt("type");
                String title = "";
                switch (type) {
                    case 1:
                        title = "党史学习编辑";
                        break;
                    case 2:
                        title = "党务公开编辑";
                        break;
                    case 3:
                        title = "党员风采编辑";
                        break;
                    case 4:
                        title = "党规党章编辑";
                        break;
                    case 5:
                        title = "组织信息编辑";
                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("type", type + "");
                bundle.putString("id", mData.get(position).get("id") + "");
                bundle.putString("chamber_id", getArguments().getString("chamber_id"));
                onStartFragment(AddDjFragment.getInstance(), AddDjFragment.TAG, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.get(position).get("id") + "");
                // The details screen gets type "2" for an editable list and "0" for the read-only
                // one.
                bundle.putString("type", !"0".equals(status) ? "2" : "0");
                onStartFragment(ChamberDJDetailsFragment.getInstance(), ChamberDJDetailsFragment.TAG, bundle);
            }
        }
    };

    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);
        // A failed load-more gives its page number back, so the next pull asks for the same page
        // again.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Empty-state visibility is only updated when a list request was in flight, so a failure
        // after some other request leaves the views as they are.
        if (refreshType != 0) {
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> data) {
        super.onResponse(url, data);
        if (url.equals("api/chamber/getPartyDynamics")) {
            // Expects the rows as a list under data.data in the response map.
            Map<String, Object> map = (Map<String, Object>) data.get("data");
            List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("data");
            if (refreshType == 1) {
                // A refresh replaces the rows, and a load-more appends to them.
                mData.clear();
            }
            mData.addAll(list);
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
                // Re-enables load-more after an earlier page set the no-more-data state.
                refreshLayout.resetNoMoreData();
            } else {
                // An empty extra page means the end of the list. For example, if page 4 comes back
                // empty, curPage returns to 3 and load-more is closed.
                if (list.size() == 0) {
                    curPage--;
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(100);
                }
            }
            refreshType = 0;
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            if ("0".equals(status)) {
                mAdapter.notifyDataSetChanged();
            } else {
                dAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("api/chamber/deletePartyDynamic")) {
            int code = Integer.parseInt(data.get("code") + "");
            if (code == ResponseKey.SUCCESS_CODE) {
                ToastUtils.onToast("操作成功！");
                mData.clear();
                // Clearing first empties the screen right away, and autoRefresh then goes through
                // onRefresh, which resets curPage and refreshType.
                rv_RecyclerView.getAdapter().notifyDataSetChanged();
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show. It requests page 1 directly without going through the
        // listeners, so it resets curPage and refreshType itself.
        curPage = 1;
        refreshType = 1;
        mData.clear();
        // Rows disappear before the request is sent. Because refreshType is 1, onResponse will
        // clear again and call finishRefresh.
        rv_RecyclerView.getAdapter().notifyDataSetChanged();
        System.out.println("111111111111");
        try {
            ipresenter.getPartyDynamics(getArguments().getString("chamber_id"), 1, getArguments().getInt("type"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound by the ButterKnife annotations above.
        return R.layout.layout_fragment_refresh_dj;
    }
}
