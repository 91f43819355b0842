/*
 * Shows a chamber's carousel images as a refreshable list, with add, delete and sort actions.
 * initView reads the chamber map from the "chamber" argument, builds the adapter over mData and
 * starts autoRefresh. The refresh listener resets to page 1 and requests getCarousels, and
 * onResponse then replaces or appends the returned page and switches between the list and the
 * no-record view. loadFail rolls back the paging state. A confirmed delete calls deleteCarousel,
 * and its reply clears the list and refreshes; showing the fragment again through onHiddenChanged
 * also reloads.
 */
package com.sm.chamber.app.fragment.chamber.banner;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.BannerListAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 轮播图管理
 */
public class BannerListFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = BannerListFragment.class.getName();//FragmentTransaction事务标记TAG
    /**
     * 创建BannerListFragment实例 ---> 不带参数
     */
    public static BannerListFragment getInstance() {
        return new BannerListFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @BindView(R.id.tv_title)//头部标题
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)//轮播图列表
            RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)//刷新控件
            SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_record)//无记录
            LinearLayout ll_not_record;
    @BindView(R.id.tv_affirm)//确认button
            TextView tv_affirm;
    private BannerListAdapter mAdapter;//轮播图列表 ---> 适配器
    private List<Map<String, Object>> mData;//存放轮播图列表

    /**
     * Page requested next; a refresh resets it to 1, and a load-more that fails or returns no rows
     * steps it back by one.
     */
    private int curPage = 1;
    /**
     * 1 while a refresh request is pending, so the reply replaces mData instead of appending; set
     * back to 0 once a reply or failure is handled.
     */
    private int refreshType = 0;


    private String chamber_id = "";

    private Map<String, Object> mCurChamber;

    @Override
    protected void initView() throws Exception {
        // The arguments must hold a Serializable map under "chamber"; without it mCurChamber is
        // null and the next line throws.
        mCurChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        chamber_id = "" + mCurChamber.get("chamber_id");
        // 创建数据源
        mData = new ArrayList<>();
        tv_title.setText("轮播图管理");
        tv_affirm.setText("添加");
        tv_affirm.setVisibility(View.VISIBLE);
        // 设置布局管理器
        onInitRecyclerView_L(rv_RecyclerView, 12);
        // The adapter shares this same mData list, so clearing it or adding to it in place and
        // then calling notifyDataSetChanged is enough.
        mAdapter = new BannerListAdapter(getActivity(), mData, mListener);
        // 设置适配器
        rv_RecyclerView.setAdapter(mAdapter);
        // The listener has to be set before autoRefresh, or the automatic refresh would send no
        // request.
        onRefreshLayout();
        refreshLayout.autoRefresh();//自动刷新请求
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mData.clear();
        mAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();//自动刷新
    }

    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                onBack();
                break;
            case R.id.tv_affirm:
                Bundle bundle = new Bundle();
                // Passes chamber_id as a String under "chamber_id", which AddChanberBannerFragment
                // reads in initView.
                bundle.putString("chamber_id", chamber_id);
                onStartFragment(AddChanberBannerFragment.getInstance(),AddChanberBannerFragment.TAG,bundle);
                break;
        }
    }

    /**
     * 刷新控件布局
     */
    private void onRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新类型
                curPage = 1;//取第一页数据
                refreshType = 1;//设置为刷新类型
                onLoadChamberNotices();//请求轮播图数据
            }
        });
    }

    /**
     * 请求轮播图数据
     */
    private void onLoadChamberNotices() {
        try {
            ipresenter.getCarousels(chamber_id,curPage);
        } catch (Exception e) {
            // Failures to send the request are only logged, with no dialog.
            e.printStackTrace();
        }
    }

    @Override
    public void loadFail(String error) {
        super.loadFail(error);
        // If a load-more was running, the page goes back one so a retry asks for the same page;
        // for example, a failed page 3 leaves curPage at 2.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        // Only a failed refresh updates the empty-state views, based on whatever mData still
        // holds.
        if (refreshType != 0) {
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> map) {
        super.onResponse(url, map);
        if (url.equals("api/chamber/getCarousels")) {
            // The reply nests the rows under data.data; a missing level gives null and throws
            // here, with no catch in this method.
            Map<String,Object> oMap = (Map<String, Object>) map.get("data");
            List<Map<String, Object>> nList = (List<Map<String, Object>>)oMap.get("data");
            // Trace: a refresh that returns 5 rows clears mData and adds 5; a non-refresh reply
            // with 0 rows steps curPage back and marks that there is no more data; with rows it
            // appends them.
            if (refreshType == 1) {//刷新类型
                mData.clear();//清空数据源
            }
            mData.addAll(nList);//添加数据源
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);//结束刷新效果
                refreshLayout.resetNoMoreData();//重置不加载更多数据状态
            } else if (nList.size() == 0) {
                --curPage;//没有数据返回，当前页面数--
                refreshLayout.finishLoadmoreWithNoMoreData();//结束加载更多数据 --- 没有了
            } else {
                refreshLayout.finishLoadmore(100);//结束加载更多数据
            }
            refreshType = 0;
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();//通知数据源更新
        }else if (url.equals("api/chamber/deleteCarousel")){
            // A delete reloads the whole list from page 1 instead of removing the single row
            // locally.
            mData.clear();//清空数据源
            mAdapter.notifyDataSetChanged();//通知数据源更新
            refreshLayout.autoRefresh();//自动刷新
        }
    }


    /**
     * Handles clicks on views inside adapter rows; position indexes into mData.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {

        @Override
        public void onListener(int position, View v) {
            switch (v.getId()) {
                case R.id.tv_sort://修改排序
                    Bundle bundle = new Bundle();
                    bundle.putString("chamber_id", chamber_id);
                    // Sort opens ChamberBannerSortFragment for the whole chamber; the clicked
                    // position is not passed.
                    onStartFragment(ChamberBannerSortFragment.getInstance(),ChamberBannerSortFragment.TAG, bundle);
                    break;
                case R.id.tv_delete://删除
                    onShowDialog("提示", "您确定删除？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            try {
                                // The row is read from mData when the dialog is confirmed, using
                                // the position captured at click time. Presenter exceptions are
                                // rethrown unchecked here instead of being shown in a dialog.
                                ipresenter.deleteCarousel(chamber_id, "" + mData.get(position).get("id"));
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            }
                        }, "取消");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_banner;
    }
}
