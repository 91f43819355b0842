/*
 * Runs the home tab for one chamber: a banner, an opportunity list split into four kinds (all,
 * company promotion, goods/services, platform business), area and industry filters,
 * pull-to-refresh and paging. UI events (radio group, the sticky tab bar, filter checkboxes, the
 * refresh layout) first set listType, curPage, refreshState and the filter fields, then post a
 * flag to handler. The handler turns each flag into one presenter call, and the results come back
 * through onResponse keyed by interface name. All four adapters draw the same mData list, so only
 * the list for the current listType is shown and notified.
 */
package com.sm.chamber.app.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.sm.chamber.app.adapter.ChamberOppoAdapter;
import com.sm.chamber.app.adapter.HomeAllAdapter;
import com.sm.chamber.app.adapter.HomeBusinessAdapter;
import com.sm.chamber.app.adapter.HomeGoodsAdapter;
import com.sm.chamber.app.base.BaseDialogFragment;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.constant.ResponseKey;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.fragment.ChamberIndustryFragment;
import com.sm.chamber.app.fragment.chamber.MoreChamberFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.SearchOppoFragment;
import com.sm.chamber.app.fragment.dialog.CitySelectFragment;
import com.sm.chamber.app.fragment.dialog.IssueOppoAlertDialog;
import com.sm.chamber.app.fragment.user.IssueMsgFragment;
import com.sm.chamber.app.fragment.user.IssueTypeFragment;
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
 * @func 首页
 */
public class HomeFragment extends BaseFragment<HomeView, ChamberPersenter<HomeView>> implements HomeView, MyObservice {

    public static final String TAG = HomeFragment.class.getName();

    @BindView(R.id.container)
    RelativeLayout container;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    /**
     * tablayout_holder sits in the scrolled content and reserves the tab bar's place;
     * tablayout_real is the bar the user touches, moved by translationY to the holder's top or
     * beyond it while scrolling.
     */
    @BindView(R.id.tablayout_holder)
    TabLayout tablayout_holder;
    @BindView(R.id.tablayout_real)
    TabLayout tablayout_real;

    /**
     * Gates the tab-highlight sync in onScrollChanged; onTabSelected sets it to false so a
     * programmatic smooth scroll does not move the highlight.
     */
    private boolean isScroll;
    /**
     * Message codes read by handler, each mapped to one presenter call; FLAG_LOAD_BANNER (102) is
     * declared beside the handler.
     */
    public static final int FLAG_LOAD_CHAMBER_LIST = 101;  // 加载商会列表
    public static final int FLAG_LOAD_OPPO = 103;       //    加载机会
    public static final int FLAG_CAROUSELCHART = 104;       //    获取轮播图

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /********************************筛选条件*********************************/

    @BindView(R.id.rg_top_type)
    RadioGroup rg_top_type;
    @BindView(R.id.cb_area)
    CheckBox cb_area;
    @BindView(R.id.cb_industry)
    CheckBox cb_industry;
    @BindView(R.id.cb_news)
    CheckBox cb_news;

    /**
     * The tab position is not the listType: onTabSelected maps position 0→0, 1→2, 2→3, 3→1,
     * matching the order of tabTxt.
     */
    private int listType = 0; // 商机类型 0 --所有， 1--平台业务， 2--企业推广， 3--商品/服务
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_company_RecyclerView)
    RecyclerView rv_company_RecyclerView;
    @BindView(R.id.rv_goods_RecyclerView)
    RecyclerView rv_goods_RecyclerView;
    @BindView(R.id.rv_Business_RecyclerView)
    RecyclerView rv_Business_RecyclerView;
    @BindView(R.id.rv_all_RecyclerView)
    RecyclerView rv_all_RecyclerView;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_ck_business)
    LinearLayout ll_ck_business;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;
    /**
     * 1 means the next opportunities response replaces mData (refresh or filter change), 2 means
     * it appends (load more). onResponse sets it back to 0 after handling a list, and loadFail
     * only updates the empty view while it is non-zero.
     */
    private int refreshState = 0; // 0--初始、刷新

    /******************************商机列表**********************************/
    private List<Map<String, Object>> mData;
    /**
     * mData is created in initView and handed to all four adapters, so clear and addAll on it are
     * seen by every list. Only the adapter matching listType is notified in onResponse.
     */
    private ChamberOppoAdapter mAdapter;
    private HomeGoodsAdapter goodsAdapter;
    private HomeBusinessAdapter businessAdapter;
    private HomeAllAdapter allAdapter;
    private FragmentManager fragmentManager;
    /**
     * One-based page sent with every opportunity request. It goes up on load-more and is stepped
     * back in loadFail or on an empty page, so a retry asks for the same page again.
     */
    private int curPage = 1;
    /**
     * Filled in initView from the arguments by string concatenation, so a missing "chamber_id"
     * becomes the text "null". onShow may later replace it from saved or cached chamber data.
     */
    private String curChamberId = "";
    private String curChamberName = "";
    private IndustryBean curIndustry;   //当前选中的行业，没有就是null
    private CityInfoBean curArea;       //当前选中的区域，没有就是null

    private List<Map<String, Object>> mChamberList;         //商会列表
    private List<Map<String, Object>> mChamberIndustry;     //商会列表
    /**
     * After an area pick, at most one of these three is non-null (the most specific level chosen).
     * All three are passed to onGetOppoList.
     */
    private String project_province = null;                 //城市筛选（省）
    private String project_city = null;                     //城市筛选（市）
    private String project_area = null;                     //城市筛选（县）
    private boolean isNews = false;                         //当前时间选中
    private boolean isButtonClickable = true;
    private List<FriendDBInfo> mMsgData;

    @BindView(R.id.ll_main_title)
    LinearLayout ll_main_title;

    private Map<String, Object> mMoreData;

    @Override
    protected ChamberPersenter<HomeView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    public ChamberPersenter getPersenter() {
        return ipresenter;
    }

    /**
     * The caller must set arguments holding "chamber_id" and "chamber_name" before the view is
     * built, because initView reads them from getArguments() without a null check.
     */
    public static HomeFragment getInstance() {
        HomeFragment instance = new HomeFragment();
        return instance;
    }

    @BindView(R.id.iv_go_square)
    ImageView iv_go_square;
    @BindView(R.id.tv_go_square)
    TextView tv_go_square;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_home;
    }

    @Override
    protected void initView() throws Exception {
        tv_go_square.setVisibility(View.GONE);
        iv_go_square.setVisibility(View.VISIBLE);
        fragmentManager = getActivity().getSupportFragmentManager();
        curChamberId = "" + getArguments().get("chamber_id");
        tv_title.setText(getArguments().getString("chamber_name"));

        // Adding the same texts to both bars keeps index i meaning the same tab in each, which the
        // scroll sync and onTabSelected rely on.
        for (int i = 0; i < tabTxt.length; i++) {
            tablayout_holder.addTab(tablayout_holder.newTab().setText(tabTxt[i]));
            tablayout_real.addTab(tablayout_real.newTab().setText(tabTxt[i]));
        }


        mData = new ArrayList<>();
        mChamberList = new ArrayList<>();
        mChamberIndustry = new ArrayList<>();

        // The banner keeps a width/2.7 aspect. For example, a 1080 px wide screen gives a height
        // of 400 and a width of 1080 - 64 = 1016.
        int height = (int) (ScreenUtils.getScreenWidth(getActivity()) / 2.7);
        banner.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()) - 64, height));

        // 企业推广
        onInitRecyclerView_L(rv_company_RecyclerView, 12);
        // Company promotion and platform business use the helper-built list layout; goods and all
        // use two-column staggered grids. All four share mData and mListener.
        mAdapter = new ChamberOppoAdapter(getActivity(), mData, mListener);
        rv_company_RecyclerView.setAdapter(mAdapter);
        mAdapter.setOnStateChangeListener(stateChangeListener);


        // 商品
        goodsAdapter = new HomeGoodsAdapter(getActivity(), mData, mListener);
        goodsAdapter.setSquare(true);
        rv_goods_RecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the outer CustomScrollView does all scrolling and its scroll
        // callbacks keep firing.
        rv_goods_RecyclerView.setNestedScrollingEnabled(false);
        rv_goods_RecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_goods_RecyclerView.setAdapter(goodsAdapter);

        // 平台业务
        onInitRecyclerView_L(rv_Business_RecyclerView, 12);
        businessAdapter = new HomeBusinessAdapter(getActivity(), mData, mListener);
        rv_Business_RecyclerView.setAdapter(businessAdapter);
        businessAdapter.setOnStateChangeListener(stateChangeListener1);

        // 全部
        allAdapter = new HomeAllAdapter(getActivity(), mData, mListener);
        allAdapter.setSquare(true);
        rv_all_RecyclerView.setHasFixedSize(true);
        rv_all_RecyclerView.setNestedScrollingEnabled(false);
        rv_all_RecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_all_RecyclerView.setAdapter(allAdapter);

        onInitRefrshLayout();
        // Starts with empty image and link lists; the banner is filled by the api/banners or
        // api/carouselChart response.
        onInitBanner(banner, new ArrayList(), new ArrayList());
        // Only the chamber list is requested here. Opportunities are requested later, for example
        // after a banner response or a tab change.
        handler.sendEmptyMessage(FLAG_LOAD_CHAMBER_LIST);
        ipresenter.onGetUserInf();
        rb_all.setChecked(true);
        showTab();



        rg_top_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A type change restarts paging: the list is cleared, page 1 is requested, and
                // refreshState 1 makes the response replace the list instead of appending to it.
                mData.clear();
                refreshState = 1;
                curPage = 1;
                switch (checkedId) {
                    case R.id.rb_all:       //全部
                        listType = 0;
                        break;
                    case R.id.rb_company:   // 企业推广
                        listType = 2;
                        break;
                    case R.id.rb_goods:    // 商品/服务
                        listType = 3;
                        break;
                    case R.id.rb_business:   // 平台业务,
                        listType = 1;
                        break;
                }
                showTab();
                // Sent after listType is set, since handler reads the fields when it runs the
                // message, not when it is sent.
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
            }
        });

        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs once, after the first layout, when the holder's top is known. It places
            // tablayout_real over the holder, shows it, and removes itself (hence the field) so
            // later layout passes do not move the bar back.
            @Override
            public void onGlobalLayout() {
                int actualHeight = getScreenHeight() - getStatusBarHeight(getActivity());
                int tabLayoutHeight = tablayout_holder.getHeight();
                tablayout_real.setTranslationY(tablayout_holder.getTop());
                tablayout_real.setVisibility(View.VISIBLE);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The bar's offset is the larger of the scroll offset t and the holder's top. With
                // holderTop 800, t = 300 keeps it at 800 over the holder; t = 1200 moves it to
                // 1200, so it follows the scroll offset once the holder would pass the top.
                int tabTop = t;
                int holderTop = tablayout_holder.getTop();
                int max = Math.max(tabTop, holderTop);
                tablayout_real.setTranslationY(max);
                if (isScroll) {
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        // The sync threshold is 600 px past the container's top, less 10. With the
                        // container top at 1000, the test passes once t exceeds 1590.
                        if (t - 600 > container.getTop() - 10) {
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
                // A tab tap scrolls to container top + 600, the same offset the scroll test uses,
                // then resets paging and reloads for the mapped listType, as the radio group does.
                System.out.println("点击");
                isScroll = false;
                int pos = tab.getPosition();
                int top = container.getTop();
                scrollView.smoothScrollTo(0, top + 600);
                mData.clear();
                refreshState = 1;
                curPage = 1;

                System.out.println(pos);
                switch (pos) {
                    case 0: // 全部
                        listType = 0;
                        break;
                    case 1:        // 企业推广
                        listType = 2;
                        break;
                    case 2:     // 商品/服务
                        listType = 3;
                        break;
                    case 3:      // 平台业务,
                        listType = 1;
                        break;
                }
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


    }

    /**
     * Moves the tab indicator only when the position changed since the last call. lastPos is
     * updated on every call.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            tablayout_real.setScrollPosition(pos, 0, true);
        }

        lastPos = pos;
    }

    /**
     * Position order here fixes the position-to-listType mapping in onTabSelected.
     */
    private String[] tabTxt = {"全部", "企业宣传", "商品/服务", "供需合作"};
    private int lastPos = 0;

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the platform "status_bar_height" dimension by name and returns 0 when the resource
     * id is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**********************************商机列表************************************/
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int pos, View v) {
            // Opens the details page for row pos. It reads id and collect from mData, which every
            // adapter draws, so the position is valid for whichever list was tapped. An
            // out-of-range position is caught and only printed.
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("oppo_id", "" + mData.get(pos).get("id"));
                bundle.putString("collect", "" + mData.get(pos).get("collect"));
                onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Set when an industry is picked, so onShow returns early on coming back from the industry
     * picker instead of reloading the chamber. The next api/opportunities response clears it.
     */
    private boolean isRefreshIndustry = false;
    ChamberOppoAdapter.OnCollectStateChangeListener stateChangeListener = new ChamberOppoAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int position, boolean isCollected) {
            // Sends the new collect state as "1" or "0" for the row's id. The api/collectniche
            // response branch in onResponse does nothing, so the list is not reloaded.
            try {
                ipresenter.onUpdateCollectState("" + mData.get(position).get("id"), isCollected ? "1" : "0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    HomeBusinessAdapter.OnCollectStateChangeListener stateChangeListener1 = new HomeBusinessAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int pos, boolean isCollected) {
            // Same collect update as stateChangeListener, for rows in the platform business list.
            try {
                ipresenter.onUpdateCollectState("" + mData.get(pos).get("id"), isCollected ? "1" : "0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**********************************handler************************************/
    public void onShow() {
        // Picks the chamber to show. If a "chamber" JSON string is saved, it takes id and name
        // from it and requests the banner, whose response then loads opportunities. Otherwise it
        // reads cached values from the activity: the same id only reloads opportunities, a new id
        // requests its banner, and no id triggers autoRefresh.
        if (isRefreshIndustry) {    //产业列表返回
            return;
        }

        try {
            String chamberJson = SharedTools.getInstance(getContext()).onGetString("chamber");
            if (!TextUtils.isEmpty(chamberJson)) {
                Map<String, Object> map = StringToMap.onString2Map(chamberJson);
                curChamberId = "" + map.get("chamber_id");
                curChamberName = "" + map.get("name");
                Message message = new Message();
                message.what = FLAG_LOAD_BANNER;
                mData.clear();
                curPage = 1;
                handler.sendMessage(message);
                tv_title.setText("" + map.get("name"));
            } else {    // 从商会详情进入的商会
                // The activity's cache function is asked for three keys, and the result is cast to
                // a Map without a type check.
                Object obj = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"});
                Map<String, Object> map = (Map<String, Object>) obj;
                if (map.containsKey("cur_chamber_id") && !TextUtils.isEmpty("" + map.get("cur_chamber_id"))) {
                    mData.clear();
                    curPage = 1;
                    // When the cached chamber is already current, the banner is kept and only page
                    // 1 of opportunities is fetched.
                    if (curChamberId.equals("" + map.get("cur_chamber_id"))) {
                        handler.sendEmptyMessage(FLAG_LOAD_OPPO);
                        return;
                    }
                    curChamberId = "" + map.get("cur_chamber_id");
                    curChamberName = "" + map.get("cur_chamber_name");
                    // The presenter is called directly here, which has the same effect as posting
                    // FLAG_LOAD_BANNER.
                    ipresenter.onBanner(curChamberId);
                    System.out.println("首页存的");
                    tv_title.setText("" + map.get("cur_chamber_name"));
                } else {
                    refreshLayout.autoRefresh();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void upData(String data) {

    }

    @Override
    public void onSearchMoreChamber() {
        paramBean.setFragmentTarget(MoreChamberFragment.getInstance(), MoreChamberFragment.TAG);
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
    }

    /**
     * @func 属于商会列表
     */
    @Override
    public void onChamberClickList(int pos) {

    }

    @Override
    public Map<String, String> onCurChamber() {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", curChamberId);
        map.put("chamber_name", tv_title.getText().toString());
        return map;
    }

    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_business)
    RadioButton rb_business;
    @BindView(R.id.rb_company)
    RadioButton rb_company;
    @BindView(R.id.rb_goods)
    RadioButton rb_goods;

    /**
     * @func 点击事件
     */
    @OnClick({2131296963, 2131296928, 2131297000, 2131296944, 2131296446, 2131296440, 2131296449})
    public void onClick(View v) {
        // Shared handler for the views bound in the annotation. Cases that open another page pass
        // the current chamber in a Bundle, and filter cases change the filter fields, reset to
        // page 1 and post FLAG_LOAD_OPPO. Any exception is shown in a dialog.
        try {

            List<Map<String, Object>> mActionData = new ArrayList<>();
            Bundle bundle = new Bundle();
            Message msg = new Message();
            switch (v.getId()) {
                case R.id.ll_go_square:      //广场
                    onBack();
                    break;
                case R.id.ll_issue:     //发布商机
                    bundle.putString("chamber_id", curChamberId);
                    bundle.putString("chamber", curChamberName);
                    onStartFragment(IssueTypeFragment.getInstance(), IssueTypeFragment.TAG, bundle);
                    break;
                case R.id.ll_search:    //搜索
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(SearchOppoFragment.getInstance(), SearchOppoFragment.TAG, bundle);
                    break;
                case R.id.cb_news:
                    // Clears the industry and area filters, resets both filter checkboxes and
                    // their labels, and reloads page 1.
                    mData.clear();
                    curIndustry = null;
                    project_province = null;
                    project_city = null;
                    project_area = null;
                    cb_area.setText("区域");
                    cb_industry.setText("行业");

                    cb_area.setChecked(false);
                    cb_industry.setChecked(false);
                    curPage = 1;
                    mData.clear();
                    msg.what = FLAG_LOAD_OPPO;
                    handler.sendMessage(msg);
                    break;

                case R.id.cb_area:      //区域
                    // The CheckBox has already toggled when the click arrives, so "unchecked" here
                    // means the user removed an active area filter, which is cleared and the list
                    // reloaded.
                    if (!cb_area.isChecked()) {    // 删除了条件
                        cb_area.setText("区域");
                        curArea = null;
                        project_province = null;
                        project_city = null;
                        project_area = null;
                        mData.clear();
                        curPage = 1;
                        msg.what = FLAG_LOAD_OPPO;
                        handler.sendMessage(msg);
                        return;
                    }

                    // The box is unchecked again until the dialog returns a choice, so closing the
                    // dialog without a pick leaves no area filter shown as active.
                    cb_area.setChecked(false);
                    CitySelectFragment selectFragment = CitySelectFragment.getInstance();
                    selectFragment.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                        @Override
                        public void onClick(String msgId, Map<String, Object> data) {
                            // The dialog returns the pick under the keys "county", "city" and
                            // "province"; any of them may be null.
                            CityInfoBean area = (CityInfoBean) data.get("county");
                            CityInfoBean city = (CityInfoBean) data.get("city");
                            CityInfoBean province = (CityInfoBean) data.get("province");
                            // Only the most specific level picked is stored: county before city
                            // before province. The other two levels are cleared.
                            project_province = null;
                            project_city = null;
                            project_area = null;
                            if (area != null) {
                                curArea = area;
                                project_area = area.getName();
                                cb_area.setText(area.getName());
                            } else if (city != null) {
                                project_city = city.getName();
                                cb_area.setText(city.getName());
                            } else if (province != null) {
                                project_province = province.getName();
                                cb_area.setText(province.getName());
                            }

                            // Checked only after a real choice; picking an area also unchecks the
                            // news box.
                            cb_area.setChecked(true);
                            cb_news.setChecked(false);


                            mData.clear();
                            curPage = 1;
                            msg.what = FLAG_LOAD_OPPO;
                            handler.sendMessage(msg);
                        }
                    });
                    selectFragment.show(getFragmentManager(), CitySelectFragment.TAG);
                    break;
                case R.id.cb_industry:      //行业
                    // Same pattern as the area filter: an unchecked box here means the user
                    // removed the industry filter.
                    if (!cb_industry.isChecked()) {    // 删除了条件
                        cb_industry.setText("行业");
                        curIndustry = null;
                        mData.clear();
                        curPage = 1;
                        msg.what = FLAG_LOAD_OPPO;
                        handler.sendMessage(msg);
                        return;
                    }

                    // Stays unchecked until the industry picker reports a selection through the
                    // listener below.
                    cb_industry.setChecked(false);
                    bundle.putString("chamber_id", curChamberId);
                    ChamberIndustryFragment industryFragment = ChamberIndustryFragment.getInstance();
                    industryFragment.setIndustryListener(new ChamberIndustryFragment.OnSelectIndustryListener() {
                        @Override
                        public void onSelectListener(Map<String, Object> map) {
                            // The selected row's fields are copied into a new IndustryBean with
                            // string concatenation, so missing keys become "null".
                            curIndustry = new IndustryBean();
                            curIndustry.setId(map.get("id") + "");
                            curIndustry.setTrade_name("" + map.get("trade_name"));
                            curIndustry.setParent_id("" + map.get("parent_id"));

                            cb_industry.setChecked(true);
                            cb_news.setChecked(false);


                            cb_industry.setText(curIndustry.getTrade_name());
                            curPage = 1;
                            // Makes onShow skip its chamber reload when this page returns from the
                            // industry picker, so this filtered load is not replaced.
                            isRefreshIndustry = true;
                            mData.clear();
                            msg.what = FLAG_LOAD_OPPO;
                            handler.sendMessage(msg);
                        }
                    });
                    onStartFragment(industryFragment, ChamberIndustryFragment.TAG, bundle);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    /**
     * @func 初始化下拉刷新组件
     */
    public void onInitRefrshLayout() {
        // Pull-to-refresh reloads the chamber list, not the opportunities; refreshState 1 and page
        // 1 are set so the next opportunities response replaces mData. Load-more asks for the next
        // page with refreshState 2 so the response is appended.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {    //刷新
                refreshState = 1;
                curPage = 1;
                handler.sendEmptyMessage(FLAG_LOAD_CHAMBER_LIST);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {          //加载
                refreshState = 2;
                curPage++;
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
            }
        });
    }

    @Override
    public void loadFail(String error) {
        // Undoes the paging step of a failed load-more: curPage 3 goes back to 2, so the next pull
        // asks for page 3 again. Only a failed refresh or load (refreshState non-zero) updates the
        // list and empty-view visibility.
        super.loadFail(error);
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            if (curPage > 1) curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshState != 0) {
            refreshState = 0;
            switch (listType) {
                case 0:
                    rv_all_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
                case 1:
                    rv_Business_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
                case 2:
                    rv_company_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
                case 3:
                    rv_goods_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
            }
            ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onResponse(String interfaceName, Map<String, Object> response) {
        // Dispatches on the interface name; a single try wraps all branches, so a bad cast or
        // parse in any of them ends in an error dialog.
        super.onResponse(interfaceName, response);

        try {
            if (interfaceName.equals("api/chambers")) {//商会列表
                // The chamber list is stored in the activity cache under "chamber" as a
                // Serializable Bundle extra.
                mChamberList = (List<Map<String, Object>>) response.get("data");
                Bundle bundle = new Bundle();
                bundle.putSerializable("chamber", (Serializable) mChamberList);
                mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA, bundle);
            } else if (interfaceName.equals("api/banners")) {        //banner
                // A banner response is what starts the opportunity load after a chamber change, so
                // the list follows the banner request.
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
                List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
                List<Object> docs = new ArrayList<>();
                List<String> urls = new ArrayList<>();
                // Each image path is put after a fixed server base. Its link goes to urls at the
                // same index, so the images and links stay paired.
                for (Map<String, Object> map : data) {
                    docs.add("https://api.chamber.example/" + map.get("image_url"));
                    urls.add("" + map.get("image_link"));
                }


                mBannerData.clear();
                mBannerData.addAll(data);
                // With no banners, a local placeholder image is shown instead, without links.
                if (mBannerData.size() == 0) {
                    docs.add(R.mipmap.img_init_banner);
                    banner.update(docs);
                } else {
                    banner.update(docs, urls);
                }
            } else if (interfaceName.equals("api/carouselChart")) {        //轮播图
                // This response nests the list one level deeper, under data.data.
                Map<String, Object> map = (HashMap) response.get("data");
                List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
                List<String> docs = new ArrayList<>();
                List<String> urls = new ArrayList<>();
                for (Map<String, Object> map1 : data) {
                    docs.add("https://api.chamber.example/" + map1.get("file_path"));
                    urls.add("" + map1.get("link_url"));
                }

                mBannerData.clear();
                mBannerData.addAll(data);
                banner.update(docs, urls);
            } else if (interfaceName.equals("api/opportunities")) {   //机会列表
                if (isRefreshIndustry) {
                    isRefreshIndustry = !isRefreshIndustry;
                }
                List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
                System.out.println(response);
                // refreshState 1 replaces the list. Otherwise a page of fewer than 10 items ends
                // paging. For example, page 3 returning 0 items sets curPage back to 2; returning
                // 7 items appends them and keeps page 3. Exactly 10 keeps load-more open.
                if (refreshState == 1) {      //刷新
                    mData.clear();
                    refreshLayout.finishRefresh(200);
                    refreshLayout.resetNoMoreData();
                } else {
                    if (data.size() < 10) {     //加载
                        if (data.size() == 0 && curPage > 1) {  //加载后无数据
                            curPage--;
                        }
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadmore(200);
                    }
                }

                mData.addAll(data);
                System.out.println(response);

                // Only the current type's list has its visibility changed, and the empty-data view
                // shows when mData is empty.
                switch (listType) {     // 商机类型 0 --所有， 1--平台业务， 2--企业推广， 3--商品/服务
                    case 0:
                        rv_all_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 1:
                        rv_Business_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 2:
                        rv_company_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 3:
                        rv_goods_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                }

                ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

                // Only the visible list's adapter is notified. The other adapters see the same
                // mData, but showTab keeps them hidden.
                switch (listType) {     // 商机类型 0 --所有， 1--平台业务， 2--企业推广， 3--商品/服务
                    case 0:
                        allAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        businessAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        goodsAdapter.notifyDataSetChanged();
                        break;
                }
                refreshState = 0;
            } else if (interfaceName.equals("api/collectniche")) {   //收藏(不用处理)

            } else if (interfaceName.equals("api/allowniche")) {  //发布商机权限
                dismissLoadding();
                // A non-numeric code throws here and goes to the outer catch, which shows an error
                // dialog.
                int code = Integer.parseInt("" + response.get("code"));
                if (code == ResponseKey.SUCCESS_CODE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(OppoIssueFragment.getInstance(), OppoIssueFragment.TAG, bundle);
                } else {
                    IssueOppoAlertDialog oppoAlertDialog = IssueOppoAlertDialog.getInstance();
                    oppoAlertDialog.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                        @Override
                        public void onClick(String msgId, Map<String, Object> data) {
                            onStartFragment(IssueMsgFragment.getInstance(), IssueMsgFragment.TAG);
                        }
                    });
                    oppoAlertDialog.show(getFragmentManager(), IssueOppoAlertDialog.TAG);
                }
            }


            // A separate if, not part of the else chain above, so it is tested for every response
            // and only acts on getUserInfo. It stores the user's head image value in shared
            // preferences.
            if (interfaceName.equals("api/getUserInfo")) {  //获取用户信息
                Map<String, Object> data = (Map<String, Object>) response.get("data");
                SharedTools.getInstance(getActivity()).onPutData("user_head", data.get("user_head"));

            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    public static final int FLAG_LOAD_BANNER = 102;     //加载banner

    /**
     * Posting flags instead of calling the presenter directly means the fields are read when the
     * message runs. The no-argument Handler binds to the Looper of the thread that creates the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                switch (msg.what) {
                    case FLAG_LOAD_CHAMBER_LIST:        //加载商会列表
                        ipresenter.onloadChamberList(0);
                        break;
                    case FLAG_LOAD_BANNER:      //加载轮播图
                        ipresenter.onBanner(curChamberId);
                        break;
                    case FLAG_LOAD_OPPO:        //加载商机列表
                        // Sends the chamber, page, type and current filters; at most one of the
                        // three area fields is set, and curIndustry is null when no industry
                        // filter is active.
                        ipresenter.onGetOppoList(curChamberId, curPage, listType, curIndustry, project_province, project_city, project_area);
                        break;
                    case FLAG_CAROUSELCHART:        //获取轮播图
                        ipresenter.ongetCarouselChart();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void showTab() {

        rv_all_RecyclerView.setVisibility(View.GONE);
        rv_company_RecyclerView.setVisibility(View.GONE);
        rv_goods_RecyclerView.setVisibility(View.GONE);
        rv_Business_RecyclerView.setVisibility(View.GONE);
        ll_ck_business.setVisibility(View.GONE);
        switch (listType) {
            case 0: // 全部
                rv_all_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 1: // 平台业务
                rv_Business_RecyclerView.setVisibility(View.VISIBLE);
                ll_ck_business.setVisibility(View.VISIBLE);
                break;
            case 2: // 企业推广
                rv_company_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 3: // 商品
                rv_goods_RecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
