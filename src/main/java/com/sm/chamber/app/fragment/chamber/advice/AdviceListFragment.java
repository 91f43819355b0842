/*
 * Shows a paged list of member advice for one chamber, with pull-to-refresh and load-more.
 * initView reads the chamber map from the "chamber" argument, creates mData shared with
 * AdviceListAdapter and starts an automatic refresh. The refresh and load-more listeners set
 * curPage and refreshType before asking the presenter for a page. onResponse and loadFail both
 * read refreshType to choose between replacing and appending rows, to finish the refresh layout
 * and to toggle the empty-record view, then reset it to 0. Tapping a row opens
 * ChamberAdviceDetailsFragment with that row's "id".
 */
package com.sm.chamber.app.fragment.chamber.advice;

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
import com.sm.chamber.app.adapter.AdviceListAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员献策列表页面
 */
public class AdviceListFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView{


    public static AdviceListFragment getInstance() {
        return new AdviceListFragment();
    }

    public static final String TAG = AdviceListFragment.class.getName();


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;



    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AdviceListAdapter mAdapter;

    /**
     * This is the same list instance held by mAdapter, so it is cleared and refilled in place,
     * never reassigned.
     */
    private List<Map<String, Object>> mData;

    private Map<String,Object> mCurChamber;

    /**
     * This is a one-based page index. Load-more raises it before the request and lowers it again
     * when that page fails or comes back empty.
     */
    private int curPage = 1;

    /**
     * 0 means no request pending, 1 a refresh that replaces mData, and 2 a load-more that appends
     * to it.
     */
    private int refreshType = 0;

    private String chamber_id="";

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {

        // Without a "chamber" argument mCurChamber is null and the next line throws.
        mCurChamber=(Map<String, Object>) getArguments().getSerializable("chamber");
        // String concatenation turns a missing "chamber_id" key into the text "null".
        chamber_id=mCurChamber.get("chamber_id")+"";

        mData = new ArrayList<>();

        tv_title.setText("会员献策");


        onInitRecyclerView_L(rv_RecyclerView,12);
        mAdapter = new AdviceListAdapter(getActivity(), mData,mListener);
        rv_RecyclerView.setAdapter(mAdapter);


        onRefreshLayout();
        // autoRefresh invokes the OnRefreshListener registered just above, so the first page loads
        // through the same path as a manual pull; the listeners must be set first.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_advice;
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            onBack();
        }
    }

    /**
     * 给 RefreshLayout 添加上拉下拉事件
     */
    private void onRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and marks the coming response to discard old rows.
                curPage = 1;
                refreshType = 1;
                onLoadChamberNotices();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, from page 2 a load-more asks for page 3. If that fails or is empty,
                // curPage drops back to 2, so the next attempt asks for page 3 again.
                curPage++;
                refreshType = 2;
                onLoadChamberNotices();
            }
        });
    }

    private void onLoadChamberNotices() {

        // Exceptions from the presenter call are printed and not passed on.
        try {
            ipresenter.getAdviceList(chamber_id,curPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);

        // Only a failed load-more rolls curPage back; a failed refresh stays on page 1.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Visibility is recomputed only while a request is pending, and refreshType returns to 0
        // so later failures leave it alone.
        if(refreshType!=0){
            refreshType=0;
            rv_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
            ll_not_record.setVisibility((mData.size()==0)?View.VISIBLE:View.GONE);
        }
    }


    @Override
    public void onResponse(String api, Map<String, Object> response) {
        super.onResponse(api, response);
        if (api.equals("api/chamber/getAdvices")) {
            // The rows sit two levels down: the response's "data" is a map whose own "data" entry
            // is the row list.
            Map<String, Object> map = (Map<String, Object>) response.get("data");
            List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
            // On a refresh, the old rows are dropped before the new page is added.
            if (refreshType == 1) {
                mData.clear();
            }
            mData.addAll(data);
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
                refreshLayout.resetNoMoreData();
            } else {
                // An empty load-more page undoes the page increment and tells the layout there is
                // no more data. The next refresh calls resetNoMoreData, so load-more works again.
                if (data.size() == 0) {
                    curPage--;
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(100);
                }
            }
            refreshType = 0;

            // The empty-record view and the list are toggled opposite each other based on the
            // final row count.
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);

            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * This is the row click listener passed to the adapter; position indexes mData, so it relies
     * on the adapter showing that same list.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            Bundle bundle=new Bundle();
                // Only the row's "id" is forwarded; the details page fetches the rest through its
                // own request.
                bundle.putSerializable("id", (Serializable) mData.get(position).get("id"));
            onStartFragment(ChamberAdviceDetailsFragment.getInstance(), ChamberAdviceDetailsFragment.TAG,bundle);
        }

    };

}
