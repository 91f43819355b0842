/*
 * Shows a chamber's notice list with pull-to-refresh and paged load-more, and opens a detail
 * screen for a tapped notice. initView takes the chamber id and name from the arguments, or from
 * the activity cache when there are no arguments, builds the adapter over mData and starts an
 * automatic refresh. The refresh and load-more listeners set curPage and refreshType before asking
 * the presenter for a page. onResponse then uses refreshType to decide whether to replace or
 * append mData and how to finish the refresh layout. An instance created without arguments reports
 * its destruction through the OnGoBackResult callback set by onSetResult.
 */
package com.sm.chamber.app.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.view.popup.TrianglePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.MessageAfficheAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.notify.NotifyDetailFragment;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.view.MessageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeFragment extends BaseFragment<MessageView, MessagePresenter<MessageView>> implements MessageView {

    public static final String TAG = NoticeFragment.class.getName();

    /**
     * Returns a fresh instance with no arguments, so it reads its chamber from the activity cache
     * and calls the OnGoBackResult callback when destroyed.
     */
    public static NoticeFragment getInstance() {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_notice;
    }

    @Override
    protected MessagePresenter<MessageView> createPresenter() {
        return new MessagePresenter<>();
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    /**
     * Page to request next, where 1 is the first page; load-more raises it and an empty load-more
     * page lowers it again.
     */
    private int curPage = 1;
    /**
     * Tells onResponse which request is pending: 1 for refresh, 2 for load-more, and back to 0
     * once a notices response is handled.
     */
    private int refreshType = 0;
    private String cur_chamber_id = "";

    String chamber_name = "";

    @Override
    protected void initView() throws Exception {
        tv_title.setText("商会公告");

        // When arguments exist but have no type key, the chamber id and name stay empty strings.
        if (getArguments() != null) {
            if (getArguments().containsKey("type")) {
                cur_chamber_id = getArguments().getString("chamber_id");
                chamber_name = getArguments().getString("name");
            }
        } else {
            // The cache map must hold String values (or null) for both keys, since any other type
            // makes the casts below throw.
            Map obj = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, "chamber", "cur_chamber_id", "cur_chamber_name");
            cur_chamber_id = (String) obj.get("cur_chamber_id");
            chamber_name = (String) obj.get("cur_chamber_name");
        }

        onInitRecyclerView_L(rv_RecyclerView, 12);

        mData = new ArrayList<>();
        // The chamber name is handed to the adapter only once, so it must be resolved before this
        // point.
        mAdapter = new MessageAfficheAdapter(getActivity(), mData, mListener, chamber_name);
        rv_RecyclerView.setAdapter(mAdapter);
        onInitRefresh();
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a pull-down.
        refreshLayout.autoRefresh();


    }

    @Override
    public void onChamberClickList(int chamber_id) {

    }

    @Override
    public void onSearchMoreChamber() {

    }

    private void onInitRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                curPage = 1;
                refreshType = 1;
                onLoadNotices();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; if the page comes back empty, onResponse undoes
                // it.
                curPage++;
                refreshType = 2;
                onLoadNotices();
            }
        });
    }

    private void onLoadNotices() {
        try {
            // Exceptions from starting the request are only printed and are not shown to the user.
            ipresenter.onLoadChamberNotices(cur_chamber_id, curPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String flag, Map<String, Object> jsonObject) {
        try {
            if (flag.equals("api/notices")) {
                List<Map<String, Object>> data = (List<Map<String, Object>>) jsonObject.get("data");

                // A refresh replaces the list and a load-more appends to it, so old rows are
                // discarded only on refresh.
                if (refreshType == 1) {
                    mData.clear();
                }
                mData.addAll(data);
                if (refreshType == 1) {
                    refreshLayout.finishRefresh(100);
                    refreshLayout.resetNoMoreData();
                } else {
                    // Example: after pages 1 and 2 load, load-more asks for page 3 and gets
                    // nothing. curPage drops back to 2, so a later load-more asks for page 3
                    // again, and the footer shows no more data until a refresh resets it.
                    if (data.size() == 0) {
                        curPage--;
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadmore(100);
                    }
                }
                refreshType = 0;

                // The empty-state view and the list are toggled together, based on the total size
                // of mData after merging.
                ll_not_record.setVisibility(mData.size() == 0?View.VISIBLE:View.GONE);
                rv_RecyclerView.setVisibility(mData.size() == 0?View.GONE:View.VISIBLE);

                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onCreateWechat(TrianglePopup.TriangleBean bean) {

    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();

            int id = view.getId();
            if (id == R.id.ll_back) {

                onBack();

            }

        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Passes the tapped row's map to the detail fragment under the key data; the map must be
     * Serializable for the cast to succeed.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) mData.get(position));
            onStartFragment(NotifyDetailFragment.getInstance(), NotifyDetailFragment.TAG, bundle);
        }
    };

    private List<Map<String, Object>> mData;
    private MessageAfficheAdapter mAdapter;

    /**
     * Registers the callback that onDestroy invokes for instances created without arguments.
     */
    public void onSetResult(OnGoBackResult backResult) {
        this.backResult = backResult;
    }

    OnGoBackResult backResult;

    public interface OnGoBackResult {
        void goBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only instances without arguments report back, and backResult must have been set through
        // onSetResult by then.
        if (getArguments() == null) {
            backResult.goBack();
        }
    }

}
