/*
 * Shows one category of help questions as a paged list with pull-to-refresh and load-more, and
 * opens the answer for a tapped item. The gestures only set page and refreshType and then call
 * onLoadData. The presenter's reply comes back later through onResponse under "api/helplist", and
 * refreshType then decides whether rows are replaced or appended and how the refresh layout is
 * finished. The fragment needs arguments "type" and "title" before initView runs.
 */
package com.sm.chamber.app.fragment.user.help;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.adapter.RowsAdapter;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 某一类常见问题列表（type 0 商机问题，1 账号问题，2 审核问题），下拉刷新、上拉加载
 */
public class HelpFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {

    public static final String TAG = HelpFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    private List<ItemDataBean> mData;
    private RowsAdapter mAdapter;
    /**
     * The page to request next. Refresh resets it to 1 and load-more adds one before the request.
     * If a load-more returns an empty page, it is stepped back, so after pages 1 and 2 a failed
     * request for 3 leaves it at 2 and the next load-more asks for 3 again.
     */
    private int page = 1;
    // 0: 空闲, 1: 下拉刷新, 2: 加载更多
    private int refreshType = 0;
    /**
     * The category read from the arguments and sent unchanged with every list request.
     */
    private int type = 0;

    public static HelpFragment getInstance() {
        return new HelpFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_t_r;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        // Bundle.getInt returns 0 when the key is absent, so a missing "type" loads category 0.
        type = getArguments().getInt("type");
        tv_title.setText(getArguments().getString("title"));
        onInitRecyclerView_L(rv_RecyclerView, 1f);
        mAdapter = new RowsAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        onInitRefresh();
        // The listeners are registered on the line before, so autoRefresh fires onRefresh and the
        // first page loads through the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    private void onInitRefresh() {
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
    }

    private void onLoadData() {
        try {
            ipresenter.onLoadProblemList(type, page);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String function, Map<String, Object> data) {
        super.onResponse(function, data);
        if (function.equals("api/helplist")) {
            if (refreshType == 1) {
                // Rows are cleared only on a refresh, so a load-more appends its page after the
                // existing rows.
                mData.clear();
            }
            List list = (List) data.get("data");
            mData.addAll(list);
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
                // Re-enables load-more after an earlier empty page switched it to no-more-data.
                refreshLayout.resetNoMoreData();
            } else if (list.size() == 0) {
                page--;
                refreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadmore(100);
            }
            // Returns to idle, so a later response is handled as a load-more unless a refresh sets
            // the flag again.
            refreshType = 0;
            // The empty view follows the accumulated list, not the size of the last page.
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        onBack();
    }

    /**
     * The adapter reports an item id rather than a position, so the bean is found by matching ids.
     * Next_Type 0 opens the native detail page with id and title. Any other value opens
     * WebFragment with the bean's web_url.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int id, View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            for (ItemDataBean bean : mData) {
                if (bean.getId() == id) {
                    bundle.putString("title", bean.getName());
                    if (bean.getNext_Type() == 0) {
                        onStartFragment(ProblemDetailFragment.getInstance(), ProblemDetailFragment.TAG, bundle);
                    } else {
                        bundle.putString("url", bean.getWeb_url());
                        onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);
                    }
                }
            }
        }
    };
}
