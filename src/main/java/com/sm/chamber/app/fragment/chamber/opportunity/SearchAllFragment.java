/*
 * Searches one of three content kinds (role ids 1, 2 and 3) within the chamber whose id arrives in
 * the fragment arguments, and shows the results in a paged list with pull-to-refresh. The search
 * button, pull-to-refresh and load-more each call the presenter's onHomeSearch with the current
 * type, keyword and page, and the reply comes back through onResponse or loadFail. The fields page
 * and refreshType are shared between a request and its reply. refreshType records whether a
 * refresh (1) or a load-more (2) started the request, so the reply knows whether to replace or
 * append mData and which indicator to finish. Tapping a result opens a screen chosen by the
 * current type.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.SearchRecordInf;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.SearchAdapter;
import com.sm.chamber.app.adapter.SearchAllAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.dynamic.DynamicDetailsFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.SearchChamberView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAllFragment extends BaseFragment<SearchChamberView, ChamberPersenter<SearchChamberView>>
        implements SearchChamberView {


    public static final String TAG = SearchAllFragment.class.getName();
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.tv_type_txt)
    TextView tv_type_txt;
    @BindView(R.id.tv_go_search)
    TextView tv_go_search;
    @BindView(R.id.rv_search_RecyclerView)
    RecyclerView rv_search_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;
    /**
     * Receives type once, when it is built; later changes to the type field do not reach this
     * argument, but each result row carries its own searchType, set in onResponse.
     */
    SearchAllAdapter adapter;
    /**
     * Choices for the type popup, filled by initData; a chosen map's role_id becomes type and its
     * name becomes the labels and hint.
     */
    List<Map<String, Object>> typeList;
    /**
     * Rows now on screen; emptied by a new search, a type change or a refresh reply, and appended
     * to by other replies.
     */
    private List<Map<String, Object>> mData;
    /**
     * page is the 1-based page last requested; refreshType is 0 when idle or after a button
     * search, 1 for pull-to-refresh and 2 for load-more, and goes back to 0 once a reply is
     * handled.
     */
    private int page = 1, refreshType = 0;
    /**
     * Current search kind as a role_id string; it starts at "3", the third popup choice.
     */
    private String type = "3";


    public static SearchAllFragment getInstance() {
        return new SearchAllFragment();
    }

    @Override
    protected ChamberPersenter<SearchChamberView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_all_search;
    }

    /**
     * Order matters: mData must exist before the adapter is built around it, and typeList before
     * initData fills it.
     */
    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        typeList = new ArrayList<>();
        initData();
        onInitRecyclerView_L(rv_search_RecyclerView, 0);
        adapter = new SearchAllAdapter(getActivity(), mData, mListener, type);
        rv_search_RecyclerView.setAdapter(adapter);
        onInitRefresh();
    }

    /**
     * Adds the three popup choices in fixed order, role ids 1 to 3 for activities, opportunities
     * and chambers.
     */
    public void initData() {
        Map<String, Object> partyListBean1 = new HashMap<>();
        partyListBean1.put("role_id", "1");
        partyListBean1.put("name", "活动");

        Map<String, Object> partyListBean2 = new HashMap<>();
        partyListBean2.put("role_id", "2");
        partyListBean2.put("name", "商机");

        Map<String, Object> partyListBean3 = new HashMap<>();
        partyListBean3.put("role_id", "3");
        partyListBean3.put("name", "商会");

        typeList.add(partyListBean1);
        typeList.add(partyListBean2);
        typeList.add(partyListBean3);

    }

    /**
     * Both gestures read chamber_id from the arguments, so the fragment must be started with a
     * bundle that holds it.
     */
    private void onInitRefresh() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the keyword check, so the empty-keyword branch must
                // undo it: page 2 goes to 3 and back to 2, and refreshType returns to 0.
                page++;
                refreshType = 2;
                try {
                    if (et_search_content.getText().toString().equals("")) {
                        ToastUtils.onToast("请输入搜索内容");
                        page--;
                        refreshType = 0;
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    ipresenter.onHomeSearch(type, getArguments().getString("chamber_id"), et_search_content.getText().toString(), page);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 even when the keyword is empty; its reply clears
                // mData before adding the first page.
                page = 1;
                refreshType = 1;
                try {
                    ipresenter.onHomeSearch(type, getArguments().getString("chamber_id"), et_search_content.getText().toString(), page);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
    }


    @OnClick({R.id.ll_back, R.id.ll_search, R.id.tv_go_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回
                onBack();
                break;
            case R.id.ll_search:
                //选择类型
                onSelectType();
                break;
            case R.id.tv_go_search:
                // Old results are cleared and the page reset before the keyword check, so an empty
                // keyword still leaves an empty list.
                mData.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                // Hides the soft keyboard opened by the search box.
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(et_search_content.getWindowToken(), 0);
                if (et_search_content.getText().toString().equals("")) {
                    ToastUtils.onToast("请输入搜索内容");
                    return;
                }
                try {
                    // Reopens load-more in case an earlier search reached the end of its results.
                    // refreshType stays 0, so the reply is appended to the emptied list along the
                    // load-more branch.
                    refreshLayout.resetNoMoreData();
                    ipresenter.onHomeSearch(type, getArguments().getString("chamber_id"), et_search_content.getText().toString(), 1);
                } catch (Exception e) {
                    // Unlike the gesture handlers, a failure here is rethrown unchecked rather
                    // than shown in a dialog.
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    @Override
    public void loadFail(String message) {
        super.loadFail(message);
        // Finishes whichever indicator is active; a failed load-more gives back its page increment
        // so the next try asks for the same page, e.g. page 3 fails and returns to 2.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            page--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Only gesture-started requests toggle the views here, showing the no-data layout when
        // mData is empty.
        if (refreshType != 0) {
            refreshType = 0;
            rv_search_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_layout_no_data.setVisibility(mData.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onSearchChangeListener(String keyWord) {
    }

    @Override
    public void onClearGroup(int groupIndex) {

    }

    @Override
    public String getInputContent() {
        return et_search_content.getText().toString().trim();
    }

    @Override
    public void onSearchData(List<SearchRecordInf> data) {
        // The record list is ignored; the presenter is only asked to rebuild group 0.
        ipresenter.onInitSearchGroup(0);
    }

    @Override
    public SearchAdapter getSearchAdapter(int groundIndex) {
        return null;
    }

    @Override
    public SwipeMenuRecyclerView onGetRecyclerView() {
        return null;
    }

    @Override
    public void onResponse(String url, Map<String, Object> data) {
        super.onResponse(url, data);
        // Only replies from the search endpoint are handled here.
        if (url.equals("api/chamber/getSearchData")) {
            if (refreshType == 1) {
                mData.clear();
            }
            // Unchecked casts: data must map "data" to a map whose "data" is a list of row maps,
            // otherwise this throws.
            List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) data.get("data")).get("data");
            for (int i = 0; i < list.size(); i++) {
                // Stamps every row with the type in effect when the reply arrives.
                list.get(i).put("searchType", type);
            }
            mData.addAll(list);
            if (refreshType == 1) {
                refreshLayout.finishRefresh(100);
                refreshLayout.resetNoMoreData();
            } else {
                // With refreshType 0 or 2, an empty page marks the end: the page counter is
                // stepped back and load-more is disabled until resetNoMoreData.
                if (list.size() == 0) {
                    page--;
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(100);
                }

            }
            refreshType = 0;
            // The no-data layout and the list are toggled in opposite ways so exactly one is
            // visible.
            ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_search_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 选择类型
     */
    private void onSelectType() {
        // The popup is as wide as the ll_search bar and drops down below it.
        List_Top_Popup popup = new List_Top_Popup(getActivity(), typeList, ll_search.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int partyPosition, Map map) {
                popupWindow.dismiss();
                try {
                    // Switching type discards rows of the old type and resets paging, but starts
                    // no search; the user must press search again.
                    mData.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    // Joining with "" turns a missing value into the text "null" rather than
                    // throwing.
                    type = map.get("role_id") + "";
                    tv_type_name.setText(map.get("name") + "");
                    tv_type_txt.setText(map.get("name") + "");
                    et_search_content.setHint("请输入" + map.get("name"));

                } catch (Exception ex) {
                    ex.printStackTrace();
                    onShowDialog(ex.getMessage());
                }

            }
        });
        popup.showAsDropDown(ll_search);
    }

    /**
     * Opens the screen for a tapped row; groupIndex indexes mData, and the current type, not the
     * row's searchType, picks the destination.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int groupIndex, View view) {

            Bundle bundle = new Bundle();
            switch (type) {
                case "1":
                    //动态详情
                    bundle.putString("id", mData.get(groupIndex).get("id") + "");
                    bundle.putString("type", "1");
                    bundle.putString("title", "商会动态");
                    onStartFragment(DynamicDetailsFragment.getInstance(), DynamicDetailsFragment.TAG, bundle);
                    break;
                case "2":
                    //商机详情
                    bundle.putInt("type", 0);
                    bundle.putString("oppo_id", mData.get(groupIndex).get("id") + "");
                    bundle.putString("collect", mData.get(groupIndex).get("collect") + "");
                    onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, bundle);
                    break;
                case "3":
                    //商会
                    if ((mData.get(groupIndex).get("join") + "").equals("0")) {
                        //未加入
                        bundle.putString("chamber_id", mData.get(groupIndex).get("id") + "");
                        bundle.putString("title", mData.get(groupIndex).get("name") + "");
                        onStartFragment(SearchChamberFragment.getInstance(), SearchChamberFragment.TAG, bundle);
                    } else {
                        //已加入该商会
                        SharedTools.getInstance(getContext()).onPutData("searchid", mData.get(groupIndex).get("id") + "");
                        mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
                    }
                    break;
            }
        }
    };
}
