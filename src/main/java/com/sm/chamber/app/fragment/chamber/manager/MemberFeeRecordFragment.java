/*
 * Lists a member's fee payment records for one chamber, page by page, with pull-to-refresh and
 * load-more. refreshState records which gesture started a request (1 refresh, 2 load more, 0
 * idle), and onStartRequest turns it into a page number in curPage. The reply or failure then
 * clears or appends to the shared mData list, rolls curPage back where needed and toggles between
 * the list and the empty view. Tapping a record's update button opens MemberFeeDuesFragment for
 * that record's year.
 */
package com.sm.chamber.app.fragment.chamber.manager;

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
import com.sm.chamber.app.adapter.MemeberFeeRecordAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberFeeRecordFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = MemberFeeRecordFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.srl_RefreshLayout)
    SmartRefreshLayout srl_RefreshLayout;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;
    /**
     * 0 idle, 1 pull-to-refresh, 2 load more; set by the refresh listeners and reset to 0 once a
     * reply or failure is handled.
     */
    private int refreshState = 0;
    /**
     * Page last requested; a refresh restarts it at 1, so 0 only means nothing has been loaded
     * yet.
     */
    private int curPage = 0;
    private String chamber_id = "";
    private String user_id = "";
    private String chamber_name = "";
    private MemeberFeeRecordAdapter mAdapter;
    /**
     * Created in initView and shared with the adapter, so changes to it reach the screen only
     * after notifyDataSetChanged.
     */
    private List<Map<String, Object>> mData;
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            switch (view.getId()) {
                case R.id.tv_update:
                    Bundle bundle = new Bundle();
                    bundle.putString("chamber_id", chamber_id);
                    // Sends the year of the tapped row so the payment form requests that year's
                    // fees.
                    bundle.putString("year", mData.get(position).get("year") + "");
                    onStartFragment(MemberFeeDuesFragment.getInstance(), MemberFeeDuesFragment.TAG, bundle);
                    break;
            }
        }
    };

    public static MemberFeeRecordFragment getInstance() {
        return new MemberFeeRecordFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("会费缴纳记录");
        chamber_id = "" + getArguments().get("chamber_id");//商会ID
        System.out.println(chamber_id);
        // Without a "data" argument user_id stays empty and is still sent as an empty value.
        if (getArguments().containsKey("data"))
            user_id = ((Map<String, Object>) getArguments().getSerializable("data")).get("user_id") + "";
        onInitRecyclerView_L(rv_RecyclerView, 0);
        // The list must exist before the adapter that holds it is created.
        mData = new ArrayList<>();
        mAdapter = new MemeberFeeRecordAdapter(getContext(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        chamber_name = getArguments().get("chamber_name") + "";
        tv_chamber_name.setText("商会名称：" + chamber_name);
        onInitRefreshLayout();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // onVisible may run before the views are bound, hence the null check; autoRefresh fires
        // the refresh listener, which reloads from page 1.
        if (srl_RefreshLayout != null)
            srl_RefreshLayout.autoRefresh();
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    private void onInitRefreshLayout() {
        srl_RefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshState = 2;
                onStartRequest();
            }
        });
        srl_RefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                onStartRequest();
            }
        });
    }

    private void onStartRequest() {
        try {
            if (refreshState == 1)
                curPage = 1;
            if (refreshState == 2)
                curPage++;
            ipresenter.getUserShowFeeList(chamber_id, user_id, curPage);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_memeber_record;
    }

    @Override
    public void loadFail(String url) {
        super.loadFail(url);
        if (srl_RefreshLayout.isLoading()) {
            srl_RefreshLayout.finishLoadmore();
            // Undoes the increment from onStartRequest so the next load-more asks for the same
            // page again; for example, a failed page 3 leaves curPage at 2, and the next attempt
            // asks for page 3 again.
            if (curPage > 1)
                curPage--;
        } else if (srl_RefreshLayout.isRefreshing()) {
            srl_RefreshLayout.finishRefresh();
        }
        // Runs only when a request was in progress, showing the empty view if nothing has been
        // loaded.
        if (refreshState != 0) {
            refreshState = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        try {
            switch (url) {
                case "api/userShowFeeList"://用户缴纳会费记录列表
                    // Shadows the field of the same name; the shared list is reached through
                    // this.mData.
                    List<Map<String, Object>> mData = (List<Map<String, Object>>) result.get("data");
                    System.out.println(result);
                    if (refreshState == 1) {
                        // A refresh replaces the list, so old rows are dropped before the new page
                        // is appended.
                        this.mData.clear();
                        srl_RefreshLayout.finishRefresh(100);
                    } else {
                        // An empty page ends paging and steps curPage back to the last page that
                        // had rows; for example, rows on page 1 and none on page 2 leave curPage
                        // at 1.
                        if (mData.size() == 0) {
                            srl_RefreshLayout.finishLoadmoreWithNoMoreData();
                            curPage--;
                        } else
                            srl_RefreshLayout.finishLoadmore();
                    }
                    refreshState = 0;
                    this.mData.addAll(mData);
                    // The empty view and the list are shown in turn, never both, depending on
                    // whether any rows are loaded.
                    ll_layout_no_data.setVisibility(this.mData.size() == 0 ? View.VISIBLE : View.GONE);
                    rv_RecyclerView.setVisibility(this.mData.size() == 0 ? View.GONE : View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
}
