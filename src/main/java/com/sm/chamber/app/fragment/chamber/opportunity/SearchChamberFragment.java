/*
 * Shows one chamber's home screen: a title taken from the fragment arguments, an image banner, a
 * vertically scrolling notice ticker, a row of category tabs and a paged list whose adapter
 * depends on the chosen tab. Clicks, refresh listeners and server responses post FLAG_ codes to
 * the handler, handleMessage calls one presenter method per code, and the results come back to
 * onResponse keyed by API path. Startup is a chain: initView asks for the chamber list, the
 * "api/chambers" response requests banner, tab types and notices, and the banner response requests
 * the first list page. All four list adapters share the one mData list, and curPage, refreshState,
 * listType and the filter fields decide what the next request asks for and how the reply is
 * merged.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.wsq.library.utils.ToastUtils;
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
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.fragment.ChamberIndustryFragment;
import com.sm.chamber.app.fragment.chamber.AboutChamberFragment;
import com.sm.chamber.app.fragment.chamber.ApplyJoinChamberFragment;
import com.sm.chamber.app.fragment.chamber.ContactChamberFragment;
import com.sm.chamber.app.fragment.chamber.MoreChamberFragment;
import com.sm.chamber.app.fragment.chamber.advice.ChamberAdviceFragment;
import com.sm.chamber.app.fragment.chamber.dj.ChamberDJFragment;
import com.sm.chamber.app.fragment.chamber.dynamic.DynamicDetailsFragment;
import com.sm.chamber.app.fragment.dialog.CitySelectFragment;
import com.sm.chamber.app.fragment.dialog.IssueOppoAlertDialog;
import com.sm.chamber.app.fragment.message.NoticeFragment;
import com.sm.chamber.app.fragment.start.SquareFragment;
import com.sm.chamber.app.fragment.tab.ChamberActivityFragment;
import com.sm.chamber.app.fragment.user.IssueMsgFragment;
import com.sm.chamber.app.observiced.MyObservice;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.VerticalAdBanner;
import com.sm.chamber.app.view.HomeView;
import com.sm.chamber.app.weight.CustomScrollView;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchChamberFragment extends BaseFragment<HomeView, ChamberPersenter<HomeView>> implements HomeView, MyObservice {

    public static final String TAG = SearchChamberFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_go_square)
    LinearLayout ll_go_square;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_go_square)
    ImageView iv_go_square;
    @BindView(R.id.tv_go_square)
    TextView tv_go_square;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.ll_cloud_show)
    LinearLayout ll_cloud_show;
    @BindView(R.id.rv_chamber_RecyclerView)
    RecyclerView rv_chamber_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_main_title)
    LinearLayout ll_main_title;
    @BindView(R.id.tablayout_real)
    TabLayout tablayout_real;
    @BindView(R.id.tablayout_holder)
    TabLayout tablayout_holder;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.cb_industry)
    CheckBox cb_industry;
    @BindView(R.id.cb_area)
    CheckBox cb_area;
    @BindView(R.id.cb_news)
    CheckBox cb_news;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;
    @BindView(R.id.rv_goods_RecyclerView)
    RecyclerView rv_goods_RecyclerView;
    @BindView(R.id.rv_company_RecyclerView)
    RecyclerView rv_company_RecyclerView;
    @BindView(R.id.rv_Business_RecyclerView)
    RecyclerView rv_Business_RecyclerView;
    @BindView(R.id.tv_issue)
    TextView tv_issue;
    @BindView(R.id.ll_issue)
    LinearLayout ll_issue;
    @BindView(R.id.ll_chamber_activity)
    LinearLayout ll_chamber_activity;
    @BindView(R.id.ll_vip_publicity)
    LinearLayout ll_vip_publicity;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;


    /**
     * Each of the four adapters below is built over the same mData list in initView, so the
     * visible one always shows the current page data; after a load only the adapter chosen by
     * listType is notified.
     */
    private ChamberBusinessAdapter businessAdapter;//商机

    private ChamberAllAdapter homeChamberAdapter;//全部
    private ChamberCompanyAdapter mAdapter;//商家
    private ChamberGoodsAdapter goodsAdapter;//商品

    /**
     * Set only in the county branch of the area dialog and cleared with the area filter; list
     * requests read the project_* strings, not this field.
     */
    private CityInfoBean curArea;
    private IndustryBean curIndustry;
    /**
     * Read from the "chamber_id" argument in initView and sent with every chamber-scoped request
     * and with the bundles of most screens opened from here.
     */
    private String curChamberId = "";
    /**
     * Sent as "name" whenever the notice list is opened, from either the notice row or the ticker.
     */
    private String curChamberName = "";

    /**
     * Category id of the selected tab, parsed from that tab's "id" in mTypeData, with 0 for the
     * leading "all" entry. It is passed to getDataList and picks the visible list: 5 business, 6
     * company, 7 goods, and 0 to 4 the all-chamber list.
     */
    private int listType = 0;
    /**
     * 0 means idle, 1 a full reload (pull to refresh or tab change), and 2 a load-more. List
     * responses clear mData only when it is 1 and set it back to 0; loadFail touches list
     * visibility only when it is not 0.
     */
    private int refreshState = 0;
    /**
     * One-based page number for getDataList. Load-more raises it before the request, and it is
     * lowered again on failure or on an empty page, so a retry asks for the same page.
     */
    private int curPage = 1;

    /**
     * Rows of the current list, appended page by page; adapter callbacks index it directly by
     * adapter position.
     */
    private List<Map<String, Object>> mData;
    /**
     * Tab entries in display order, with the synthetic "all" entry (id 0) first, so a tab position
     * in either TabLayout is an index into this list.
     */
    private List<Map<String, Object>> mTypeData;
    /**
     * Replaced by the "api/chambers" response and then passed to the activity's cache through
     * SAVE_CACHE_DATA.
     */
    private List<Map<String, Object>> mChamberList;   // 商会列表
    private List<Map<String, Object>> mChamberIndustry;
    private Map<String, Object> mMoreData;
    private List<FriendDBInfo> mMsgData;
    /**
     * Notice titles shown by the vertical ticker: cleared before each notice request and holding
     * at most five titles, or one placeholder line when the chamber has no notices.
     */
    List<String> adList;
    AdAdapter adapter;


    // 筛选条件
    private String project_province = null;
    private String project_city = null;
    private String project_area = null;
    private boolean isNews = false;
    /**
     * Set when an industry is picked and flipped back to false by either list response.
     */
    private boolean isRefreshIndustry = false;

    private FragmentManager fragmentManager;

    /**
     * Kept in a field so that the callback can unregister itself after the first layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    private boolean isButtonClickable = true;
    /**
     * Gates the scroll-to-tab sync in the scroll callback; selecting a tab sets it to false.
     */
    private boolean isScroll;
    /**
     * Last tab index passed to setScrollPos, so the tab strip only moves when the index actually
     * changes.
     */
    private int lastPos = 0;

    /**
     * Returns an instance with no arguments. The caller must attach a bundle holding "chamber_id"
     * and "title" before the fragment is shown, because initView reads both through
     * getArguments().
     */
    public static SearchChamberFragment getInstance() {
        return new SearchChamberFragment();
    }


    @Override
    protected ChamberPersenter<HomeView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_chamber;
    }

    /**
     * Binds the views, builds all four lists over mData, starts the banner and ticker, places the
     * floating tab strip and posts the first load. Every request goes through the handler, so no
     * response can arrive before this method returns.
     */
    @Override
    protected void initView() throws Exception {
        // With listType still 0, this hides the business, company and goods lists and the business
        // header, and leaves only the all-chamber list visible.
        showTab();
        fragmentManager = getActivity().getSupportFragmentManager();
        mData = new ArrayList<>();
        mTypeData = new ArrayList<>();

        tv_title.setMaxWidth(600);
        // Concatenating with an empty string turns a missing argument into the text "null" instead
        // of a null reference.
        curChamberId = ("" + getArguments().get("chamber_id"));
        tv_title.setText(getArguments().get("title") + "");

        ll_go_square.setVisibility(View.VISIBLE);
        tv_go_square.setVisibility(View.GONE);
        iv_go_square.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        tv_issue.setText("加入商会");

        mChamberList = new ArrayList<>();
        mChamberIndustry = new ArrayList<>();

        // Banner height is the screen width divided by 2.7, cut to an int, and the width is 64 px
        // narrower than the screen; a 1080 px wide screen gives a 1016 × 400 banner.
        int imgHeight = (int) (ScreenUtils.getScreenWidth(getActivity()) / 2.7);
        banner.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()) - 64, imgHeight));
        onInitRecyclerView_L(rv_chamber_RecyclerView, 0);

        // The all-chamber, company and business lists get their layout manager from
        // onInitRecyclerView_L, while the goods list below sets its own.
        homeChamberAdapter = new ChamberAllAdapter(getActivity(), mData, mListener);
        rv_chamber_RecyclerView.setAdapter(homeChamberAdapter);
        homeChamberAdapter.setOnStateChangeListener(stateChangeListener2);

        onInitRecyclerView_L(rv_company_RecyclerView, 12);
        mAdapter = new ChamberCompanyAdapter(getActivity(), mData, mListener);
        rv_company_RecyclerView.setAdapter(mAdapter);
        mAdapter.setOnStateChangeListener(stateChangeListener);

        goodsAdapter = new ChamberGoodsAdapter(getActivity(), mData, mListener);
        goodsAdapter.setSquare(true);
        // The goods list uses a two-column staggered grid, and its nested scrolling is off so that
        // the outer CustomScrollView handles all scrolling.
        rv_goods_RecyclerView.setHasFixedSize(true);
        rv_goods_RecyclerView.setNestedScrollingEnabled(false);
        rv_goods_RecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_goods_RecyclerView.setAdapter(goodsAdapter);

        onInitRecyclerView_L(rv_Business_RecyclerView, 12);
        businessAdapter = new ChamberBusinessAdapter(getActivity(), mData, mListener);
        rv_Business_RecyclerView.setAdapter(businessAdapter);
        businessAdapter.setOnStateChangeListener(stateChangeListener1);

        // Starts disabled and with no images; the getCarousels response fills it, or shows a local
        // placeholder image when the server returns none.
        banner.setEnabled(false);
        onInitBanner(banner, new ArrayList<>());

        // First link of the load chain: the "api/chambers" response requests banner, tab types and
        // notices, and the banner response then requests page 1 of the list.
        handler.sendEmptyMessage(FLAG_LOAD_CHAMBER_LIST);
        // The reply stores "user_head" through SharedTools in onResponse.
        ipresenter.onGetUserInf();

        // Although this is created after the message above is posted, it exists before any handler
        // message runs, because the handler works on the same looper and initView is still
        // running.
        adList = new ArrayList<>();

        // Tapping any ticker line opens the same notice list for this chamber; the position is not
        // used.
        adapter = new AdAdapter(getActivity(), adList, listenerShow);
        VerticalAdBanner ad = new VerticalAdBanner(recyclerView);
        ad.setAdapter(adapter);
        ad.startAutoScroll();

        // Runs once, after the first layout pass has given the placeholder tab strip a real
        // position. It then moves the visible tab strip on top of the placeholder and shows it.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getScreenHeight();
                getStatusBarHeight(getActivity());
                //获取tab自身的高度
                tablayout_holder.getHeight();
                //设置真正展示tab的自身位置
                tablayout_real.setTranslationY(tablayout_holder.getTop());
                tablayout_real.setVisibility(View.VISIBLE);
                // Removing the listener here keeps later layout passes from moving the strip back
                // over the placeholder while the user scrolls.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        //监听整个的界面布局
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        //自定义scrollView回调接口
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                // The visible tabs follow the scroll offset but never rise above the placeholder,
                // which pins them to the top of the screen. With the holder top at 800, a scroll
                // top of 300 puts them at 800, and a scroll top of 1200 puts them at 1200.
                int maxT = Math.max(top, tablayout_holder.getTop());
                tablayout_real.setTranslationY(maxT);

                if (isScroll) {
                    int size = mTypeData.size();
                    for (int i = size - 1; i >= 0; i--) {
                        if (top - 600 > container.getTop() - 10) {
                            setScrollPos(i);
                            return;
                        }
                    }
                }
            }
        });

        // Selecting a tab clears the list, scrolls to 600 px below the list container and reloads
        // page 1 as a full reload (refreshState 1) for that tab's category id.
        tablayout_real.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("点击");
                isScroll = false;
                int pos = tab.getPosition(); //获取点击tab的position

                int scrollY = container.getTop();
                scrollView.smoothScrollTo(0, scrollY + 600);
                mData.clear();
                refreshState = 1;
                curPage = 1;
                System.out.println(pos);
                // The tab position indexes mTypeData because both tab strips were filled from it
                // in order; the "all" entry stores the Integer 0, which parses to listType 0.
                listType = Integer.parseInt("" + mTypeData.get(pos).get("id"));
                // showTab must run after listType changes so that the list matching the new
                // category is the visible one when the reply arrives.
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
     * Listener for ticker taps, using the same arguments as the notice row in onClick.
     */
    OnRecyclerListener listenerShow = new OnRecyclerListener() {
        @Override
        public void onListener(int pos, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("chamber_id", curChamberId);
            bundle.putString("name", curChamberName);
            onStartFragment(NoticeFragment.getInstance(), NoticeFragment.TAG, bundle);
        }
    };

    /**
     * setScrollPosition only moves the tab indicator and scroll offset; it does not select the
     * tab, so onTabSelected is not fired and no reload starts.
     */
    private void setScrollPos(int i) {
        if (lastPos != i) {
            tablayout_real.setScrollPosition(i, 0, true);
        }
        lastPos = i;
    }

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when the resource id
     * is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Opens MoreChamberFragment through the shared paramBean and the functions manager, not
     * through onStartFragment.
     */
    @Override
    public void onSearchMoreChamber() {
        paramBean.setFragmentTarget(MoreChamberFragment.getInstance(), MoreChamberFragment.TAG);
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
    }

    @Override
    public ChamberPersenter getPersenter() {
        return ipresenter;
    }

    /**
     * The name comes from the title TextView, so it is whatever was passed as the "title" argument
     * in initView.
     */
    @Override
    public Map<String, String> onCurChamber() {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", curChamberId);
        map.put("chamber_name", tv_title.getText().toString());
        return map;
    }

    /**
     * pos is an index into mData, because this adapter was built over mData. The call sends that
     * row's id with "1" for collected or "0" for not collected, and any exception is shown in a
     * dialog.
     */
    ChamberCompanyAdapter.OnCollectStateChangeListener stateChangeListener = new ChamberCompanyAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int pos, boolean isSelect) {
            try {
                ipresenter.onUpdateCollectState("" + mData.get(pos).get("id"), isSelect ? "1" : "0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };
    ChamberBusinessAdapter.OnCollectStateChangeListener stateChangeListener1 = new ChamberBusinessAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int pos, boolean isSelect) {
            try {
                ipresenter.onUpdateCollectState("" + mData.get(pos).get("id"), isSelect ? "1" : "0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };
    ChamberAllAdapter.OnCollectStateChangeListener stateChangeListener2 = new ChamberAllAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int pos, boolean isSelect) {
            try {
                ipresenter.onUpdateCollectState("" + mData.get(pos).get("id"), isSelect ? "1" : "0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * The category rows, filter check boxes, search and back controls all route here. One Bundle
     * and one Message are made per click, and the filter branches set msg.what before posting it.
     */
    @OnClick({R.id.ll_go_square, R.id.ll_issue, R.id.ll_cloud_show, R.id.ll_notice, R.id.ll_chamber_xc, R.id.ll_chamber_dj, R.id.ll_chamber_activity, R.id.ll_about_chamber, R.id.cb_area, R.id.cb_industry, R.id.cb_news, R.id.ll_search, R.id.ll_contact_chamber, R.id.ll_vip_publicity, 2131296973})
    public void onClick(View view) {
        try {
            List<String> industry = new ArrayList<>();
            Bundle bundle = new Bundle();
            // The filter dialogs' callbacks capture this Message and post it later, after a
            // selection is made.
            Message msg = new Message();
            switch (view.getId()) {
                case R.id.ll_issue:
                    onStartFragment(ApplyJoinChamberFragment.getInstance(), ApplyJoinChamberFragment.TAG);
                    break;
                case R.id.ll_cloud_show:
                    bundle.putInt("type", 1);
                    onStartFragment(SquareFragment.getInstance(), SquareFragment.TAG, bundle);
                    break;
                case R.id.ll_notice:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "1");
                    bundle1.putString("chamber_id", curChamberId);
                    bundle1.putString("name", curChamberName);
                    onStartFragment(NoticeFragment.getInstance(), NoticeFragment.TAG, bundle1);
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
                case R.id.ll_about_chamber:
                    bundle.putString("chamber_id", curChamberId);
                    bundle.putString("stype", "1");
                    onStartFragment(AboutChamberFragment.getInstance(), AboutChamberFragment.TAG, bundle);
                    break;

                case R.id.ll_chamber_activity:
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(ChamberActivityFragment.getInstance(), ChamberActivityFragment.TAG, bundle);
                    break;
                case R.id.cb_industry:
                    // By the time the click arrives the CheckBox has already toggled itself.
                    // Unchecked means the user cleared the industry filter; checked means they
                    // want to pick one.
                    if (!cb_industry.isChecked()) {
                        cb_industry.setText("行业");
                        curIndustry = null;
                        curPage = 1;
                        mData.clear();
                        msg.what = FLAG_LOAD_OPPO;
                        handler.sendMessage(msg);
                    } else {
                        // The box is unchecked again at once, and is checked only inside the
                        // selection callback, so closing the picker without a choice leaves the
                        // filter off.
                        cb_industry.setChecked(false);
                        bundle.putString("chamber_id", curChamberId);
                        ChamberIndustryFragment ccf = ChamberIndustryFragment.getInstance();
                        ccf.setIndustryListener(new ChamberIndustryFragment.OnSelectIndustryListener() {
                            @Override
                            public void onSelectListener(Map<String, Object> map) {
                                // Keys missing from the selected map become the text "null"
                                // through string concatenation.
                                curIndustry = new IndustryBean();
                                curIndustry.setId("" + map.get("id"));
                                curIndustry.setTrade_name("" + map.get("trade_name"));
                                curIndustry.setParent_id("" + map.get("parent_id"));
                                cb_industry.setChecked(true);
                                // Choosing an industry unchecks the news box, whose own click
                                // resets both filters.
                                cb_news.setChecked(false);
                                cb_industry.setText(curIndustry.getTrade_name());
                                curPage = 1;
                                isRefreshIndustry = true;
                                mData.clear();

                                msg.what = FLAG_LOAD_OPPO;
                                handler.sendMessage(msg);
                            }
                        });
                        onStartFragment(ccf, ChamberIndustryFragment.TAG, bundle);
                    }
                    break;
                case R.id.cb_area:
                    if (!cb_area.isChecked()) {
                        cb_area.setText("区域");
                        curArea = null;
                        project_province = null;
                        project_city = null;
                        project_area = null;
                        curPage = 1;
                        mData.clear();
                        msg.what = FLAG_LOAD_OPPO;
                        handler.sendMessage(msg);
                    } else {
                        // Same pattern as the industry box: the check state is restored only when
                        // the city dialog reports a choice.
                        cb_area.setChecked(false);
                        CitySelectFragment dialog = CitySelectFragment.getInstance();
                        dialog.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                            @Override
                            public void onClick(String type, Map<String, Object> data) {
                                // The dialog returns up to three levels under the keys "county",
                                // "city" and "province", and any of them may be null.
                                CityInfoBean county = (CityInfoBean) data.get("county");
                                CityInfoBean city = (CityInfoBean) data.get("city");
                                CityInfoBean province = (CityInfoBean) data.get("province");
                                // Only the most specific level chosen is written. The other two
                                // filter fields are cleared.
                                project_province = null;
                                project_city = null;
                                project_area = null;
                                if (county != null) {
                                    curArea = county;
                                    project_area = curArea.getName();
                                    cb_area.setText(county.getName());
                                } else if (city != null) {
                                    project_city = city.getName();
                                    cb_area.setText(city.getName());
                                } else if (province != null) {
                                    project_province = province.getName();
                                    cb_area.setText(province.getName());
                                }

                                cb_area.setChecked(true);
                                cb_news.setChecked(false);
                                curPage = 1;
                                mData.clear();
                                msg.what = FLAG_LOAD_OPPO;
                                handler.sendMessage(msg);
                            }
                        });
                        // Shown as a dialog through getFragmentManager, unlike the other screens,
                        // which are opened with onStartFragment.
                        dialog.show(getFragmentManager(), CitySelectFragment.TAG);
                    }
                    break;
                // Clears both filters and their labels and unchecks both boxes, then reloads page
                // 1 of the current category.
                case R.id.cb_news:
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
                // This row only shows a toast and opens no screen.
                case R.id.ll_vip_publicity:
                    ToastUtils.onToast("仅会员可进入");
                    break;
                case R.id.ll_search:
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(SearchAllFragment.getInstance(), SearchAllFragment.TAG, bundle);
                    break;
                // The back row (ll_go_square) leaves this screen through onBack.
                case R.id.ll_go_square:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Pull to refresh and load-more both mark refreshState and curPage before posting, because the
     * response handlers read them to decide between replacing and appending.
     */
    public void onInitRefrshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                curPage = 1;
                // Refresh posts the banner load, not the list load; the banner response posts
                // FLAG_LOAD_OPPO, so the list reloads from page 1 after the banner.
                handler.sendEmptyMessage(FLAG_LOAD_BANNER);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshState = 2;
                // Example: with two pages shown, curPage becomes 3 before the request; if that
                // page comes back empty or fails, curPage returns to 2.
                curPage++;
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
            }
        });
    }

    /**
     * Stops whichever refresh indicator is running and undoes the page step of a failed load-more,
     * so the next swipe asks for the same page again.
     */
    @Override
    public void loadFail(String tag) {
        super.loadFail(tag);
        // Only a load-more lowers curPage, and never below 1; a failed refresh keeps page 1.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            if (curPage > 1) {
                curPage--;
            }
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Runs only when a refresh or load-more was in progress. It shows the list chosen by
        // listType when mData has rows and otherwise shows the empty view, then marks the state
        // idle.
        if (refreshState != 0) {
            refreshState = 0;
            switch (listType) {
                case 0:
                    rv_chamber_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    rv_chamber_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
                case 5:
                    rv_Business_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
                case 6:
                    rv_company_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
                case 7:
                    rv_goods_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    break;
            }
            ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Dispatches on the request path. The first branch that matches handles the reply, and the
     * user-info, type-list and notice checks below run on their own. Any exception, such as a
     * missing key or a wrong cast, ends in an error dialog.
     */
    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        try {
            // The chamber list is the first link of the startup chain; storing it and posting the
            // three follow-up loads happen before the data is cached.
            if (tag.equals("api/chambers")) {
                mChamberList = (List<Map<String, Object>>) data.get("data");
                handler.sendEmptyMessage(FLAG_LOAD_BANNER);
                handler.sendEmptyMessage(FLAG_LOAD_LIST_TYPR);
                handler.sendEmptyMessage(FLAG_LOAD_NOTICE);

                Bundle bundle = new Bundle();
                bundle.putSerializable("chamber", (Serializable) mChamberList);
                // The list is handed to the activity's cache as a Serializable bundle entry under
                // "chamber".
                mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA, bundle);
            } else if (tag.equals("api/chamber/getCarousels")) {
                // This is also the list request that follows pull to refresh, with refreshState
                // already set to 1.
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
                System.out.println(data + "banner");
                Map<String, Object> mD = (Map<String, Object>) data.get("data");
                List<Map<String, Object>> bannerList = (List<Map<String, Object>>) mD.get("data");
                List<Object> imgData = new ArrayList<>();
                List<String> urlData = new ArrayList<>();
                for (Map<String, Object> map : bannerList) {
                    imgData.add(map.get("image") + "");
                    String link = map.get("image_link") + "";
                }
                // mBannerData keeps the raw banner entries, and imgData only the "image" values in
                // the same order.
                mBannerData.clear();
                mBannerData.addAll(bannerList);
                // An empty server list still shows one local placeholder image instead of an empty
                // banner.
                if (mBannerData.size() == 0) {
                    imgData.add(R.mipmap.img_init_banner);
                    banner.update(imgData);
                } else {
                    banner.update(imgData, urlData);
                }
            } else if (tag.equals("api/opportunities")) {
                if (isRefreshIndustry) {
                    isRefreshIndustry = !isRefreshIndustry;
                }
                List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
                System.out.println(data);
                // A full reload replaces the rows and resets no-more-data. Any other state,
                // including the first load and filter reloads (which clear mData themselves),
                // appends.
                if (refreshState == 1) {
                    mData.clear();
                    refreshLayout.finishRefresh(200);
                    refreshLayout.resetNoMoreData();
                } else {
                    // A page with fewer than 10 rows ends paging. Example: if page 3 returns 4
                    // rows they are appended and no more is offered; if it returns 0, curPage
                    // falls back to 2.
                    if (list.size() < 10) {
                        if (list.size() == 0 && curPage > 1) {
                            curPage--;
                        }
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadmore(200);
                    }
                }
                // Rows are appended after the branch above, so after a full reload the list holds
                // only the new page.
                mData.addAll(list);
                System.out.println(data);
                rv_chamber_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                homeChamberAdapter.notifyDataSetChanged();
                refreshState = 0;
            } else if (tag.equals("api/allowniche")) {
                dismissLoadding();
                // The code is parsed from its string form, so a missing "code" throws and ends in
                // the error dialog.
                if (Integer.parseInt(data.get("code") + "") == ResponseKey.SUCCESS_CODE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chamber_id", curChamberId);
                    onStartFragment(OppoIssueFragment.getInstance(), OppoIssueFragment.TAG, bundle);
                } else {
                    IssueOppoAlertDialog dialog = IssueOppoAlertDialog.getInstance();
                    dialog.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                        @Override
                        public void onClick(String type, Map<String, Object> map) {
                            onStartFragment(IssueMsgFragment.getInstance(), IssueMsgFragment.TAG);
                        }
                    });
                    dialog.show(getFragmentManager(), IssueOppoAlertDialog.TAG);
                }
            } else if (tag.equals("api/chamber/getDataList")) {
                if (isRefreshIndustry) {
                    isRefreshIndustry = !isRefreshIndustry;
                }
                // A missing inner map or list throws here, and the rows already shown stay as they
                // are.
                Map<String, Object> mD = (Map<String, Object>) data.get("data");
                List<Map<String, Object>> list = (List<Map<String, Object>>) mD.get("data");
                System.out.println(data);
                if (refreshState == 1) {
                    mData.clear();
                    refreshLayout.finishRefresh(200);
                    refreshLayout.resetNoMoreData();
                } else {
                    if (list.size() < 10) {
                        if (list.size() == 0 && curPage > 1) {
                            curPage--;
                        }
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadmore(200);
                    }
                }
                mData.addAll(list);
                System.out.println(data);
                // Categories 0 to 4 use the all-chamber list, 5 the business list, 6 the company
                // list and 7 the goods grid. The same mapping is used by showTab and loadFail.
                switch (listType) {
                    case 0:
                        rv_chamber_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        rv_chamber_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 5:
                        rv_Business_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 6:
                        rv_company_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 7:
                        rv_goods_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        break;
                }
                ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                // Only the adapter on screen is notified; the others share mData and pick up the
                // rows when they next bind.
                switch (listType) {
                    case 0:
                        homeChamberAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                    case 2:
                    case 3:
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
                refreshState = 0;
            }

            // Stores the user's avatar value in SharedTools under "user_head".
            if (tag.equals("api/getUserInfo")) {
                Map<String, Object> mD = (Map<String, Object>) data.get("data");
                SharedTools.getInstance(getActivity()).onPutData("user_head", mD.get("user_head"));
            }

            // Builds the tab strips: an "all" entry with id 0 comes first, followed by the
            // server's categories.
            if (tag.equals("api/chamber/getTypeList")) {
                Map<String, Object> mD = (Map<String, Object>) data.get("data");
                List<Map<String, Object>> tabList = (List<Map<String, Object>>) mD.get("data");
                // Both TabLayouts get the same titles in the same order, so the placeholder and
                // the visible strip line up and each position maps to one mTypeData entry.
                Map<String, Object> map = new HashMap<>();
                map.put("id", 0);
                map.put("title", "全部");
                mTypeData.add(map);
                mTypeData.addAll(tabList);
                for (int i = 0; i < mTypeData.size(); i++) {
                    tablayout_holder.addTab(tablayout_holder.newTab().setText("" + mTypeData.get(i).get("title")));
                    tablayout_real.addTab(tablayout_real.newTab().setText("" + mTypeData.get(i).get("title")));
                }
            }

            // Fills the ticker from the notice list. Eight notices give the first five titles,
            // three give all three, exactly five give all five, and none give one placeholder
            // line.
            if (tag.equals("api/notices")) {
                List<Map<String, Object>> tabList = (List<Map<String, Object>>) data.get("data");
                if (tabList.size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        adList.add("" + tabList.get(i).get("title"));
                    }
                } else if (tabList.size() < 1) {
                    adList.add("暂无商会通知");
                } else {
                    for (int i = 0; i < tabList.size(); i++) {
                        adList.add("" + tabList.get(i).get("title"));
                    }
                }
                adapter.notifyDataSetChanged();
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

    /**
     * Hides all four lists and the business header, then shows the ones that belong to listType; a
     * value outside 0 to 7 leaves every list hidden.
     */
    private void showTab() {
        rv_chamber_RecyclerView.setVisibility(View.GONE);
        rv_company_RecyclerView.setVisibility(View.GONE);
        rv_goods_RecyclerView.setVisibility(View.GONE);
        rv_Business_RecyclerView.setVisibility(View.GONE);
        // The business header row is shown only with category 5.
        ll_ck_business.setVisibility(View.GONE);
        switch (listType) {
            case 0:
                rv_chamber_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
            case 3:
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

    /**
     * Header row that belongs to the business list and follows its visibility in showTab.
     */
    @BindView(R.id.ll_ck_business)
    LinearLayout ll_ck_business;

    @Override
    public void onChamberClickList(int pos) {
    }

    @Override
    public void upData(String key) {

    }

    /**
     * Created with the default constructor, so it is bound to the looper of the thread that builds
     * the fragment. Each FLAG_ code calls one presenter method, and exceptions are shown in a
     * dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // Banner for the current chamber; its reply goes on to request the list.
                    case FLAG_LOAD_BANNER:
                        System.out.println("走这里");
                        ipresenter.onChamberBanner(curChamberId);
                        break;

                    // Requests the chamber list with argument 0; this is the only message initView
                    // posts itself.
                    case FLAG_LOAD_CHAMBER_LIST:
                        ipresenter.onloadChamberList(0);
                        break;
                    // Sends the current chamber, page, category and the industry and area filters,
                    // so every field must be set before this message is posted.
                    case FLAG_LOAD_OPPO:
                        System.out.println("33333333");
                        ipresenter.getDataList(curChamberId, curPage, listType, curIndustry, project_province, project_city, project_area);
                        break;
                    case FLAG_LOAD_LIST_TYPR:
                        ipresenter.onGetTypeList();
                        break;
                    case FLAG_LOAD_NOTICE:
                        // The ticker titles are cleared before asking again, so a second notice
                        // reply replaces the old titles instead of adding to them.
                        adList.clear();
                        ipresenter.onLoadChamberNotices(curChamberId, 1);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Message codes for the handler; each value is distinct, and they are public static constants.
     */
    public static final int FLAG_LOAD_LIST_TYPR = 100;
    public static final int FLAG_LOAD_CHAMBER_LIST = 101;
    public static final int FLAG_LOAD_BANNER = 102;
    public static final int FLAG_LOAD_OPPO = 103;
    public static final int FLAG_LOAD_NOTICE = 104;


    /**
     * Item taps from every list adapter. pos indexes mData, and errors are only printed.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int pos, View view) {
            Bundle bundle = new Bundle();
            try {
                // Rows with data_type "1" open the dynamic-details screen; any other row opens the
                // opportunity details with its id and collect flag.
                if (("" + mData.get(pos).get("data_type")).equals("1")) {
                    bundle.putString("id", "" + mData.get(pos).get("id"));
                    bundle.putString("type", "1");
                    onStartFragment(DynamicDetailsFragment.getInstance(), DynamicDetailsFragment.TAG, bundle);
                } else {
                    // "type" is sent here as an int 0, while the dynamic branch sends "type" as
                    // the string "1".
                    bundle.putInt("type", 0);
                    bundle.putString("oppo_id", "" + mData.get(pos).get("id"));
                    bundle.putString("collect", "" + mData.get(pos).get("collect"));
                    onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
