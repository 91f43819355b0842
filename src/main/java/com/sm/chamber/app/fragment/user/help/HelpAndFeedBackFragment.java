/*
 * Shows the help menu: fixed category rows open a filtered help list or the feedback form, and the
 * presenter supplies a paged, pull-to-refresh list of questions. The refresh and load-more
 * listeners set page and refreshType before calling the presenter. onResponse reads refreshType to
 * decide whether to replace or append rows and how to end the refresh animation. Tapping a
 * question opens either a detail screen or a web page for it.
 */
package com.sm.chamber.app.fragment.user.help;

import android.os.Bundle;
import android.view.View;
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

public class HelpAndFeedBackFragment extends BaseFragment<BaseView, UserPresenter<BaseView>>
        implements BaseView {

    public static final String TAG = HelpAndFeedBackFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    private List<ItemDataBean> mData;
    private RowsAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last requested page, starting at 1; it is rolled back when a load-more returns nothing.
     */
    private int page = 1;
    /**
     * Pending request kind: 0 none, 1 refresh, 2 load more; it is reset to 0 after each help-list
     * response.
     */
    private int refreshType = 0;

    public static HelpAndFeedBackFragment getInstance() {
        return new HelpAndFeedBackFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("帮助与反馈");
        onInitRecyclerView_L(rv_RecyclerView, 1);
        mAdapter = new RowsAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        onInitRefresh();
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResponse(String function, Map<String, Object> data) {
        super.onResponse(function, data);

        if (function.equals("api/helplist")) {
            if (refreshType == 1) {
                // A refresh replaces the rows, while load-more appends to them.
                mData.clear();
            }
            List list = (List) data.get("data");
            mData.addAll(list);
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
                // resetNoMoreData lets load-more work again after an earlier end-of-data.
                refreshLayout.resetNoMoreData();
            } else {
                if (list.size() == 0) {
                    // An empty page undoes the increment, so a later load-more asks for the same
                    // page again. A load at page 3 with no rows sets page back to 2, and the next
                    // load-more requests 3.
                    page--;
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(100);
                }
            }
            refreshType = 0;
            mAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.ll_back, R.id.ll_problem_chamber, R.id.ll_problem_account, R.id.ll_problem_check, R.id.ll_problem_back, R.id.tv_feedback})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            // Each category passes a title and a type (0, 1 or 2) to HelpFragment, while both
            // feedback entries open FeedBackFragment with an empty bundle.
            switch (view.getId()) {

                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;
                case R.id.ll_problem_check:
                    bundle.putString("title", "审核问题");
                    bundle.putInt("type", 2);
                    onStartFragment(HelpFragment.getInstance(), HelpFragment.TAG, bundle);
                    break;
                case R.id.ll_problem_account:
                    bundle.putString("title", "账号问题");
                    bundle.putInt("type", 1);
                    onStartFragment(HelpFragment.getInstance(), HelpFragment.TAG, bundle);
                    break;
                case R.id.ll_problem_back:
                    onStartFragment(FeedBackFragment.getInstance(), FeedBackFragment.TAG, bundle);
                    break;
                case R.id.ll_problem_chamber:
                    bundle.putString("title", "商机问题");
                    bundle.putInt("type", 0);
                    onStartFragment(HelpFragment.getInstance(), HelpFragment.TAG, bundle);
                    break;
                case R.id.tv_feedback:
                    onStartFragment(FeedBackFragment.getInstance(), FeedBackFragment.TAG, bundle);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }


    }

    private void onInitRefresh() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Page is advanced before the request; onResponse rolls it back if the page is
                // empty.
                page++;
                refreshType = 2;
                try {
                    ipresenter.onLoadProblemList(3, page);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the response as a replacement.
                page = 1;
                refreshType = 1;
                try {
                    ipresenter.onLoadProblemList(3, page);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int id, View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            for (ItemDataBean bean : mData) {
                if (bean.getId() == id) {
                    if (bean.getNext_Type() == 0) {
                        bundle.putString("title", bean.getName());
                        onStartFragment(ProblemDetailFragment.getInstance(), ProblemDetailFragment.TAG, bundle);
                    } else {
                        bundle.putString("url", bean.getWeb_url());
                        onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragmnet_help_feedback;
    }
}
