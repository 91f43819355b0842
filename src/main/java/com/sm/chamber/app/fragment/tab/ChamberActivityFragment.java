/*
 * Shows one chamber's activity page: a banner, a row of section shortcuts, and a paged list of
 * dynamics filtered by a tab strip, with pull-to-refresh and load-more. Loading is a chain run
 * through the handler. initView posts the chamber-list request, that response posts the banner
 * request, and the banner response posts the dynamics request. curPage, listType and refreshState
 * are shared by the tab listener, the refresh listeners, loadFail and onResponse, and refreshState
 * decides whether a page replaces or extends mData. A second tab strip sits over a placeholder
 * strip and is moved with the scroll offset.
 */
package com.sm.chamber.app.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.SharedTools;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.HomeChamberAdapter;
import com.sm.chamber.app.base.BaseDialogFragment;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.constant.ResponseKey;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.fragment.chamber.AboutChamberFragment;
import com.sm.chamber.app.fragment.chamber.ContactChamberFragment;
import com.sm.chamber.app.fragment.chamber.MoreChamberFragment;
import com.sm.chamber.app.fragment.chamber.advice.ChamberAdviceFragment;
import com.sm.chamber.app.fragment.chamber.dj.ChamberDJFragment;
import com.sm.chamber.app.fragment.chamber.dynamic.DynamicDetailsFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.SearchOppoFragment;
import com.sm.chamber.app.fragment.dialog.IssueOppoAlertDialog;
import com.sm.chamber.app.fragment.user.IssueMsgFragment;
import com.sm.chamber.app.observiced.MyObservice;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.HomeView;
import com.sm.chamber.app.weight.CustomScrollView;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request results come back through onResponse, which branches on the API path string, and
 * failures come back through loadFail.
 */
public class ChamberActivityFragment extends BaseFragment<HomeView, ChamberPersenter<HomeView>> implements HomeView, MyObservice {

    private boolean isButtonClickable = true;

    /**
     * Kept in a field so the layout callback can unregister itself after its first run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * The real strip takes the clicks and is moved over the placeholder strip's position; both
     * strips get the same tabs in the same order.
     */
    @BindView(R.id.tablayout_real)
    TabLayout tablayout_real;
    @BindView(R.id.tablayout_holder)
    TabLayout tablayout_holder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;//商会列表数据
    @BindView(R.id.rv_Business_RecyclerView)
    RecyclerView rv_Business_RecyclerView;//商会列表

    private HomeChamberAdapter businessAdapter;
    /**
     * This is the list that businessAdapter shows; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private List<Map<String, Object>> mData;//商动态数据

    /**
     * Index of the selected tab, passed to getDynamics as the list type; 0 is the first tab.
     */
    private int listType=0;
    /**
     * 0 means idle, 1 means the next page replaces the list (pull-to-refresh or a tab change), and
     * 2 means a load-more page is appended; onResponse and loadFail set it back to 0.
     */
    private int refreshState = 0;
    /**
     * 1-based page sent to getDynamics; it is raised before a load-more and lowered again when
     * that load fails or returns nothing.
     */
    private int curPage = 1;
    /**
     * Read from the "chamber_id" argument in initView and passed to each banner, dynamics and
     * navigation request.
     */
    private String curChamberId = "";
    private String curChamberName = "";
    private boolean isRefreshIndustry = false;
    private boolean isScroll;

    private List<FriendDBInfo> mMsgData;
    private List<Map<String, Object>> mChamberList;//商会列表数据
    private List<Map<String, Object>> mChamberIndustry;
    private Map<String, Object> mMoreData;
    public static final String TAG = ChamberActivityFragment.class.getName();

    private FragmentManager fragmentManager;
    /**
     * Message codes for the handler; each one starts one presenter request.
     */
    public static final int FLAG_LOAD_CHAMBER_LIST = 0x65;
    public static final int FLAG_LOAD_BANNER = 0x66;
    public static final int FLAG_LOAD_OPPO = 0x67;
    /**
     * Tab labels; a tab's index in this array becomes listType.
     */
    private String[] tabTxt = {"全部", "热点", "活动", "政策", "党建"};
    /**
     * Last index given to setScrollPos, so the indicator moves only when the index changes.
     */
    private int lastPos=0;

    public static ChamberActivityFragment getInstance() {
        ChamberActivityFragment fragment = new ChamberActivityFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<HomeView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_activity;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("商会活动");
        onInitRefrshLayout();
        fragmentManager = getActivity().getSupportFragmentManager();
        mData = new ArrayList<>();
        // The string concatenation turns a missing argument into the text "null" instead of
        // throwing, but getArguments() must be non-null, so the fragment has to be given a bundle.
        curChamberId="" + getArguments().get("chamber_id");
        ll_search.setVisibility(View.GONE);
        for (int i=0;i<tabTxt.length;i++) {
            tablayout_holder.addTab(tablayout_holder.newTab().setText(tabTxt[i]));
            tablayout_real.addTab(tablayout_real.newTab().setText(tabTxt[i]));
        }
        mData = new ArrayList<>();
        mChamberList = new ArrayList<>();
        mChamberIndustry = new ArrayList<>();

        // Banner height is screen width divided by 2.7 and its width is screen width less 64 px;
        // on a 1080 px wide screen that gives 1016 by 400 px.
        double bannerHeight=ScreenUtils.getScreenWidth(getActivity()) / 2.7;
        banner.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()) - 64, ((int) bannerHeight)));

        //商会列表
        onInitRecyclerView_L(rv_Business_RecyclerView, 12.0F);
        businessAdapter = new HomeChamberAdapter(getActivity(), mData, mListener);
        rv_Business_RecyclerView.setAdapter(businessAdapter);
        businessAdapter.setOnStateChangeListener(stateChangeListener1);

        banner.setEnabled(false);
        // Starts with an empty image list; the real images arrive with the carousel response.
        onInitBanner(banner, new ArrayList());
        // Posting instead of calling directly lets the load start after initView returns; the
        // chamber-list response then triggers the banner load and the dynamics load in turn.
        handler.sendEmptyMessage(FLAG_LOAD_CHAMBER_LIST);
        // User info is requested separately; its response only stores the avatar.
        ipresenter.onGetUserInf();

        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = getScreenHeight();
                int statusBarHeight = getStatusBarHeight(getActivity());
                int tablayout_holder_height = tablayout_holder.getHeight();
                int tablayout_holder_top = tablayout_holder.getTop();

                // Runs once layout has given the placeholder its final top, then places the real
                // strip there and only then makes it visible.
                tablayout_real.setTranslationY(tablayout_holder_top);
                tablayout_real.setVisibility(View.VISIBLE);

                // Removed after the first pass so later layouts don't reset the translation the
                // scroll callback sets.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };

        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int y, int oldl, int oldy) {
                // The strip stays at the placeholder's top until the scroll offset passes it, then
                // follows the offset; with the holder top at 500, y = 200 gives 500 and y = 800
                // gives 800.
                int value = Math.max(y, tablayout_holder.getTop());
                tablayout_real.setTranslationY(value);

                // Syncing the tab from the scroll position only runs while isScroll is true, and
                // selecting a tab sets it to false.
                if (isScroll) {
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        if (y - 600 > container.getTop() - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
            }

        });

        tablayout_real.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("点击");
                isScroll = false;

                int position = tab.getPosition();
                int top = container.getTop();
                // Scrolls to 600 px below the container's top, the same 600 px offset the scroll
                // check above uses.
                scrollView.smoothScrollTo(0, top + 600);
                //获取数据
                mData.clear();
                // The adapter is notified at once so the previous tab's items vanish while the new
                // page loads.
                businessAdapter.notifyDataSetChanged();
                // refreshState 1 makes the response replace the list, and page 1 restarts paging
                // for the new list type.
                refreshState=1;
                curPage = 1;
                System.out.println(position);
                listType=position;
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    /**
     * Moves the real strip's indicator without firing a new selection, and skips the call when the
     * index is unchanged.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            tablayout_real.setScrollPosition(pos, 0f, true);
        }
        lastPos = pos;
    }

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the status bar height in the system dimen resources and returns 0 when that
     * resource is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public void upData(String data) {
    }

    /**
     * 展示更多的商会
     */
    @Override
    public void onSearchMoreChamber() {
        // Opens MoreChamberFragment through the host's function manager instead of
        // onStartFragment.
        paramBean.setFragmentTarget(MoreChamberFragment.getInstance(), MoreChamberFragment.TAG);
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
    }

    @Override
    public void onChamberClickList(int position) {

    }

    @Override
    public ChamberPersenter getPersenter() {
        return ipresenter;
    }

    @Override
    public Map<String, String> onCurChamber() {
        // The chamber name is read from the title view, which initView sets to a fixed text.
        Map<String, String> chamberMap = new HashMap<>();
        chamberMap.put("chamber_id", curChamberId);
        chamberMap.put("chamber_name", tv_title.getText().toString());
        return chamberMap;
    }


    /**
     * Opens DynamicDetailsFragment for the tapped item's id with type "1"; a position outside
     * mData is caught and only printed.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int postion, View view) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mData.get(postion).get("id"));
                bundle.putString("type", "1");
                onStartFragment(DynamicDetailsFragment.getInstance(), DynamicDetailsFragment.TAG, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends "1" to collect or "0" to uncollect the item's id; any error is shown in a dialog.
     */
    HomeChamberAdapter.OnCollectStateChangeListener stateChangeListener1 = new HomeChamberAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int pos, boolean flag) {
            try {
                ipresenter.onUpdateCollectState("" + mData.get(pos).get("id"), (flag ? "1" : "0"));//1收藏    0取消收藏
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Every case except back opens a fragment with the current chamber id; ll_search is hidden in
     * initView, so its case needs that view to be shown again first.
     */
    @OnClick({R.id.ll_back, R.id.ll_search,R.id.ll_about_chamber,R.id.ll_contact_chamber,R.id.ll_chamber_xc,R.id.ll_chamber_dj})
    public void onClick(View view) {
        try {
            List<Map<String, Object>> sum = new ArrayList<>();
            Bundle bundle = new Bundle();
            Message msg = new Message();
            switch (view.getId()) {
                case R.id.ll_back://返回
                    onBack();
                    break;
                case R.id.ll_search:
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(SearchOppoFragment.getInstance(), SearchOppoFragment.TAG, bundle);
                    break;
                case R.id.ll_about_chamber:
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(AboutChamberFragment.getInstance(), AboutChamberFragment.TAG, bundle);
                    break;
                case R.id.ll_contact_chamber:
                    bundle.putString("chamber_id", curChamberId);
                    bundle.putString("type", "1");
                    onStartFragment(ContactChamberFragment.getInstance(), ContactChamberFragment.TAG, bundle);
                    break;
                case R.id.ll_chamber_xc:
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(ChamberAdviceFragment.getInstance(), ChamberAdviceFragment.TAG, bundle);
                    break;
                case R.id.ll_chamber_dj:
                    bundle.putString("chamber_id", curChamberId);
                    bundle.putString("status", "0");
                    onStartFragment(ChamberDJFragment.getInstance(), ChamberDJFragment.TAG, bundle);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    public void onInitRefrshLayout() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at the banner step, whose response then reloads page 1
                // of the dynamics; the chamber list is not requested again.
                refreshState = 1;
                curPage = 1;
                handler.sendEmptyMessage(FLAG_LOAD_BANNER);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more goes straight to the dynamics request with the next page.
                refreshState = 2;
                curPage++;
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
            }
        });
    }

    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);

        // A failed load-more gives back the page it took, so the next attempt asks for the same
        // page; for example, page 3 fails, curPage drops to 2, and the next load-more requests 3
        // again.
        if (refreshLayout.isLoading()) {
            //失败
            refreshLayout.finishLoadmore();
            if (curPage > 1) {
                curPage--;
            }
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Only when a list load was pending does it reset the state and switch between the list
        // and the empty view, so a failed first load with empty mData shows the empty view.
        if (refreshState != 0) {
            refreshState = 0;
            rv_Business_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    //更新
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is bound to the looper of the thread that creates the
            // fragment, so requests start on that thread in the order they were posted; an
            // exception from a presenter call is shown in a dialog.
            try {
                switch (msg.what) {
                    case FLAG_LOAD_CHAMBER_LIST:
                        ipresenter.onloadChamberList(0);
                        break;
                    case FLAG_LOAD_BANNER:
                        System.out.println("走这里");
                        ipresenter.onChamberBanner(curChamberId);
                        break;
                    case FLAG_LOAD_OPPO:
                        System.out.println("33333333");
                        ipresenter.getDynamics(curChamberId,curPage,listType);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    //=================================数据回调============================================
    @Override
    public void onResponse(String api, Map<String, Object> data) {
        // The user-info check sits outside the else-if chain, so it is tested for every response.
        super.onResponse(api, data);
        try {
            if (api.equals("api/chambers")) {
                // The chamber list is cached through the host activity, and its arrival starts the
                // banner load.
                mChamberList = (List<Map<String, Object>>) data.get("data");
                handler.sendEmptyMessage(FLAG_LOAD_BANNER);

                Bundle extras = new Bundle();
                extras.putSerializable("chamber", (Serializable) mChamberList);//存储商会列表数据
                mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA, extras);

            } else if (api.equals("api/chamber/getCarousels")) {
                // Posted before parsing, so the dynamics load still runs even if reading the
                // banner data below throws.
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
                System.out.println(data+"banner");
                // The carousel list is nested two levels down, under "data" and then "data" again.
                List<Map<String, Object>> banners = (List<Map<String, Object>>) ((Map) data.get("data")).get("data");
                List imageUrls = new ArrayList();
                List<String> imgUrls = new ArrayList();
                for (Map<String, Object> banner : banners) {
                    imageUrls.add("" + banner.get("image"));
                    String imageLink = "" + banner.get("image_link");
                }

                mBannerData.clear();
                mBannerData.addAll(banners);


                // With no banners, a local default image is shown so the banner is never empty.
                if (mBannerData.size() == 0) {
                    imageUrls.add(R.mipmap.img_init_banner);//默认图显示
                    banner.update(imageUrls);
                } else {
                    banner.update(imageUrls, imgUrls);
                }
            } else if (api.equals("api/opportunities")) {
                if (isRefreshIndustry) {
                    isRefreshIndustry = !isRefreshIndustry;
                }
                List<Map<String, Object>> oppos = (List<Map<String, Object>>) data.get("data");
                System.out.println(data);
                // A refresh clears the list first. On load-more, a page of fewer than 10 items
                // marks the end, and an empty page past the first also steps curPage back. For
                // example, a load-more to page 4 that returns 0 items sets curPage to 3 and stops
                // loading until a refresh calls resetNoMoreData.
                if (refreshState == 1) {//下拉刷新
                    mData.clear();
                    refreshLayout.finishRefresh(200);//完成刷新
                    refreshLayout.resetNoMoreData();
                } else {//上拉加载
                    if (oppos.size() < 10) {
                        if (oppos.size() == 0 && curPage > 1) {
                            curPage--;
                        }
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadmore(200);
                    }
                }
                mData.addAll(oppos);
                System.out.println(data);

                // The list and the empty view are toggled on the combined size, so an empty
                // refresh hides the list.
                rv_Business_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);

                ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

                businessAdapter.notifyDataSetChanged();
                // Reset last so a following loadFail or listener sees the load as finished.
                refreshState = 0;
            } else if (api.equals("api/allowniche")) {
                dismissLoadding();
                // The response code is parsed from its string form and compared with the success
                // code; a code that isn't numeric throws and ends in the error dialog.
                boolean b = Integer.parseInt("" + data.get("code")) == ResponseKey.SUCCESS_CODE;
                if (b) {
                    //跳转到发商机页面
                    Bundle bundle = new Bundle();
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(OppoIssueFragment.getInstance(), OppoIssueFragment.TAG, bundle);
                } else {
                    //弹出提示框
                    IssueOppoAlertDialog alertDialog = IssueOppoAlertDialog.getInstance();
                    // Any click in the dialog, whatever its action, opens IssueMsgFragment.
                    alertDialog.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                        @Override
                        public void onClick(String action, Map<String, Object> params) {
                            //去填写资料信息
                            onStartFragment(IssueMsgFragment.getInstance(), IssueMsgFragment.TAG);
                        }
                    });
                    alertDialog.show(getFragmentManager(), IssueOppoAlertDialog.TAG);
                }
            } else if(api.equals("api/chamber/getDynamicList")){//动态列表
                if (isRefreshIndustry) {
                    isRefreshIndustry = !isRefreshIndustry;
                }
                // Unlike the opportunities branch, the dynamics list is nested under "data" and
                // then "data" again; the paging rules are the same.
                List<Map<String, Object>> oppos = (List<Map<String, Object>>) ((Map) data.get("data")).get("data");
                System.out.println(data);
                // refreshState 1 also covers tab changes, so finishRefresh is called after a
                // tab-triggered load too.
                if (refreshState == 1) {//下拉刷新
                    mData.clear();
                    refreshLayout.finishRefresh(200);//完成刷新
                    refreshLayout.resetNoMoreData();
                } else {//上拉加载
                    if (oppos.size() < 10) {
                        if (oppos.size() == 0 && curPage > 1) {
                            curPage--;
                        }
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadmore(200);
                    }
                }
                mData.addAll(oppos);
                System.out.println(data);

                rv_Business_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);

                ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

                businessAdapter.notifyDataSetChanged();
                refreshState = 0;
            }
            //用户资料
            if (api.equals("api/getUserInfo")) {
                // Only the "user_head" field is kept, stored through SharedTools under the same
                // key.
                Map<String, Object> userInfo = (Map<String, Object>) data.get("data");
                SharedTools.getInstance(getActivity()).onPutData("user_head", userInfo.get("user_head"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
