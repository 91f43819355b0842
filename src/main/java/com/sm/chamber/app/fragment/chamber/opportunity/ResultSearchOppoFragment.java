/*
 * Shows the paged list of opportunities found by a search and opens the details screen for a
 * tapped row. Each search goes through the presenter with the chamber id and keywords taken from
 * the fragment arguments, and the results come back in onResponse or loadFail. Pull-to-refresh and
 * load-more share curPage and refreshType: a refresh restarts at page one and replaces the list,
 * while load-more asks for the next page and appends it. The failure path undoes the page step. A
 * refresh starts when the view is set up and again each time the fragment becomes visible.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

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
import com.sm.chamber.app.adapter.ChamberOppoAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 商机界面的搜索结果
 *
 */
public class ResultSearchOppoFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = ResultSearchOppoFragment.class.getName();

    public static ResultSearchOppoFragment getInstance() {
        ResultSearchOppoFragment mFragment = new ResultSearchOppoFragment();
        return mFragment;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    /**
     * Backing list shared with the adapter; it is assigned only in initView and afterwards cleared
     * and refilled in place, so the adapter keeps seeing the same instance.
     */
    private ChamberOppoAdapter mAdapter;               // 商机列表
    private List<Map<String, Object>> mData;

    /**
     * Set to 1 by a pull-to-refresh and to 2 by a load-more; only loadFail puts it back to 0.
     */
    private int refreshType = 0;
    /**
     * One-based page number sent with each search request.
     */
    private int curPage = 1;
    private String curChamber_id = "";
    private String keyWords = "";                      //关键字

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("搜索结果");

        this.mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView, 10.0F);
        this.mAdapter = new ChamberOppoAdapter(getContext(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        initRefresh();
        // Fires the refresh listener registered just above, so the first page loads without a
        // pull; initRefresh must run before this call.
        this.refreshLayout.autoRefresh();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Each return to visibility reloads page one, which replaces whatever rows were shown.
        this.refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_t_r;
    }

    /**
     * Builds the arguments for the details screen from the tapped row. String concatenation turns
     * a missing id or collect value into the text "null" instead of failing.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("oppo_id", mData.get(position).get("id") + "");
            bundle.putString("collect", "" + mData.get(position).get("collect"));

            onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, bundle);
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:                // 返回
                    onBack();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                refreshType = 1;
                onStartRequest();
            }
        });
        this.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request; a failed request or an empty page steps it back so
                // the same page can be asked for again.
                curPage++;
                refreshType = 2;
                onStartRequest();
            }
        });
    }

    private void onStartRequest() {
        try {
            // Reads chamber_id and keyWords from the arguments on every request. If the fragment
            // has no arguments, the exception is caught and its message is shown in a dialog.
            ipresenter.onSearchOppo(getArguments().getString("chamber_id"), getArguments().getString("keyWords"), curPage);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void loadFail(String message) {
        super.loadFail(message);

        // Only a failed load-more rolls curPage back, undoing the increment in onLoadmore; a
        // failed refresh stays on page 1.
        if (this.refreshLayout.isLoading()) {
            this.refreshLayout.finishLoadmore();
            curPage--;
        } else if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }
        // The list or no-record layout is swapped in only after a request this fragment started,
        // and refreshType then returns to idle.
        if (refreshType != 0) {
            this.refreshType = 0;
            this.rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            this.ll_not_record.setVisibility(mData.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> map) {
        super.onResponse(url, map);
        try {
            // Responses for any other endpoint that reach this view are ignored.
            if (url.equals("api/opportunities")) {
                List<Map<String, Object>> rows = (List<Map<String, Object>>) map.get("data");

                // A refresh drops the old rows before the new page is appended below. It also
                // re-enables load-more in case an earlier short page had turned it off.
                if (refreshType == 1) {
                    this.mData.clear();               // 清空缓存

                    this.refreshLayout.finishRefresh(200);
                    this.refreshLayout.resetNoMoreData();
                } else if (rows.size() < 10) {
                    if (rows.size() == 0) curPage--;
                    this.refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    this.refreshLayout.finishLoadmore(200);
                }

                this.mData.addAll(rows);                //添加搜索到的商机

                // With no rows at all, the list is hidden and the no-record layout is shown in its
                // place.
                this.rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                this.ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

                this.mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

}
