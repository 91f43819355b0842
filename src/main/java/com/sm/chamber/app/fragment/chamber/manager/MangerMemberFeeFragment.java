/*
 * Lists a chamber's members with their fee state, with search, pull-to-refresh and paging, and
 * opens fee settings or fee history for a row. initView reads the chamber id and name from the
 * "chamber" argument and installs the refresh listeners. Becoming visible or pressing search
 * starts a refresh. Refresh and load-more both set refreshState and call onStartRequest, which
 * picks the page and asks ChamberPersenter for the list with the current search text. onResponse
 * and loadFail then use refreshState and curPage to close the matching indicator, correct the page
 * counter and toggle the empty view.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.sm.chamber.app.adapter.MemeberFeeAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MangerMemberFeeFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = MangerMemberFeeFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.srl_RefreshLayout)
    SmartRefreshLayout srl_RefreshLayout;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;

    /**
     * No arguments are set here, so the caller must supply a "chamber" map, because initView
     * dereferences it.
     */
    public static MangerMemberFeeFragment getInstance(){
        return new MangerMemberFeeFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_memeber_fee;
    }

    private List<Map<String,Object>> mData;
    private MemeberFeeAdapter mAdapter;


    @Override
    protected void initView() throws Exception {
        tv_title.setText("管理成员会费");
        onInitRecyclerView_L(rv_RecyclerView,0);

        mData = new ArrayList<>();
        mAdapter = new MemeberFeeAdapter(getContext(),mData,mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        Map<String, Object> data = (Map<String, Object>) getArguments().getSerializable("chamber");

        // A missing key still yields a string: concatenating null with "" gives "null".
        chamber_id = data.get("chamber_id")+"";
        chamber_name = data.get("name")+"";

        onInitRefreshLayout();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // This is skipped while the layout is unbound. autoRefresh fires the refresh listener, so
        // each time the fragment becomes visible the list restarts from page 1.
        if(srl_RefreshLayout!=null)
            srl_RefreshLayout.autoRefresh();
    }

    private String chamber_id="";
    private String chamber_name="";

    @OnClick({R.id.tv_search_submit,R.id.ll_back})
    public void onClick(View view) {
        try {
            switch (view.getId()){
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_search_submit:
                    // Search reuses refresh so a new query always starts again at page 1.
                    srl_RefreshLayout.autoRefresh();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
         }
    }

    /**
     * 0 is idle, 1 is a refresh in progress and 2 is a load-more in progress. The response
     * handlers read it to decide whether to clear the list and which indicator to finish.
     */
    private int refreshState = 0;
    /**
     * Holds the last page requested; it stays 0 until the first refresh.
     */
    private int curPage = 0;

    private void onInitRefreshLayout(){
        srl_RefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshState = 2;
                onStartRequest();
            }
        });

        srl_RefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshState = 1;
                onStartRequest();
            }
        });
    }

    /**
     * For example, a refresh requests page 1, and two load-mores then request pages 2 and 3.
     */
    private void onStartRequest(){
        try {
            if(refreshState==1) curPage = 1;
            if(refreshState==2) curPage +=1;
            //加载会费列表
            ipresenter.onLoadChamberUserFee(et_search_content.getText().toString(),chamber_id,curPage);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);
        // A failed load-more steps the page counter back so the next load-more retries the same
        // page. A failed page 3 leaves curPage at 2, and page 1 is never undone.
        if(srl_RefreshLayout.isLoading()){
            srl_RefreshLayout.finishLoadmore();
            if(curPage>1) curPage-=1;
        }else if(srl_RefreshLayout.isRefreshing()){
            srl_RefreshLayout.finishRefresh();
        }

        // The empty view is updated only while a request started here is pending, and the state
        // then returns to idle.
        if(refreshState!=0){
            refreshState = 0;
            rv_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
            ll_layout_no_data.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
        }
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            // Both targets receive the chamber id and the tapped row's map, and the history screen
            // also receives the chamber name. The cast requires the row map to be Serializable.
            if(v.getId()==R.id.tv_update){
                Bundle bundle = new Bundle();
                bundle.putString("chamber_id",chamber_id);
                bundle.putSerializable("data",(Serializable) mData.get(position));
                onStartFragment(SettingMemberFeeFragment.getInstance(),SettingMemberFeeFragment.TAG,bundle);
            }
            if(v.getId()==R.id.tv_history){
                Bundle bundle = new Bundle();
                bundle.putString("chamber_id",chamber_id);
                bundle.putString("chamber_name",chamber_name);
                bundle.putSerializable("data",(Serializable) mData.get(position));
                onStartFragment(MemberFeeRecordFragment.getInstance(),MemberFeeRecordFragment.TAG,bundle);
            }
        }
    };

    @Override
    public void onResponse(String api, Map<String, Object> map) {
        super.onResponse(api,map);
        try {
            switch (api){
                case "api/chamberUserList":
                    List<Map<String,Object>> data = (List<Map<String, Object>>) map.get("data");
                    // A refresh replaces the list, and finishRefresh(100) closes the indicator
                    // after a 100 ms delay.
                    if(refreshState==1){
                        mData.clear();
                        srl_RefreshLayout.finishRefresh(100);
                    }else {
                        // An empty load-more page marks the end and rolls curPage back. With pages
                        // 1 and 2 loaded and page 3 empty, curPage returns to 2.
                        if(data.size()==0){
                            srl_RefreshLayout.finishLoadmoreWithNoMoreData();
                            curPage-=1;
                        }else {
                            srl_RefreshLayout.finishLoadmore();
                        }
                    }
                    // State returns to idle so a later loadFail does not treat this finished
                    // request as still pending.
                    refreshState = 0;

                    // Rows are appended in both cases. After a refresh the list was just cleared,
                    // so it then holds only page 1.
                    mData.addAll(data);
                    ll_layout_no_data.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
                    rv_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
}
