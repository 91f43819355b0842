/*
 * Drives a home tab that shows one chamber's banner, notice ticker, a strip of content-type tabs
 * and a paged content list, and lets the user switch chamber, filter the list and open related
 * screens. Requests go through the Handler's FLAG_ codes to the presenter, and the replies come
 * back through onResponse by URL, which posts further codes: a chamber-list reply queues banner,
 * type-list and notice loads, and a banner reply queues the list load. Four RecyclerViews share
 * the single mData list, and listType decides which one is visible and notified. curChamberId,
 * curPage, refreshState and the industry and area filters are shared state that every reload
 * reads. refreshState 1 means the next list reply replaces mData, and any other value means it is
 * appended.
 */
package com.sm.chamber.app.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.AdAdapter;
import com.sm.chamber.app.adapter.ChamberAllAdapter;
import com.sm.chamber.app.adapter.ChamberBusinessAdapter;
import com.sm.chamber.app.adapter.ChamberCompanyAdapter;
import com.sm.chamber.app.adapter.ChamberGoodsAdapter;
import com.sm.chamber.app.base.BaseDialogFragment;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.constant.ResponseKey;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.BindingInfo;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.entity.SeqDBInfo;
import com.sm.chamber.app.fragment.ChamberIndustryFragment;
import com.sm.chamber.app.fragment.chamber.AboutChamberFragment;
import com.sm.chamber.app.fragment.chamber.ContactChamberFragment;
import com.sm.chamber.app.fragment.chamber.MoreChamberFragment;
import com.sm.chamber.app.fragment.chamber.advice.ChamberAdviceFragment;
import com.sm.chamber.app.fragment.chamber.dj.ChamberDJFragment;
import com.sm.chamber.app.fragment.chamber.dynamic.DynamicDetailsFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.SearchAllFragment;
import com.sm.chamber.app.fragment.dialog.CitySelectFragment;
import com.sm.chamber.app.fragment.dialog.IssueOppoAlertDialog;
import com.sm.chamber.app.fragment.message.NoticeFragment;
import com.sm.chamber.app.fragment.start.SquareFragment;
import com.sm.chamber.app.fragment.user.IssueMsgFragment;
import com.sm.chamber.app.fragment.user.IssueTypeFragment;
import com.sm.chamber.app.observiced.MyObservice;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.service.MyService;
import com.sm.chamber.app.tools.GsonUtils;
import com.sm.chamber.app.tools.VerticalAdBanner;
import com.sm.chamber.app.view.HomeView;
import com.sm.chamber.app.weight.CustomScrollView;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页fragment
 */
public class ChamberFragment extends BaseFragment<HomeView, ChamberPersenter<HomeView>> implements HomeView, MyObservice {
    public static final String TAG = ChamberFragment.class.getName();
    /**
     * Returns a new instance on each call with no arguments set; nothing is cached.
     */
    public static ChamberFragment getInstance() {
        ChamberFragment chamberFragment =new ChamberFragment();
        return chamberFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_chamber;
    }

    /**
     * Each code is handled by exactly one branch of handler.handleMessage, which turns it into a
     * single presenter request.
     */
    public static final int FLAG_LOAD_LIST_TYPR = 100;//加载类型列表
    public static final int FLAG_LOAD_CHAMBER_LIST= 101;//加载商会列表列表
    public static final int FLAG_LOAD_BANNER= 102;//加载banner列表
    public static final int FLAG_LOAD_OPPO= 103;//加载首页数据
    public static final int FLAG_LOAD_NOTICE= 104;//加载公告数据


    /**
     * cb_news clears every filter; cb_industry and cb_area open a picker when checked and drop
     * their filter when unchecked.
     */
    @BindView(R.id.cb_news)
    CheckBox cb_news;//最新
    @BindView(R.id.cb_industry)
    CheckBox cb_industry;//行业
    @BindView(R.id.cb_area)
    CheckBox cb_area;//地区
    @BindView(R.id.iv_wite_down)
    ImageView iv_wite_down;//列表更多按钮


    /**
     * This list shows listType 0 to 4; rv_Business shows 5, rv_company shows 6 and rv_goods shows
     * 7, and showTab keeps only one of them visible.
     */
    @BindView(R.id.rv_chamber_RecyclerView) //项目列表
    RecyclerView rv_chamber_RecyclerView;

    @BindView(R.id.rv_company_RecyclerView)
    RecyclerView rv_company_RecyclerView;

    @BindView(R.id.rv_Business_RecyclerView)
    RecyclerView rv_Business_RecyclerView;

    @BindView(R.id.rv_goods_RecyclerView)
    RecyclerView rv_goods_RecyclerView;
    @BindView(R.id.banner)//banner
    Banner banner;
    @BindView(R.id.ll_layout_no_data) //暂无数据
    LinearLayout ll_layout_no_data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * The placeholder tab strip that scrolls with the content; it gets the same tabs as
     * tablayout_real, in the same order.
     */
    @BindView(R.id.tablayout_holder)
    TabLayout tablayout_holder;//首页的tab
    /**
     * Floated over tablayout_holder by translationY so it sticks to the top once scrolled past;
     * only this strip has a selection listener.
     */
    @BindView(R.id.tablayout_real)
    TabLayout tablayout_real;//吸顶的tab
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * All four adapters are built on the same mData instance, so clearing or filling mData changes
     * what every adapter sees, and the shown one must be notified.
     */
    private ChamberGoodsAdapter goodsAdapter;
    private ChamberCompanyAdapter mAdapter;
    private ChamberBusinessAdapter businessAdapter;
    private ChamberAllAdapter homeChamberAdapter;
   //数据
    private List<Map<String, Object>> mChamberIndustry;//商会行业
    /**
     * Replaced wholesale by the api/chambers reply and indexed by popup position in
     * onChamberClickList.
     */
    private List<Map<String, Object>> mChamberList;//商会列表
    /**
     * Shared backing list of the current page set; emptied before each first-page load and
     * extended by each list reply.
     */
    private List<Map<String, Object>> mData;//数据列表
    /**
     * Tab entries: index i matches tab i in both strips, with a synthetic entry at index 0 whose
     * id is 0.
     */
    private List<Map<String, Object>> mTypeData;//类型列表
    private Map<String ,Object> mMoreData;

    @BindView(R.id.tv_title) TextView tv_title;//商会标题
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;//搜索框
    @BindView(R.id.ll_go_square)
    LinearLayout ll_go_square;//云展
    @BindView(R.id.ll_vip_publicity)
    LinearLayout ll_vip_publicity;//会员宣传
    @BindView(R.id.ll_chamber_activity)
    LinearLayout ll_chamber_activity;//商会活动
    @BindView(R.id.ll_main_title)
    LinearLayout ll_main_title;//商会选择列表
    @BindView(R.id.ll_issue)
    LinearLayout ll_issue;//商圈发布
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;//商会公告
    //收藏状态监听
    ChamberAllAdapter.OnCollectStateChangeListener stateChangeListener2 = new ChamberAllAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int index, boolean state) {
            try {
                ipresenter.onUpdateCollectState(""+mData.get(index).get("id"),state?"1":"0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Same contract as the listener above, registered on the company adapter.
     */
    ChamberCompanyAdapter.OnCollectStateChangeListener stateChangeListener = new ChamberCompanyAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int index, boolean state) {
            try {
                ipresenter.onUpdateCollectState(""+mData.get(index).get("id"),state?"1":"0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Same contract again, registered on the business adapter.
     */
    ChamberBusinessAdapter.OnCollectStateChangeListener stateChangeListener1 = new ChamberBusinessAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int index, boolean state) {
            try {
                ipresenter.onUpdateCollectState(""+mData.get(index).get("id"),state?"1":"0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };
    //监听
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            Bundle bundle = new Bundle();
            try {
                if((mData.get(position).get("data_type")+"").equals("1")){
                    bundle.putString("id",""+mData.get(position).get("id"));
                    bundle.putString("type","1");
                    onStartFragment(DynamicDetailsFragment.getInstance(), DynamicDetailsFragment.TAG,bundle);
                }else {
                    bundle.putInt("type",0);//项目
                    bundle.putString("oppo_id",""+mData.get(position).get("id"));
                    bundle.putString("collect",""+mData.get(position).get("collect"));
                    onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG,bundle);
                }
            } catch (Exception e) {
                // Failures here are only logged, so a tap on a bad position does nothing visible.
                e.printStackTrace();
            }
        }
    };


    /**
     * Id of the selected type tab, 0 for the first entry. Values 0 to 4 use the general list, 5
     * the business list, 6 the company list and 7 the goods list.
     */
    private int listType = 0;

    /**
     * 0 when idle, 1 when the next list reply should replace mData (refresh or a filter change), 2
     * when it should be appended (load more).
     */
    private int refreshState = 0;//加载模式

    /**
     * Starts at 1 and is reset to 1 by every filter or chamber change; load more adds 1, and a
     * failed or empty load-more page takes it back by 1.
     */
    private int curPage = 1;//加载的页码

    /**
     * Sent with every banner, list and notice request; empty until a stored chamber or a
     * chamber-list reply sets it.
     */
    private String curChamberId = "";//加载商会的id
    /**
     * Filled from group_id in setCurChamber and used as the id of the group chat record written in
     * the contacts reply.
     */
    private String groupID = "";
    private String curChamberName = "";//加载商会的名字
    /**
     * Area filter: after a pick, at most one of these three is non-null; null means no filter at
     * that level.
     */
    private String project_province =null;
    private String project_city = null;
    private String project_area = null;
    private FragmentManager fragmentManager;
    private boolean isNews = false;//是否加载最新数据
    /**
     * Null means no industry filter; set only from the industry picker's callback.
     */
    private IndustryBean curIndustry;//当前行业
    /**
     * Set true when an industry is picked and cleared by the next list reply.
     */
    private boolean isRefreshIndustry = false;
    private boolean isButtonClickable=true;

    /**
     * Set only when a county is picked; city and province picks leave it unchanged.
     */
    private CityInfoBean curArea;
    /**
     * The scroll callback moves the tab indicator only while this is true; tapping a tab sets it
     * false.
     */
    private boolean isScroll;
    /**
     * Last index given to setScrollPosition, so repeated scroll events at the same index do not
     * move the indicator again.
     */
    private int lastPos=0;
    /**
     * Kept in a field so the callback can unregister itself after the first layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * Titles shown by the vertical notice ticker; cleared when FLAG_LOAD_NOTICE is handled and
     * refilled by the api/notices reply.
     */
    List<String> adList;
    AdAdapter adapter;
    /**
     * Any ticker row opens the notice list for the current chamber with the same bundle as the
     * ll_notice click; the position is ignored.
     */
    OnRecyclerListener listenerShow = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            Bundle bundle = new Bundle();
            bundle.putString("type","1");
            bundle.putString("chamber_id",curChamberId);
            bundle.putString("name",curChamberName);
            onStartFragment(NoticeFragment.getInstance(), NoticeFragment.TAG,bundle);
        }
    };

    @Override
    protected ChamberPersenter<HomeView> createPresenter() {
        return new ChamberPersenter<HomeView>();
    }
    @Override
    protected void initView() throws Exception {
        // Runs with listType still 0, so only the general list is visible at first.
        showTab();
        fragmentManager = getActivity().getSupportFragmentManager();

        mData = new ArrayList<>();
        mTypeData = new ArrayList<>();
        // A stored chamber seeds curChamberId before any reply; its name is applied later, in
        // onShow or the chamber-list reply.
        String chamberStr = SharedTools.getInstance(getContext()).onGetString("chamber");
        if(!TextUtils.isEmpty(chamberStr)){
            curChamberId = StringToMap.onString2Map(chamberStr).get("chamber_id")+"";
        }
        ll_go_square.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        ll_issue.setVisibility(View.GONE);
        iv_wite_down.setVisibility(View.VISIBLE);
        mChamberList = new ArrayList<>();
        mChamberIndustry = new ArrayList<>();

        //计算banner高度
        double  scale =2.7;
        int banh = (int)((double)ScreenUtils.getScreenWidth(getActivity())/scale);
        LinearLayout.LayoutParams layoutParams_banner = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity())- 64,banh);
        banner.setLayoutParams(layoutParams_banner);
        //适配器
        onInitRecyclerView_L(rv_chamber_RecyclerView,0);
        homeChamberAdapter = new ChamberAllAdapter(getActivity(),mData,mListener);
        rv_chamber_RecyclerView.setAdapter(homeChamberAdapter);
        homeChamberAdapter.setOnStateChangeListener(stateChangeListener2);
        onInitRecyclerView_L(rv_company_RecyclerView,12);
        mAdapter = new ChamberCompanyAdapter(getActivity(),mData,mListener);
        rv_company_RecyclerView.setAdapter(mAdapter);
        mAdapter.setOnStateChangeListener(stateChangeListener);
        goodsAdapter = new ChamberGoodsAdapter(getActivity(),mData,mListener);
        goodsAdapter.setSquare(true);
        rv_goods_RecyclerView.setHasFixedSize(true);
        // With nested scrolling off the list moves with the outer scroll view instead of scrolling
        // on its own.
        rv_goods_RecyclerView.setNestedScrollingEnabled(false);
        // The goods list is a two-column staggered grid, unlike the other three lists.
        rv_goods_RecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        rv_goods_RecyclerView.setAdapter(goodsAdapter);

        onInitRecyclerView_L(rv_Business_RecyclerView,12);
        businessAdapter = new ChamberBusinessAdapter(getActivity(),mData,mListener);
        rv_Business_RecyclerView.setAdapter(businessAdapter);
        businessAdapter.setOnStateChangeListener(stateChangeListener1);
        banner.setEnabled(false);
        // Starts with no images; the banner reply fills it, or shows a placeholder when it has
        // none.
        onInitBanner(banner,new ArrayList<>());
        // Posted instead of called directly, so the chamber-list request runs after initView has
        // returned.
        handler.sendEmptyMessage(FLAG_LOAD_CHAMBER_LIST);
        ipresenter.onGetUserInf();


        adList = new ArrayList<>();
        adapter = new AdAdapter(getActivity(),adList,listenerShow);
        // Found through the activity's view tree rather than bound with @BindView, so the id must
        // be reachable from the activity when this runs.
        RecyclerView ad_recyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclerView);
        VerticalAdBanner verticalBanner = new VerticalAdBanner(ad_recyclerView);
        verticalBanner.setAdapter(adapter);
        // Scrolling starts with an empty list; titles appear when the notice reply arrives.
        verticalBanner.startAutoScroll();
        // After the first layout pass, places tablayout_real exactly over tablayout_holder and
        // then shows it.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int viewH = getScreenHeight(); // 屏幕高度
                int statusBarH = getStatusBarHeight(getActivity());
                int titleH = tablayout_holder.getHeight();
                tablayout_real.setTranslationY(tablayout_holder.getTop());
                tablayout_real.setVisibility(View.VISIBLE);
                // 删除注册的监听器，只执行一次
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // Translation is the larger of the scroll offset and the holder's top: with the holder at
        // 800, the real strip stays at 800 while scrollY is below 800, and at scrollY 1200 it sits
        // at 1200, the top of the viewport.
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int ol, int ot) {
                int maxTranslation = tablayout_holder.getTop();
                int tabTranlateY = Math.max(t, maxTranslation);
                tablayout_real.setTranslationY(tabTranlateY);
                if(isScroll) {
                    // The test uses only t and the container's top, so when it holds, the first
                    // pass, the last index, is chosen: with the container top at 500, any scrollY
                    // above 1090 selects the last tab.
                    for (int i = mTypeData.size() - 1; i >= 0; i--) {
                        if (t - 600 > container.getTop() - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
            }
        });
        // A tap scrolls the page to 600 px below the container's top, resets paging and loads the
        // first page for the tab's type.
        tablayout_real.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("点击");
                // Cleared so the scroll callback does not change the tab selection during the
                // scroll started just below.
                isScroll = false;
                //点击后，滚动scrollview,同步上下index，切换recyclerview数据
                int index = tab.getPosition();
                int y = container.getTop();
                scrollView.smoothScrollTo(0,y+600);

                mData.clear();
                refreshState=1;
                curPage=1;
                System.out.println(index);
                // The id comes from mTypeData at the same index as the tab; a non-numeric id
                // throws here, and nothing in this listener catches it.
                listType = Integer.parseInt(mTypeData.get(index).get("id")+"");
                // Called before the request so the list matching the new listType is visible when
                // its data arrives.
                showTab();
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        onInitRefrshLayout();
    }

    /**
     * Full display height in pixels from the resources' display metrics.
     */
    private int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Moves the indicator only when the index changes; lastPos is updated either way.
     */
    private void setScrollPos(int i) {
        if(lastPos!=i){
            tablayout_real.setScrollPosition(i,0,true);
        }
        lastPos=i;
    }

    /**
     * Looks the platform dimension up by name; an id of 0 means it was not found, and the method
     * returns 0.
     */
    public  int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Picks the chamber in order: the stored "chamber" string, then the ids cached through
     * MainActivity, then the current curChamberId. Paging is reset to a replacing first page
     * before any of them.
     */
    public void onShow() {
        try {
            String chamberStr = SharedTools.getInstance(getContext()).onGetString("chamber");
            curPage = 1;
            refreshState = 1;
            if(!TextUtils.isEmpty(chamberStr)){
                Map<String,Object> smap = StringToMap.onString2Map(chamberStr);
                curChamberId = smap.get("chamber_id")+"";
                curChamberName = smap.get("name")+"";
                // Built by hand with only what set, which is the same as
                // sendEmptyMessage(FLAG_LOAD_BANNER); the banner reply then queues the list load.
                Message message = new Message();
                message.what = FLAG_LOAD_BANNER;
                mData.clear();
                handler.sendMessage(message);
                tv_title.setText(smap.get("name")+"");
            }else {
                Map<String,Object> map = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class,"chamber","cur_chamber_id","cur_chamber_name");
                if(map.containsKey("cur_chamber_id")&&!TextUtils.isEmpty(map.get("cur_chamber_id")+"")){
                    mData.clear();
                    // For the same chamber only the banner (and so the list) is reloaded; for
                    // another chamber the ids, name and title are switched and the banner is
                    // requested directly.
                    if(curChamberId.equals(map.get("cur_chamber_id")+"")){
                        handler.sendEmptyMessage(FLAG_LOAD_BANNER);
                    }else {
                        curChamberId = map.get("cur_chamber_id")+"";
                        curChamberName = map.get("cur_chamber_name")+"";
                        ipresenter.onChamberBanner(curChamberId);
                        System.out.println("首页存的");
                        tv_title.setText(map.get("cur_chamber_name")+"");
                    }
                }else if(curChamberId!=null&&!"".equals(curChamberId)){
                    ipresenter.onChamberBanner(curChamberId);
                }
            }

        } catch (Exception e) {
            // Failures here are only logged, unlike most handlers in this class, which also show a
            // dialog.
            e.printStackTrace();
        }

    }


    @Override
    public void onSearchMoreChamber() {
        // Navigation goes through the base class's paramBean and _INTERFACE_WITHP rather than
        // onStartFragment.
        paramBean.setFragmentTarget(MoreChamberFragment.getInstance(),MoreChamberFragment.TAG);
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP,paramBean);
    }
    //选择商会列表点击
    @Override
    public void onChamberClickList(int position) {
        ((MainActivity)getActivity()).serviceConnection.getBinder().sendTextMessage("{\"type\":\"unbind\"}");
        setCurChamber(mChamberList.get(position));
        curPage = 1;
        refreshState = 1;
        Message message = new Message();
        message.what = FLAG_LOAD_BANNER;
        // Notice and banner codes are queued in that order, so the notice request is made first.
        handler.sendEmptyMessage(FLAG_LOAD_NOTICE);
        mData.clear();
        handler.sendMessage(message);
    }
    //搜索绑定
    public void onSearchUpdate(String chamber_id) {
        ((MainActivity)getActivity()).serviceConnection.getBinder().sendTextMessage("{\"type\":\"unbind\"}");
        for(int i=0;i<mChamberList.size();i++){
            if((mChamberList.get(i).get("chamber_id")+"").equals(chamber_id)){
                setCurChamber(mChamberList.get(i));
                Message message = new Message();
                message.what = FLAG_LOAD_BANNER;
                handler.sendEmptyMessage(FLAG_LOAD_NOTICE);
                mData.clear();
                handler.sendMessage(message);
                break;
            }
        }

    }

    @Override
    public ChamberPersenter getPersenter() {
        return (ChamberPersenter) ipresenter;
    }

    @Override
    public Map<String, String> onCurChamber() {
        // The name is read back from the title view, not from curChamberName.
        Map<String,String> map = new HashMap<>();
        map.put("chamber_id",curChamberId);
        map.put("chamber_name",tv_title.getText().toString());
        return map;
    }

    @Override
    public void upData(String type) {

    }

    @OnClick({R.id.ll_main_title,R.id.ll_issue,R.id.ll_go_square, R.id.ll_chamber_dj, R.id.ll_contact_chamber, R.id.ll_chamber_xc,R.id.ll_search,
            R.id.ll_about_chamber,R.id.ll_vip_publicity,R.id.cb_news,R.id.cb_area,R.id.cb_industry,R.id.ll_chamber_activity,R.id.ll_cloud_show,R.id.ll_notice})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            Message msg = new Message();
            switch (view.getId()) {
                // Clears both filters and their labels and reloads the first page without them.
                case R.id.cb_news://最新
                    mData.clear();
                    curIndustry = null;
                    project_province=null;
                    project_city = null;
                    project_area = null;
                    cb_area.setText("区域");
                    cb_industry.setText("行业");
                    cb_area.setChecked(false);
                    cb_industry.setChecked(false);
                    curPage = 1;
                    refreshState = 1;
                    mData.clear();
                    msg.what = FLAG_LOAD_OPPO;
                    handler.sendMessage(msg);
                    break;
                case R.id.cb_industry://行业
                    // By the time onClick runs the CheckBox has already toggled, so isChecked true
                    // means the user just checked it.
                    if(!cb_industry.isChecked()) {
                        mData.clear();
                    }
                    if(cb_industry.isChecked()) {
                        // The check is undone while the picker is open and set again only if an
                        // industry is picked.
                        cb_industry.setChecked(false);
                        bundle.putString("chamber_id", curChamberId);
                        ChamberIndustryFragment chamberIndustryFragment = ChamberIndustryFragment.getInstance();
                        // Each value is turned into a string, so a missing key becomes "null".
                        chamberIndustryFragment.setIndustryListener(new ChamberIndustryFragment.OnSelectIndustryListener() {
                            @Override
                            public void onSelectListener(Map<String, Object> map) {
                                curIndustry =new IndustryBean();
                                curIndustry.setId(map.get("id")+"");
                                curIndustry.setTrade_name(map.get("trade_name")+"");
                                curIndustry.setParent_id(map.get("parent_id")+"");
                                cb_industry.setChecked(true);
                                cb_news.setChecked(false);
                                cb_industry.setText(curIndustry.getTrade_name());
                                curPage=1;
                                isRefreshIndustry = true;
                                refreshState=1;
                                mData.clear();
                                // Reuses the Message created for this click.
                                msg.what = FLAG_LOAD_OPPO;
                                handler.sendMessage(msg);
                            }
                        });
                        onStartFragment(chamberIndustryFragment, ChamberIndustryFragment.TAG, bundle);
                    }else {
                        cb_industry.setText("行业");
                        curIndustry =null;
                        curPage=1;
                        refreshState=1;
                        mData.clear();
                        msg.what = FLAG_LOAD_OPPO;
                        handler.sendMessage(msg);
                    }
                    break;
                // Same pattern as the industry box, but the picker is a dialog.
                case R.id.cb_area://区域
                    if(cb_area.isChecked()) {
                        cb_area.setChecked(false);
                        CitySelectFragment cityInfoFragment = CitySelectFragment.getInstance();
                        cityInfoFragment.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                            @Override
                            public void onClick(String type, Map<String, Object> map) {
                                CityInfoBean countyINfo = (CityInfoBean) map.get("county");
                                CityInfoBean cityINfo = (CityInfoBean) map.get("city");
                                CityInfoBean provinceINfo = (CityInfoBean) map.get("province");
                                // All three levels are cleared first so an older pick does not
                                // remain; the most specific level given wins, county before city
                                // before province. Picking a city with no county sets only
                                // project_city.
                                project_province=null;
                                project_city = null;
                                project_area = null;
                                if(countyINfo!=null){
                                    curArea = countyINfo;
                                    project_area = countyINfo.getName();
                                    cb_area.setText(countyINfo.getName());
                                }else if(cityINfo!=null)
                                {
                                    project_city = cityINfo.getName();
                                    cb_area.setText(cityINfo.getName());
                                }else if(provinceINfo!=null)
                                {
                                    project_province = provinceINfo.getName();
                                    cb_area.setText(provinceINfo.getName());
                                }
                                cb_area.setChecked(true);
                                cb_news.setChecked(false);
                                curPage=1;
                                refreshState=1;
                                mData.clear();
                                msg.what = FLAG_LOAD_OPPO;
                                handler.sendMessage(msg);

                            }
                        });
                        cityInfoFragment.show(getFragmentManager(),CitySelectFragment.TAG);
                    }else {
                        cb_area.setText("区域");
                        curArea = null;
                        curPage=1;
                        refreshState=1;
                        project_province=null;
                        project_city = null;
                        project_area = null;
                        mData.clear();
                        msg.what = FLAG_LOAD_OPPO;
                        handler.sendMessage(msg);
                    }
                    break;
                // Opens the same screen with the same bundle as the ll_go_square branch.
                case R.id.ll_cloud_show://云展
                    bundle.putInt("type",1);
                    onStartFragment(SquareFragment.getInstance(), SquareFragment.TAG,bundle);
                    break;
                case R.id.ll_chamber_dj://党建
                    bundle.putString("chamber_id",curChamberId);
                    bundle.putString("status","0");
                    onStartFragment(ChamberDJFragment.getInstance(),ChamberDJFragment.TAG,bundle);
                    break;
                case R.id.ll_about_chamber:
                    bundle.putString("chamber_id",curChamberId);
                    onStartFragment(AboutChamberFragment.getInstance(),AboutChamberFragment.TAG,bundle);
                    break;
                case R.id.ll_contact_chamber:
                    bundle.putString("chamber_id",curChamberId);
                    bundle.putString("type","1");
                    onStartFragment(ContactChamberFragment.getInstance(),ContactChamberFragment.TAG,bundle);
                    break;
                case R.id.ll_chamber_xc:
                    bundle.putString("chamber_id",curChamberId);
                    onStartFragment(ChamberAdviceFragment.getInstance(),ChamberAdviceFragment.TAG,bundle);
                    break;
                case R.id.ll_go_square:
                    bundle.putInt("type",1);
                    onStartFragment(SquareFragment.getInstance(), SquareFragment.TAG,bundle);
                    break;
                case R.id.ll_main_title://商会列表
                    ((ChamberPersenter)ipresenter).onShowAllChamberPopup(ll_main_title,mChamberList);
                    break;
                case R.id.ll_issue://发布
                    bundle.putString("chamber_id",curChamberId);
                    bundle.putString("chamber",curChamberName);
                    onStartFragment(IssueTypeFragment.getInstance(), IssueTypeFragment.TAG,bundle);
                    break;
                case R.id.ll_search:
                    bundle.putString("chamber_id",curChamberId);
                    onStartFragment(SearchAllFragment.getInstance(),SearchAllFragment.TAG,bundle);
                    break;
                case R.id.ll_vip_publicity:
                    bundle.putString("chamber_id",curChamberId);
                    // The name is taken from the title view.
                    bundle.putString("chamber_name", tv_title.getText().toString());
                    onStartFragment(HomeFragment.getInstance(), HomeFragment.TAG,bundle);
                    break;
                case R.id.ll_chamber_activity:
                    bundle.putString("chamber_id",curChamberId);
                    onStartFragment(ChamberActivityFragment.getInstance(), ChamberActivityFragment.TAG,bundle);
                    break;
                case R.id.ll_notice:
                    bundle.putString("type","1");
                    bundle.putString("chamber_id",curChamberId);
                    bundle.putString("name",curChamberName);
                    onStartFragment(NoticeFragment.getInstance(), NoticeFragment.TAG,bundle);
                    break;
            }
        }catch (Exception e){
            // Any failure in a branch is logged and shown in a dialog.
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Pull-to-refresh reloads only the banner, whose reply queues the first-page list load; load
     * more asks for the next page of the list alone.
     */
    public void onInitRefrshLayout(){

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState=1;
                curPage = 1;
                handler.sendEmptyMessage(FLAG_LOAD_BANNER);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshState=2;
                curPage++;
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
            }
        });
    }

    @Override
    public void loadFail(String code) {
        super.loadFail(code);
        if(refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
            if(curPage>1)
            {curPage--;}
        }else if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }

        // Runs on any failure while a list load is pending, then marks it idle and shows either
        // the list for listType or the empty view. Cases 1 to 3 fall through to 4, so 0 to 4 all
        // use the general list.
        if(refreshState!=0){
            refreshState = 0;
            switch (listType){
                case 0:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
                case 1:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                case 2:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                case 3:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                case 4:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
                case 5:
                    rv_Business_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
                case 6:
                    rv_company_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
                case 7:
                    rv_goods_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
            }

            ll_layout_no_data.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> data) {
        super.onResponse(url, data);
        try {
        if (url.equals("api/chambers")) {//商会
            mChamberList = (List<Map<String, Object>>) data.get("data");
            // An empty chamber list stops here, so no banner, type-list or notice load is queued.
            if(mChamberList.size()==0){
                onShowDialog("您没有可用的商会！");
                return;
            }
            // The stored chamber is preferred for setCurChamber, else each entry with the reply's
            // chamber_id is applied. curChamberId is then set to the reply's chamber_id in every
            // case.
            String id = data.get("chamber_id") + "";
            String chamberStr = SharedTools.getInstance(getContext()).onGetString("chamber");
            if(!TextUtils.isEmpty(chamberStr)){
                setCurChamber(StringToMap.onString2Map(chamberStr));
            }else {
                // There is no break, so each matching entry calls setCurChamber and the last one
                // wins.
                for(Map<String,Object> smap:mChamberList){
                    if(id.equals(smap.get("chamber_id")+"")){
                        setCurChamber(smap);
                    }
                }
            }
            curChamberId = id;
            // Queued in order: banner (whose reply queues the list), type list, then notices.
            handler.sendEmptyMessage(FLAG_LOAD_BANNER);
                handler.sendEmptyMessage(FLAG_LOAD_LIST_TYPR);
                handler.sendEmptyMessage(FLAG_LOAD_NOTICE);
                Bundle bundle = new Bundle();
                // The whole chamber list is cached through MainActivity.
                bundle.putSerializable("chamber", (Serializable) mChamberList);
                mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA,bundle);


        } else if(url.equals("api/chamber/getCarousels")){//banner
            // Queued before any parsing, so the list load is requested even if the banner data
            // below fails to parse.
            handler.sendEmptyMessage(FLAG_LOAD_OPPO);
            System.out.println(data+"banner");
            // The banner entries sit in data.data of the reply.
            List<Map<String,Object>> banners = (List<Map<String, Object>>) ((Map<String,Object>)data.get("data")).get("data");
            List<Object> images = new ArrayList<Object>();
            // Given to the banner empty.
            List<String> imgLinks = new ArrayList<String>();
            for(Map<String,Object> map:banners){
                images.add(map.get("image")+"");
            }
            mBannerData.clear();
            mBannerData.addAll(banners);
            // With no banners a single placeholder image is shown.
            if(mBannerData.size()==0) {
                images.add(R.mipmap.img_init_banner);
                banner.update(images);
            }else {
                banner.update(images,imgLinks);
            }
        }else if(url.equals("api/opportunities")){//信息
            if(isRefreshIndustry) {
                isRefreshIndustry = !isRefreshIndustry;
            }
                List<Map<String,Object>> oppos = (List<Map<String, Object>>) data.get("data");
                System.out.println(data);
                // refreshState 1 replaces mData. Any other value, including 0 on the very first
                // load, appends, and a page of fewer than 10 items marks no more data; page 3 with
                // 4 items appends them and stops paging, and page 3 with none also puts curPage
                // back to 2.
                if(refreshState==1){
                    mData.clear();
                    refreshLayout.finishRefresh(200);
                    refreshLayout.resetNoMoreData();
                }else {
                    if(oppos.size()<10){
                        if(oppos.size()==0&&curPage>1)
                        {curPage--;
                        }
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }else {
                        refreshLayout.finishLoadmore(200);
                    }
                }
                mData.addAll(oppos);
                System.out.println(data);
                // This branch always uses the general list and its adapter, whatever listType is.
                rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                ll_layout_no_data.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
                homeChamberAdapter.notifyDataSetChanged();
            refreshState=0;
        }else if (url.equals("api/allowniche")) {
            // A code equal to SUCCESS_CODE opens the issue screen for the current chamber; any
            // other code shows a dialog whose action opens IssueMsgFragment.
            dismissLoadding();
            int code = Integer.parseInt(data.get("code") + "");
            if (code == ResponseKey.SUCCESS_CODE) {
                Bundle bundle = new Bundle();
                bundle.putString("chamber_id", curChamberId);
                onStartFragment(OppoIssueFragment.getInstance(), OppoIssueFragment.TAG,bundle);
            } else {
                IssueOppoAlertDialog alertDialog = IssueOppoAlertDialog.getInstance();
                alertDialog.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                    @Override
                    public void onClick(String type, Map<String, Object> map) {
                        onStartFragment(IssueMsgFragment.getInstance(), IssueMsgFragment.TAG);
                    }
                });
                alertDialog.show(getFragmentManager(), IssueOppoAlertDialog.TAG);
            }
        }else if(url.equals("api/chamber/getDataList")){
            if(isRefreshIndustry) {
                isRefreshIndustry = !isRefreshIndustry;
            }
            // Same paging rules as the branch above, with the items in data.data.
            List<Map<String,Object>> oppos = (List<Map<String, Object>>) ((Map<String,Object>)data.get("data")).get("data");
            System.out.println(data);
            if(refreshState==1){
                mData.clear();
                refreshLayout.finishRefresh(200);
                refreshLayout.resetNoMoreData();
            }else {
                if(oppos.size()<10){
                    if(oppos.size()==0&&curPage>1)
                    {curPage--;
                    }
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }else {
                    refreshLayout.finishLoadmore(200);
                }
            }
            mData.addAll(oppos);
            System.out.println(data);
            // Picks the list to show as showTab does: 0 to 4 fall through to the general list, 5
            // business, 6 company, 7 goods; other values change no list, but the empty view is
            // still updated.
            switch (listType){
                case 0:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
                case 1:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                case 2:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                case 3:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                case 4:
                    rv_chamber_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
                case 5:
                    rv_Business_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
                case 6:
                    rv_company_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
                case 7:
                    rv_goods_RecyclerView.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                    break;
            }
            ll_layout_no_data.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
            // Only the adapter of the visible list is notified.
            switch (listType){
                case 0:
                    homeChamberAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    homeChamberAdapter.notifyDataSetChanged();
                case 2:
                    homeChamberAdapter.notifyDataSetChanged();
                case 3:
                    homeChamberAdapter.notifyDataSetChanged();
                case 4:
                    homeChamberAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    businessAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    mAdapter.notifyDataSetChanged();
                    break;
                case 7:
                    goodsAdapter.notifyDataSetChanged();
                    break;
            }
            refreshState=0;
        }

       if(url.equals("api/getUserInfo")){
           Map<String,Object> map = (Map<String, Object>) data.get("data");
           // Keeps the user's avatar value in SharedTools.
           SharedTools.getInstance(getActivity()).onPutData("user_head",map.get("user_head"));
       }

        //顶部列表数据
        if(url.equals("api/chamber/getTypeList")) {
            // Adds the synthetic id-0 entry first, then the server's entries, and adds each to
            // both tab strips in the same order so indices match. Nothing here clears mTypeData or
            // the tabs first. Adding the first tab to tablayout_real selects it, which fires its
            // listener and starts a first-page load with listType 0.
            List<Map<String,Object>> datas = (List<Map<String, Object>>) ((Map<String,Object>)data.get("data")).get("data");
            Map<String,Object> map = new HashMap<>();
            map.put("id",0);
            map.put("title","全部");
            mTypeData.add(map);
            mTypeData.addAll(datas);
            for (int i=0;i<mTypeData.size();i++){
                tablayout_holder.addTab(tablayout_holder.newTab().setText(mTypeData.get(i).get("title")+""));
                tablayout_real.addTab(tablayout_real.newTab().setText(mTypeData.get(i).get("title")+""));
            }
        }

            //商会公告
            if(url.equals("api/notices")) {
                List<Map<String,Object>> msgs = (List<Map<String, Object>>) data.get("data");
                System.out.println(msgs.toString());
                // At most 5 titles are kept: 8 notices give the first 5; an empty reply shows a
                // placeholder line instead.
                if(msgs.size()>5) {
                    for (int i = 0; i < 5; i++) {
                        adList.add(msgs.get(i).get("title") + "");
                    }
                }else if(msgs.size()<1) {
                    adList.add("暂无商会通知");
                }else {
                    for (int i = 0; i < msgs.size(); i++) {
                        adList.add(msgs.get(i).get("title") + "");
                    }
                }
                adapter.notifyDataSetChanged();
        }

        if(url.equals("api/contacts")) {
            System.out.println(data);
            // Both the message id and the records use "sjh_" plus chamber id plus user id, so
            // chamber 12 and user 34 give "sjh_12_34".
            MyService.setCardList((List) data.get("data"),curChamberId);
            MyService.setMyMessageId("sjh_" + curChamberId + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
            Calendar c = Calendar.getInstance();
            // Local time of this reply, written into both chat records.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time1 = sdf.format(c.getTime());
            // Two records are saved: the group chat under groupID and the notice channel under id
            // "2".
            FriendDBInfo dbInfo = new FriendDBInfo(groupID, "商会议事厅", "", "0", time1, "", "2", "sjh_" + curChamberId + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), "");
            FriendDBInfo dbInfo1 = new FriendDBInfo("2", "商会公告", "", "0", time1, "", "3", "sjh_" + curChamberId + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), "");
            SeqDBInfo seqDBInfo = new SeqDBInfo("sjh_" + curChamberId + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), "0");
            MessageDB.getIntance().svaeFriend(dbInfo);
            MessageDB.getIntance().svaeFriend(dbInfo1);
            MessageDB.getIntance().getBySeq(seqDBInfo);
            // The stored sequence for this id is read back and sent with the id to the service as
            // JSON through MainActivity's binder.
            SeqDBInfo json = MessageDB.getIntance().getBySeq(seqDBInfo);

            BindingInfo bindingInfo = new BindingInfo();
            bindingInfo.setUser_id("sjh_" + curChamberId + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
            bindingInfo.setSeq(json.getSeq());
            System.out.println(GsonUtils.toJson(bindingInfo));
            ((MainActivity)getActivity()).serviceConnection.getBinder().sendTextMessage(GsonUtils.toJson(bindingInfo));
        }
    } catch (Exception e) {
        e.printStackTrace();
        onShowDialog(e.getMessage());
    }
    }


    //设置当前商会选中状态
    private void setCurChamber(Map<String, Object> map) {
        System.out.println("设置商会");
        // Missing keys become the string "null".
        String ccid = map.get("chamber_id")+"";
        String cName = map.get("name")+"";
        Bundle bundle = new Bundle();
        tv_title.setText(cName);
        curChamberId = ccid;
        curChamberName = cName;
        groupID = map.get("group_id")+"";
        initMessage(map.get("group_id")+"",curChamberId);
        bundle.putString("cur_chamber_id",curChamberId);
        bundle.putString("cur_chamber_name",cName);
        mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA,bundle);
        FriendDBInfo dbInfo = new FriendDBInfo(map.get("group_id")+"", "商会议事厅", "", "0", "", "", "2","sjh_" + curChamberId + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"),"");
        mMsgData = MessageDB.getIntance().loadFriend(dbInfo);
        Message message = MainActivity.serviceHandler.obtainMessage();
        int unRead = 0;//未读消息
        if(mMsgData!=null){
            for(int i=0;i<mMsgData.size();i++){
                // Counts records whose newMsg is above 0; records with "3" and "0" give 1, so what
                // is 1; no unread records give what 5.
                if(Integer.parseInt(mMsgData.get(i).getNewMsg())>0){
                    unRead++;
                }
            }
        }
        if(unRead>0) {
            message.what = 1;
            MainActivity.serviceHandler.sendMessage(message);
        } else {
            message.what = 5;
            MainActivity.serviceHandler.sendMessage(message);
        }
    }
    /**
     * Chat records of the current chamber as last loaded in setCurChamber.
     */
    private List<FriendDBInfo> mMsgData;
    /**
     * Wraps the presenter's contacts request; a checked failure is rethrown unchecked, so it
     * reaches the caller's catch.
     */
    private void initMessage(String user_id,String chamber_id) {
        try {
            ipresenter.onLoadContact(chamber_id,1);
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    /**
     * Hides all four lists and the business header, then shows the one for listType; 5 also shows
     * ll_ck_business, and a value outside 0 to 7 leaves everything hidden.
     */
    private void showTab(){
        rv_chamber_RecyclerView.setVisibility(View.GONE);
        rv_company_RecyclerView.setVisibility(View.GONE);
        rv_goods_RecyclerView.setVisibility(View.GONE);
        rv_Business_RecyclerView.setVisibility(View.GONE);
        ll_ck_business.setVisibility(View.GONE);
        switch (listType){
            case 0:
                rv_chamber_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 1:
                rv_chamber_RecyclerView.setVisibility(View.VISIBLE);
            case 2:
                rv_chamber_RecyclerView.setVisibility(View.VISIBLE);
            case 3:
                rv_chamber_RecyclerView.setVisibility(View.VISIBLE);
            case 4:
                rv_chamber_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 5:
                rv_Business_RecyclerView.setVisibility(View.VISIBLE);
                ll_ck_business.setVisibility(View.VISIBLE);
                break;
            case 6:
                rv_company_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 7:
                rv_goods_RecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
    @BindView(R.id.ll_ck_business)
    LinearLayout ll_ck_business;
    @BindView(R.id.ll_cloud_show)
    LinearLayout ll_cloud_show;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Codes are handled in the order they were sent, which is what keeps the chains
     * in order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case FLAG_LOAD_LIST_TYPR://类型列表
                        ipresenter.onGetTypeList();
                        break;
                    case FLAG_LOAD_CHAMBER_LIST://商会列表
                        ipresenter.onloadChamberList(0);
                        break;
                    case FLAG_LOAD_BANNER://banner
                        System.out.println("走这里");
                        ipresenter.onChamberBanner(curChamberId);
                        break;
                    case FLAG_LOAD_OPPO://首页数据
                        System.out.println("33333333");
                        // Sends the current page, type and all filters; null filters are passed as
                        // null.
                        ipresenter.getDataList(curChamberId,curPage,listType,curIndustry,project_province,project_city,project_area);
                        break;
                    case FLAG_LOAD_NOTICE://公告数据
                        // The ticker list is emptied before the request; the reply adds the new
                        // titles and notifies the adapter.
                        adList.clear();
                        ipresenter.onLoadChamberNotices(curChamberId,1);
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };



}
