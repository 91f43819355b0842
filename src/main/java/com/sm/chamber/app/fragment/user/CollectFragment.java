/*
 * Shows the user's saved opportunities as a paged list with pull-to-refresh and load-more.
 * initView points the adapter at mData and starts an automatic refresh. The refresh listener asks
 * the presenter for page 1, and the load-more listener asks for the next page. Replies come back
 * through onResponse, keyed by URL: one branch merges a page into mData, the other removes a row
 * that was un-collected. refreshType records which gesture is waiting (1 refresh, 2 load more, 0
 * none), so onResponse and loadFail know whether to clear the list, how to finish the layout, and
 * whether to roll page back.
 */
package com.sm.chamber.app.fragment.user;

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
import com.sm.chamber.app.adapter.CollectAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class CollectFragment extends BaseFragment<BaseView,UserPresenter<BaseView>> implements BaseView{

    public static final String TAG = CollectFragment.class.getName();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    /**
     * The same list instance is given to the adapter, so it is only changed in place (clear,
     * addAll, remove) and then the adapter is notified.
     */
    private List<Map<String,Object>> mData;
    private CollectAdapter mAdapter;
    /**
     * One-based page of the last request. After two load-mores it is 3; if page 3 comes back empty
     * it drops back to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * 1 means a refresh is waiting, 2 a load-more, 0 no list request; onResponse and loadFail
     * reset it to 0.
     */
    private int refreshType = 0;

    public static CollectFragment getInstance(){
        return new CollectFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("我的收藏");
        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView,16f);
        mAdapter = new CollectAdapter(getActivity(),mData,mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        onInitRefresh();
        // autoRefresh fires the refresh listener, so the first load goes through onRefresh with
        // page 1; that is why the listeners are registered on the line before.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.ll_back) {
            mFunctionsManage.invokeFunction(INTERFACE_BACK,"");
        }
    }

    private void onInitRefresh(){
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page moves forward before the request; loadFail or an empty reply moves it back.
                page++;
                refreshType = 2;
                try {
                    ipresenter.onLoadCollectList(page);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, whatever page load-more had
                // reached.
                page = 1;
                refreshType = 1;
                try {
                    ipresenter.onLoadCollectList(page);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_t_r;
    }

    @Override
    public void loadFail(String error) {
        super.loadFail(error);
        // The layout's state shows which gesture failed. Only a failed load-more rolls page back,
        // because a refresh had already set it to 1.
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
            page--;
        }else if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        // A non-zero refreshType means a list request was waiting, so the empty-placeholder and
        // list visibility are worked out again from whatever mData still holds.
        if (refreshType != 0){
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() != 0 ? View.VISIBLE : View.GONE );
            ll_not_record.setVisibility(mData.size() != 0 ? View.GONE : View.VISIBLE );
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> data) {
        super.onResponse(url, data);
        // Replies are told apart by their API path; any other path is ignored here.
        if (url.equals("api/nichecolllist")){
            // The list is cleared only on refresh, so a load-more appends its page after the rows
            // already shown.
            if (refreshType == 1) mData.clear();
            List<Map<String,Object>> list = (List<Map<String, Object>>) data.get("data");
            mData.addAll(list);
            if (refreshType == 1){
                refreshLayout.finishRefresh(100);
                // Re-enables load-more in case an earlier load-more had marked the end of the
                // data.
                refreshLayout.resetNoMoreData();
            }else {
                // An empty page marks the end of the data: page goes back to the last page that
                // had rows, and load-more is shown as finished with no more data.
                if (list.size() == 0) {
                    page--;
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }else{
                    refreshLayout.finishLoadmore(100);
                }
            }
            refreshType = 0;
            ll_not_record.setVisibility(mData.size() != 0 ? View.GONE : View.VISIBLE );
            rv_RecyclerView.setVisibility(mData.size() != 0 ? View.VISIBLE : View.GONE );
            mAdapter.notifyDataSetChanged();
        }else if (url.equals("api/collectniche")){
            ToastUtils.onToast(data.get("msg")+"");
            String oppo_id = data.get("oppo_id")+"";
            for (int i = 0;i < mData.size();i++){
                if (oppo_id.equals(mData.get(i).get("oppo_id")+"")){
                    mAdapter.notifyItemRemoved(i);
                    mData.remove(i);
                    break;
                }
            }
            ll_not_record.setVisibility(mData.size() != 0 ? View.GONE : View.VISIBLE );
            rv_RecyclerView.setVisibility(mData.size() != 0 ? View.VISIBLE : View.GONE );
        }
    }

    //列表事件处理
    OnRecyclerListener mListener = new OnRecyclerListener() {
        // A non-null view means the row itself was tapped, which opens the opportunity details. A
        // null view means the un-collect action, whose reply comes back as api/collectniche and
        // removes the row.
        @Override
        public void onListener(int position, View view) {
            // String concatenation turns a missing oppo_id into the text "null" rather than
            // throwing.
            String ope_id = mData.get(position).get("oppo_id")+"";
            if (view != null) {
                Bundle bundle = new Bundle();
                bundle.putString("oppo_id", ope_id);
                bundle.putInt("type",0);
                onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG,bundle);
            }else {
                try {
                    ipresenter.onUpdateCollectState(ope_id,"0");
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        }
    };
}
