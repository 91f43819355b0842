/*
 * Shows a scrollable square page with an image banner, a sticky four-tab strip and one paged list
 * per tab, and every list is fed from the single shared list mData. Choosing a tab, changing the
 * industry, area or news filter, or editing the polled search keyword each resets paging and
 * starts a new request through the presenter. Replies come back in onResponse under the
 * "api/niches" tag, and carousel data arrives under "api/carouselChart". The fields refreshState
 * and curPage link the request side to the reply and failure side: refreshState says whether a
 * reply replaces or extends mData, and curPage is rolled back when a page fails or comes back
 * empty. A timer thread and a main-thread handler together turn keyword edits and tab clicks into
 * loads.
 */
package com.sm.chamber.app.fragment.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.tools.status.AppStatus;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.SharedTools;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.IndustryActivity;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.ChamberOppoAdapter;
import com.sm.chamber.app.adapter.HomeBusinessAdapter;
import com.sm.chamber.app.adapter.HomeGoodsAdapter;
import com.sm.chamber.app.adapter.SquareAllAdapter;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.base.BaseDialogFragment;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.entity.BindingInfo;
import com.sm.chamber.app.fragment.chamber.ApplyJoinChamberFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.fragment.dialog.CitySelectFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.GsonUtils;
import com.sm.chamber.app.view.SquareView;
import com.sm.chamber.app.weight.CustomScrollView;
import com.sm.chamber.app.weight.PermissionDialog;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own SquareView, so the filter getters below and the callbacks onResponse and
 * loadFail form the two ends of each request made through ChamberPersenter.
 */
public class SquareFragment extends BaseFragment<SquareView, ChamberPersenter<SquareView>> implements SquareView {


    public static final String TAG = SquareFragment.class.getName();

    /**
     * Message codes for MyHandler; FLAG_SEARCH_OPPO is sent from the timer thread when the trimmed
     * keyword differs from the last one searched.
     */
    private final int FLAG_SEARCH_OPPO = 1;
    private final int FLAG_LOGIN_EASE = 2;

    /**
     * Message code sent on tab selection to load the newly chosen list type without going through
     * the refresh layout.
     */
    public static final int FLAG_LOAD_OPPO = 103;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_chamber_in)
    TextView tv_chamber_in;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.et_search_oppo)
    EditText et_search_oppo;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    /**
     * Created in initView, on the thread that touches the views, so messages posted from the timer
     * thread are handled on that thread.
     */
    private MyHandler handler;
    private ChamberOppoAdapter mAdapter;
    private TimerTask mTimeTask;
    private Timer timer;

    /**
     * One-based page number; set to 1 on refresh, raised by one on load-more, and lowered again
     * when that page fails or comes back empty.
     */
    private int curPage = 1;
    /**
     * 1 while a refresh is pending, 2 while a load-more is pending, 0 once a reply or failure has
     * been handled; onResponse reads it to decide between replacing and appending.
     */
    private int refreshState;
    /**
     * Empty means no area filter; otherwise it holds the adcode of the narrowest place picked in
     * the city dialog.
     */
    private String areaCode = "";
    private boolean isNews = false;

    private TextView tv_title;
    @BindView(R.id.cb_industry)
    CheckBox cb_industry;
    @BindView(R.id.cb_area)
    CheckBox cb_area;
    @BindView(R.id.cb_news)
    CheckBox cb_news;
    /**
     * Null means no industry filter, and getIndustryId then returns an empty string.
     */
    private IndustryBean curIndustry;


    /**
     * Returns a fresh instance on each call, with no arguments set.
     */
    public static Fragment getInstance() {
        return new SquareFragment();
    }

    @BindView(R.id.ll_square_bottom)
    LinearLayout ll_square_bottom;
    @BindView(R.id.tablayout_real)
    TabLayout tablayout_real;
    @BindView(R.id.tablayout_holder)
    TabLayout tablayout_holder;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;

    /**
     * Three of the four per-tab adapters; together with mAdapter they all wrap the same mData, so
     * after a load only the adapter of the visible tab is notified.
     */
    private HomeGoodsAdapter goodsAdapter;
    private HomeBusinessAdapter businessAdapter;
    private SquareAllAdapter allAdapter;

    @BindView(R.id.rv_company_RecyclerView)
    RecyclerView rv_company_RecyclerView;

    @BindView(R.id.rv_all_RecyclerView)
    RecyclerView rv_all_RecyclerView;

    @BindView(R.id.rv_Business_RecyclerView)
    RecyclerView rv_Business_RecyclerView;

    @BindView(R.id.rv_goods_RecyclerView)
    RecyclerView rv_goods_RecyclerView;
    private Banner banner;

    /**
     * Tab labels in display order; onTabSelected maps their positions 0 to 3 to listType values 0,
     * 2, 3 and 1.
     */
    private String[] tabTxt = {"全部", "企业宣传", "商品/服务", "供需合作"};

    /**
     * List kind sent with each request, which also picks the visible RecyclerView: 0 shows
     * rv_all_RecyclerView, 1 rv_Business_RecyclerView, 2 rv_company_RecyclerView and 3
     * rv_goods_RecyclerView.
     */
    private int listType = 0;

    /**
     * Last tab index passed to setScrollPos, so repeated calls with the same index don't move the
     * indicator again.
     */
    private int lastPos = 0;

    @BindView(R.id.rb_all)
    RadioButton rb_all;
    /**
     * Cleared on every tab click; while it is false the scroll callback only moves the sticky tab
     * strip.
     */
    private boolean isScroll;


    @Override
    protected ChamberPersenter<SquareView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_square;
    }


    @Override
    protected void initView() throws Exception {
        // Created before any adapter is built, because every adapter below keeps this same list
        // reference, and onResponse and the click listeners read from it by position.
        mData = new ArrayList<>();
        handler = new MyHandler();

        // Both strips get identical tabs so the overlay strip can sit exactly over the holder;
        // only tablayout_real has a selection listener.
        for (int i = 0; i < tabTxt.length; i++) {
            tablayout_holder.addTab(tablayout_holder.newTab().setText(tabTxt[i]));
            tablayout_real.addTab(tablayout_real.newTab().setText(tabTxt[i]));
        }


        rv_RecyclerView.setHasFixedSize(true);
        rv_RecyclerView.setNestedScrollingEnabled(false);
        rv_RecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_RecyclerView.setAdapter(mAdapter);

        SharedTools sharedTools = SharedTools.getInstance(getActivity());
        String token = sharedTools.onGetString("token");
        tv_title = getView().findViewById(R.id.tv_title);
        tv_title.setText("云上商展");
        System.out.println(token);
        if (!TextUtils.isEmpty(token)) {
            // chamber_id is read from the activity's cached data only when a login token is
            // stored; otherwise it stays "".
            Map<String, String> info = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"});
            chamber_id = info.get("cur_chamber_id");

            if ("null".equals("" + info.get("cur_chamber_name"))) {
            }
        }


        // The banner is 64 px narrower than the screen and 1/2.7 of the screen width tall; on a
        // 1080 px wide screen that gives 1016 by 400 px, since 1080 / 2.7 = 400.
        int height = (int) (ScreenUtils.getScreenWidth(getActivity()) / 2.7);
        banner = getView().findViewById(R.id.banners);
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(ScreenUtils.getScreenWidth(getActivity()) - 64, height);
        banner.setLayoutParams(params);
        // Starts with empty image and title lists; onResponse fills them once the carousel request
        // answers.
        onInitBanner(banner, new ArrayList<>(), new ArrayList<>());


        onInitRecyclerView_L(rv_company_RecyclerView, 12);
        // mAdapter and businessAdapter also report favourite toggles, each through its own
        // listener defined below.
        mAdapter = new ChamberOppoAdapter(getActivity(), mData, mListener);
        rv_company_RecyclerView.setAdapter(mAdapter);
        mAdapter.setOnStateChangeListener(stateChangeListener);


        goodsAdapter = new HomeGoodsAdapter(getActivity(), mData, mListener);
        goodsAdapter.setSquare(true);
        // Goods are shown two columns wide in a staggered grid; nested scrolling is off so the
        // outer CustomScrollView scrolls the whole page.
        rv_goods_RecyclerView.setHasFixedSize(true);
        rv_goods_RecyclerView.setNestedScrollingEnabled(false);
        rv_goods_RecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        rv_goods_RecyclerView.setAdapter(goodsAdapter);


        onInitRecyclerView_L(rv_Business_RecyclerView, 12);
        businessAdapter = new HomeBusinessAdapter(getActivity(), mData, mListener);
        rv_Business_RecyclerView.setAdapter(businessAdapter);
        businessAdapter.setOnStateChangeListener(stateChangeListener1);

        onInitRecyclerView_L(rv_all_RecyclerView, 12);
        allAdapter = new SquareAllAdapter(getActivity(), mData, mListener);
        allAdapter.setSquare(true);
        rv_all_RecyclerView.setAdapter(allAdapter);
        // Starts checked, which matches the default listType of 0.
        rb_all.setChecked(true);

        // With listType still 0, this shows only rv_all_RecyclerView before any data arrives.
        showTab();


        // Runs after a layout pass, when tablayout_holder.getTop() is known, to place the overlay
        // strip over the holder and only then show it; it removes itself so later layouts don't
        // reset the translation.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = getScreenHeight();
                int statusBarHeight = getStatusBarHeight(getActivity());
                int rootViewHeight = tablayout_holder.getHeight();
                tablayout_real.setTranslationY(tablayout_holder.getTop());
                tablayout_real.setVisibility(View.VISIBLE);

                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };

        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);


        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {

                // Keeps the overlay strip at the holder's position until the scroll offset passes
                // it, then follows the offset so it sticks to the top; with the holder at 800, y =
                // 300 gives 800 and y = 1200 gives 1200.
                int maxTop = Math.max(y, tablayout_holder.getTop());
                tablayout_real.setTranslationY(maxTop);


                if (isScroll) {
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        if (y - 600 > container.getTop() - 10) {
                            setScrollPos(i);
                            return;
                        }
                    }
                }
            }
        });


        // Only the overlay strip has a selection listener; tablayout_holder only reserves space in
        // the scrolled content.
        tablayout_real.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("点击");
                isScroll = false;
                int curItem = tab.getPosition();

                int top = container.getTop();
                // Scrolls the page to an offset 600 px past the top of container.
                scrollView.smoothScrollTo(0, top + 600);

                // Clearing the shared list and forcing refreshState to 1 and the page to 1 makes
                // the reply to FLAG_LOAD_OPPO replace the list and finish the refresh, as a
                // pull-down would.
                mData.clear();
                refreshState = 1;
                curPage = 1;

                System.out.println(curItem);
                // Maps tab position to listType as 0→0, 1→2, 2→3 and 3→1; any other position keeps
                // the previous listType.
                switch (curItem) {
                    case 0:
                        listType = 0;
                        break;
                    case 1:
                        listType = 2;
                        break;
                    case 2:
                        listType = 3;
                        break;
                    case 3:
                        listType = 1;
                        break;
                }
                showTab();
                // Goes through the handler rather than autoRefresh, so no refresh animation
                // starts; the request still uses the current filters and page 1.
                handler.sendEmptyMessage(FLAG_LOAD_OPPO);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The carousel request is independent of the list; its reply is handled under
        // "api/carouselChart".
        ipresenter.ongetCarouselChart();
        onInitRefrshLayout();
        // autoRefresh fires the refresh listener set up just above, which makes the first list
        // request; the keyword timer starts only after that.
        refreshLayout.autoRefresh();
        onStartTimer();
    }


    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    private ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * Each time the fragment becomes visible it asks AppStatus again for a translucent status bar.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        AppStatus.translucentStatusBar(getActivity(), true, true);
    }

    /**
     * Looks up the platform status bar height dimension by name and returns 0 when the resource
     * isn't found, which shows up as an identifier of 0.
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
     * Moves the overlay strip's indicator without firing a selection, so onTabSelected and its
     * reload are not triggered.
     */
    private void setScrollPos(int clickPos) {
        if (lastPos != clickPos) {
            tablayout_real.setScrollPosition(clickPos, 0, true);
        }
        lastPos = clickPos;
    }

    private int mType = 0;

    @OnClick({R.id.ll_back, R.id.tv_apply_join, R.id.tv_create_chamber, R.id.tv_chamber_in, R.id.cb_industry, R.id.cb_area, R.id.cb_news})
    public void onClick(View v) {
        // Any exception from a branch is shown in a dialog instead of propagating out of the
        // click.
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;


                case R.id.tv_apply_join:
                    onStartFragment(ApplyJoinChamberFragment.getInstance(), ApplyJoinChamberFragment.TAG);
                    break;
                case R.id.tv_create_chamber:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", "https://docs.portal.example/tools/chamber/cjxy.html");
                    bundle2.putInt("type", 1);
                    onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle2);
                    break;
                case R.id.tv_chamber_in:
                    onBack();
                    break;

                case R.id.cb_area:
                    // A CheckBox has already toggled itself when this runs, so checked means the
                    // user is turning the filter on; it is unchecked again at once and shows
                    // checked only after the dialog listener runs.
                    if (cb_area.isChecked()) {
                        cb_area.setChecked(false);
                        CitySelectFragment fragment = CitySelectFragment.getInstance();
                        fragment.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                            @Override
                            public void onClick(String bundleType, Map data) {
                                CityInfoBean countyBean = (CityInfoBean) data.get("county");
                                CityInfoBean cityBean = (CityInfoBean) data.get("city");
                                CityInfoBean proviceBean = (CityInfoBean) data.get("province");
                                cb_area.setChecked(true);
                                // The narrowest level given wins: county, then city, then
                                // province; if all three are null the box is checked but areaCode
                                // and the label keep their old values.
                                if (countyBean != null) {
                                    areaCode = countyBean.getAdcode();
                                    cb_area.setText(countyBean.getName());
                                } else if (cityBean != null) {
                                    areaCode = cityBean.getAdcode();
                                    cb_area.setText(cityBean.getName());
                                } else if (proviceBean != null) {
                                    areaCode = proviceBean.getAdcode();
                                    cb_area.setText(proviceBean.getName());
                                }
                                refreshLayout.autoRefresh();
                            }
                        });
                        fragment.show(getFragmentManager(), CitySelectFragment.TAG);
                    } else {
                        // Unchecking removes the area filter, restores the default label and
                        // reloads.
                        areaCode = "";
                        cb_area.setText("区域");
                        refreshLayout.autoRefresh();
                    }
                    break;
                case R.id.cb_industry:
                    // Same toggle-back pattern as cb_area; the box is checked again only in
                    // onActivityResult, after exactly one industry comes back.
                    if (cb_industry.isChecked()) {
                        cb_industry.setChecked(false);
                        Intent intent = new Intent(getContext(), IndustryActivity.class);
                        intent.putExtra("single", true);
                        intent.putExtra("square", true);
                        // Request code 200 is not checked on return; onActivityResult matches the
                        // result code 220 instead.
                        startActivityForResult(intent, 200);
                    } else {
                        curIndustry = null;
                        cb_industry.setText("行业");
                        refreshLayout.autoRefresh();
                    }

                    break;
                case R.id.cb_news:
                    // The news filter just mirrors the checkbox state, then reloads.
                    isNews = cb_news.isChecked();
                    refreshLayout.autoRefresh();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    /**
     * Filled from cached data in initView when a token exists, and stays empty otherwise.
     */
    private String chamber_id = "";

    private void onEaseLogin() {
        onRequestPermission(new String[]{"android.permission.READ_PHONE_STATE"}, "当您使用APP时，会获取设备状态用于会务功能。不授权上述权限，不影响APP其它功能使用", new BaseActivity.OnPermissionListener() {
            @Override
            public void onFinish() {
                BindingInfo info = new BindingInfo();
                info.setUser_id("sjh_" + chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
                info.setSeq("");
                System.out.println(GsonUtils.toJson(info));
                ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(GsonUtils.toJson(info));
            }

            @Override
            public void onFinish(PermissionDialog dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                BindingInfo info = new BindingInfo();
                info.setUser_id("sjh_" + chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
                info.setSeq("");
                System.out.println(GsonUtils.toJson(info));
                ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(GsonUtils.toJson(info));
            }

            @Override
            public void onFail(String errorMsg, PermissionDialog dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        // Reset so a later reply is not taken as part of this failed request's refresh.
        refreshState = 0;
    }

    public void onInitRefrshLayout() {
        // A pull-down sets refreshState to 1 and clears any no-more-data mark, so load-more works
        // again after the end of the list was reached; a pull-up sets it to 2. Both paths end in
        // onStartRequest.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                refreshLayout.resetNoMoreData();
                onStartRequest();

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshState = 2;
                onStartRequest();
            }
        });
    }

    /**
     * Turns refreshState into the page number, then requests the current listType; the other
     * filters are exposed through the SquareView getters below.
     */
    private void onStartRequest() {
        if (refreshState == 1) {
            curPage = 1;
        }
        if (refreshState == 2) {
            curPage++;
        }
        try {
            ipresenter.onGetSquareOppoList(listType + "");
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 220) {
            List<IndustryBean> list = (List<IndustryBean>) data.getSerializableExtra("industry");
            if (list.size() == 1) {
                curIndustry = list.get(0);
                cb_industry.setText(curIndustry.getTrade_name());
                cb_industry.setChecked(true);
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * The single backing list for all four adapters; entries are raw reply maps read by key, such
     * as "id", "promotion_type" and "collect", in the listeners.
     */
    private List<Map<String, Object>> mData;

    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        if (tag.equals("api/niches")) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
            // On a refresh the old items are dropped before the new page is added; on load-more an
            // empty page marks the end of the data and undoes the increment, so curPage 4 coming
            // back empty returns to 3.
            if (refreshState == 1) {
                mData.clear();
                refreshLayout.finishRefresh(100);
            } else {
                if (list.size() == 0) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                    curPage--;
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
            // Reset before the list is changed, so a later reply is treated as load-more unless a
            // refresh sets the state to 1 again.
            refreshState = 0;
            mData.addAll(list);
            // Only the RecyclerView for the current listType is shown or hidden and then notified;
            // the others keep the GONE state showTab gave them.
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
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            switch (listType) {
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
        } else if (tag.equals("api/carouselChart")) {
            // Carousel items sit one level deeper, under data.data; each item's file_path is
            // joined to a fixed base address to form the image, and link_url becomes its banner
            // title.
            List<Map> list = (List<Map>) ((HashMap) data.get("data")).get("data");
            List<String> imgs = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (Map item : list) {
                imgs.add("https://api.chamber.example/" + item.get("file_path"));
                titles.add(item.get("link_url") + "");
            }
            // mBannerData is replaced with the raw items in the same order as imgs and titles.
            mBannerData.clear();
            mBannerData.addAll((List) list);
            banner.update(imgs, titles);
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed so the handler doesn't refresh views after destruction, and
        // both the timer task and its thread are stopped.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mTimeTask.cancel();
        timer.cancel();
    }

    @Override
    public String keyWords() {
        return et_search_oppo.getText().toString().trim();
    }

    @Override
    public String getIndustryId() {
        if (curIndustry != null) {
            return curIndustry.getId();
        } else {
            return "";
        }
    }

    @Override
    public String getAreaCode() {
        return areaCode;
    }

    @Override
    public boolean isNews() {
        return isNews;
    }

    @Override
    public int getCurPage() {
        return curPage;
    }

    /**
     * Keyword used by the last search; the timer compares the search box with it, and only the
     * handler updates it.
     */
    private String mInputKeyWork = "";

    // Polls the search box and refreshes the list when the keyword changes
    private void onStartTimer() {
        timer = new Timer();
        mTimeTask = new TimerTask() {
            @Override
            public void run() {
                if (!mInputKeyWork.equals(keyWords())) {
                    handler.sendEmptyMessage(FLAG_SEARCH_OPPO);
                }
            }
        };
        timer.schedule(mTimeTask, 1000, 500);
    }


    /**
     * Shared by all four adapters, so position indexes mData whichever tab is showing. An item
     * whose promotion_type is "4" opens a web page with the whole item as "data"; any other value,
     * including a missing one read as "null", opens OppoDetailsFragment with the id and collect
     * state.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            try {

                String promotion_type = "" + mData.get(position).get("promotion_type");
                if (promotion_type.equals("4")) {
                    String url = "https://api.chamber.example/opportunityInfo?id=" + mData.get(position).get("id");
                    Bundle b = new Bundle();
                    b.putString("url", url);
                    b.putString("title", "" + mData.get(position).get("oppo_name"));
                    b.putSerializable("data", (Serializable) mData.get(position));
                    b.putString("isLine", "1");
                    onStartFragment(WebFragment.getInstance(), WebFragment.TAG, b);
                } else {
                    Bundle b = new Bundle();
                    b.putInt("type", 0);
                    b.putString("oppo_id", mData.get(position).get("id") + "");
                    b.putString("collect", mData.get(position).get("collect") + "");
                    onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, b);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Hides all four lists and then shows the one for listType; a listType outside 0 to 3 leaves
     * all of them hidden.
     */
    private void showTab() {
        rv_all_RecyclerView.setVisibility(View.GONE);
        rv_company_RecyclerView.setVisibility(View.GONE);
        rv_goods_RecyclerView.setVisibility(View.GONE);
        rv_Business_RecyclerView.setVisibility(View.GONE);


        switch (listType) {
            case 0:
                rv_all_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 1:
                rv_Business_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                rv_company_RecyclerView.setVisibility(View.VISIBLE);
                break;
            case 3:
                rv_goods_RecyclerView.setVisibility(View.VISIBLE);
                break;


        }


    }

    /**
     * Sends "1" to set and "0" to clear the favourite flag for the item's id; errors are shown in
     * a dialog.
     */
    ChamberOppoAdapter.OnCollectStateChangeListener stateChangeListener = new ChamberOppoAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int position, boolean isChecked) {
            try {
                /////////////////收藏/取消收藏商机/////////////////////
                ipresenter.onUpdateCollectState("" + mData.get(position).get("id"), isChecked ? "1" : "0");

            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Same as stateChangeListener, but for the business list's adapter.
     */
    HomeBusinessAdapter.OnCollectStateChangeListener stateChangeListener1 = new HomeBusinessAdapter.OnCollectStateChangeListener() {
        @Override
        public void onStateChange(int position, boolean isChecked) {
            try {
                /////////////////收藏/取消收藏商机/////////////////////
                ipresenter.onUpdateCollectState("" + mData.get(position).get("id"), isChecked ? "1" : "0");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    /**
     * Brings timer and tab events onto the handler's looper thread, where views and the presenter
     * are used.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_SEARCH_OPPO:
                    // mInputKeyWork is updated right after the refresh starts, so the timer stops
                    // sending until the box changes again.
                    refreshLayout.autoRefresh();
                    mInputKeyWork = keyWords();
                    break;
                case FLAG_LOGIN_EASE:
                    onStartFragment(MainFragment.getInstance(), MainFragment.TAG);
                    break;
                case FLAG_LOAD_OPPO:
                    System.out.println("33333333");
                    // Unlike onStartRequest, a presenter exception here is rethrown unchecked
                    // rather than shown in a dialog.
                    try {
                        ipresenter.onGetSquareOppoList(listType + "");
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    break;
            }
        }
    }
};
