package com.sm.chamber.app.fragment.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.wsq.library.adapter.RowsAdapter;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.SharedTools;
import com.google.gson.Gson;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.BindingInfo;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.fragment.chamber.ApplyJoinChamberFragment;
import com.sm.chamber.app.fragment.chamber.inform.ChamberInformFragment;
import com.sm.chamber.app.fragment.chamber.manager.ChamberListFragment;
import com.sm.chamber.app.fragment.user.CollectFragment;
import com.sm.chamber.app.fragment.user.PrivacyFragment;
import com.sm.chamber.app.fragment.user.RealNameAuthFragment;
import com.sm.chamber.app.fragment.user.card.BusinessCardFragment;
import com.sm.chamber.app.fragment.user.help.HelpAndFeedBackFragment;
import com.sm.chamber.app.fragment.user.invite.SelectChamberFragment;
import com.sm.chamber.app.fragment.user.records.IssueReacordFragment;
import com.sm.chamber.app.fragment.user.setting.SettingFragment;
import com.sm.chamber.app.fragment.user.setting.UserInfoFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.service.MyService;
import com.sm.chamber.app.tools.GsonUtils;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.view.HomeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Profile tab: shows user info, two row menus and the current chamber's name, and switches the
 * current chamber when one is picked from the popup.
 */
public class MyFragment extends BaseFragment<HomeView, UserPresenter<HomeView>> implements HomeView {

    public static final String TAG = MyFragment.class.getName();

    @BindView(R.id.rv_RecyclerView)         RecyclerView rv_RecyclerView;
    @BindView(R.id.civ_header)              CircleImageView civ_header;
    @BindView(R.id.tv_user_name)            TextView tv_user_name;
    @BindView(R.id.tv_real_name)            TextView tv_real_name;
    @BindView(R.id.ll_chamber)              LinearLayout ll_chamber;
    private TextView tv_update_info;
    @BindView(R.id.tv_chamber_name)         TextView tv_chamber_name;
    @BindView(R.id.tv_company_name)         TextView tv_company_name;
    @BindView(R.id.tv_position)             TextView tv_position;
    @BindView(R.id.rv_RecyclerViews)        RecyclerView rvRecyclerViews;

    private List<Map<String, Object>> mChamberList;
    private List<ItemDataBean> mData;
    private RowsAdapter mAdapter;
    private List<ItemDataBean> mDatas;
    private RowsAdapter mAdapters;
    private String curChamberId = "";
    private Map<String, Object> mCurChamber;

    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Override
    protected UserPresenter<HomeView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // getView() is non-null only once the layout is inflated, so this lookup must run after
        // that.
        tv_update_info = getView().findViewById(R.id.tv_update_info);
        mChamberList = new ArrayList<>();
        mData = new ArrayList<>();
        // Both adapters share mListener, so the position values handled there apply to rows in
        // either list.
        mAdapter = new RowsAdapter(getActivity(), mData, mListener);
        mDatas = new ArrayList<>();
        mAdapters = new RowsAdapter(getActivity(), mDatas, mListener);

        onInitRecyclerView_L(rv_RecyclerView, 1);
        rv_RecyclerView.setAdapter(mAdapter);
        onInitRecyclerView_L(rvRecyclerViews, 1);
        rvRecyclerViews.setAdapter(mAdapters);
        ipresenter.onLoadMyData();
        onShowPage();
        initChamber();
    }

    /**
     * Refreshes the chamber label from cache, then requests user info and marks notices read; any
     * failure is shown in a dialog instead of propagating.
     */
    public void onShowPage() {
        try {
            initChamber();
            ipresenter.onGetUserInf();
            ipresenter.setNoticeRead();
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            ipresenter.setNoticeRead();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Shows the current chamber's name only when its cached entry has state "1". The label is left
     * unchanged when the list is missing, the id is empty or no entry matches.
     */
    public void initChamber(){
        /**
         * 读取缓存中商会信息
         */
        Map<String, Object> cacheResult = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"});
        List<Map<String, Object>> chamberList = (List<Map<String, Object>>) cacheResult.get("chamber");
        String chamber_id = (String) cacheResult.get("cur_chamber_id");
        if (chamberList != null && !TextUtils.isEmpty(chamber_id)) {
            for (Map<String, Object> map : chamberList) {
                System.out.println(map);
                // Ids are compared as strings through "" + value, so a number 12 and the string
                // "12" match; a missing chamber_id becomes "null".
                if (chamber_id.equals("" + map.get("chamber_id"))) {
                    // mCurChamber is set on any id match, even when state is not "1".
                    mCurChamber = map;
                    if("1".equals("" + map.get("state"))){
                        if("1".equals("" + map.get("ad_check"))){

                        }
                        tv_chamber_name.setText("" + map.get("name"));
                    }
                }
            }
        }
    }

    /**
     * One handler for all listed ids; ButterKnife attaches it in MyFragment_ViewBinding.
     */
    @OnClick({R.id.civ_header, R.id.tv_real_name, R.id.ll_my_manager, R.id.ll_platform_pay,
            R.id.ll_business_card, R.id.tv_exit_login, R.id.ll_invite_user, R.id.tv_update_info})
    public void onClick(View v){
        try {
            switch (v.getId()){
                case R.id.civ_header:
                    onStartFragment(UserInfoFragment.getInstance(),UserInfoFragment.TAG);
                    break;
                case R.id.tv_real_name:
                    onStartFragment(RealNameAuthFragment.getInstance(),RealNameAuthFragment.TAG);
                    break;
                case R.id.ll_my_manager:
                    onStartFragment(CollectFragment.getInstance(),CollectFragment.TAG);
                    break;
                case R.id.ll_platform_pay:
                    onStartFragment(IssueReacordFragment.getInstance(),IssueReacordFragment.TAG);
                    break;
                case R.id.ll_business_card:
                    onStartFragment(BusinessCardFragment.getInstance(),BusinessCardFragment.TAG);
                    break;
                case R.id.tv_exit_login:
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK,BaseFragment.INTERFACE_EXIT);
                    break;
                case R.id.ll_invite_user:
                    onStartFragment(ChamberListFragment.getInstance(),ChamberListFragment.TAG);
                    break;
                case R.id.tv_update_info:
                    onStartFragment(UserInfoFragment.getInstance(),UserInfoFragment.TAG);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
    /**
     * Switches to the given chamber: sets the message id, saves two conversation entries, sends a
     * binding message, stores the chamber, updates the cache and redraws the page.
     */
    private void setCurChamber(Map<String, Object> map) {
        String chamber_id = "" + map.get("chamber_id");
        String chamber_name = "" + map.get("name");
        System.out.println("切换商会");
        Bundle bundle = new Bundle();
        curChamberId = chamber_id;
        System.out.println(curChamberId);
        // The id has the form "sjh_<chamberId>_<userId>", e.g. chamber 12 and user 7 give
        // "sjh_12_7". The same string is built again for both entries and the binding below.
        MyService.setMyMessageId("sjh_" + curChamberId + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"));

        bundle.putString("cur_chamber_id", curChamberId);
        bundle.putString("cur_chamber_name", chamber_name);

        // Local time to the second, used as the timestamp on both saved entries.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = simpleDateFormat.format(Calendar.getInstance().getTime());
        // Each chamber gets two entries: one keyed by its group_id and one under the fixed id "2".
        FriendDBInfo infod = new FriendDBInfo("" + map.get("group_id"), "商会议事厅", "", "0", dateString, "", "2", "sjh_" + chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), "");
        FriendDBInfo ginfo = new FriendDBInfo("2", "商会公告", "", "0", dateString, "", "3", "sjh_" + chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), "");

        MessageDB.getIntance().svaeFriend(infod);
        MessageDB.getIntance().svaeFriend(ginfo);

        // The send below casts getActivity() to MainActivity, so this fragment must be hosted by
        // MainActivity or the cast throws.
        BindingInfo bindingInfo = new BindingInfo();
        bindingInfo.setUser_id("sjh_" + chamber_id + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
        bindingInfo.setSeq("");
        System.out.println(GsonUtils.toJson(bindingInfo));
        ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage(GsonUtils.toJson(bindingInfo));

        Gson gson = new Gson();
        String s = gson.toJson(map);
        SharedTools.getInstance(getContext()).onPutData("chamber", s);

        // The cache must hold the new cur_chamber_id before onShowPage, because initChamber
        // rereads it from there.
        mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA, bundle);
        onShowPage();
    }

    @Override
    public void onResponse(String link, Map response) {
        super.onResponse(link, response);
        try {
            // The "1" check below is a separate if, so every link is tested against it after this
            // chain.
            if (link.equals("api/chambers")) {
                mChamberList = (List<Map<String, Object>>) response.get("data");
                // An empty list stops here with a dialog; a missing "data" throws and ends in the
                // dialog in the catch below.
                if (mChamberList.size() == 0) {
                    onShowDialog("您没有可用的商会！");
                    return;
                }
                String chamber_id = "" + response.get("chamber_id");
                // There is no break, so every entry whose id matches calls setCurChamber. With
                // duplicates the last one wins, and each match sends its own binding message.
                for (Map<String, Object> map : mChamberList) {
                    if (chamber_id.equals("" + map.get("chamber_id"))) {
                        setCurChamber(map);
                    }
                }
                Bundle data = new Bundle();
                data.putSerializable("chamber", (Serializable) mChamberList);
                mFunctionsManage.invokeFunction(MainActivity.SAVE_CACHE_DATA, data);

                // The id is read back after the save; a missing id becomes the string "null" for
                // the popup.
                Map<String, Object> cacheResult = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, new String[]{"chamber", "cur_chamber_id", "cur_chamber_name"});
                String cur_chamber_id = "" + cacheResult.get("cur_chamber_id");
                ((UserPresenter) ipresenter).onShowChamberPopup(civ_header, mChamberList, cur_chamber_id);
            }else if (link.equals("2")){
                List<ItemDataBean> datas = (List<ItemDataBean>) response.get("data");
                mDatas.addAll(datas);
                mAdapters.notifyDataSetChanged();
            }
            if (link.equals("1")){
                List<ItemDataBean> data = (List<ItemDataBean>) response.get("data");
                mData.addAll(data);
                mAdapter.notifyDataSetChanged();
            }else if (link.equals("api/getUserInfo")){
                Map<String, String> map = (Map<String, String>) response.get("data");
                ImageLoad.setHeader(getActivity(),civ_header, "" + map.get("user_head"));
                tv_user_name.setText("" + map.get("user_name"));
                tv_company_name.setText("" + map.get("company"));
                tv_position.setText("" + map.get("position"));
                // A non-numeric auth throws NumberFormatException and ends in the dialog. Values
                // outside -1..2 leave the label as it was.
                int auth = Integer.parseInt("" +map.get("auth"));
                switch (auth) {
                    case -1:
                        tv_real_name.setText("待提交");
                        break;
                    case 0:
                        tv_real_name.setText("待审核");
                        // Pending and verified states disable the label, so tapping it cannot
                        // reopen real-name auth.
                        tv_real_name.setEnabled(false);
                        break;
                    case 1:
                        tv_real_name.setText("已认证");
                        tv_real_name.setEnabled(false);
                        tv_real_name.setBackgroundColor(Color.parseColor("#fa9013"));
                        break;
                    case 2:
                        tv_real_name.setText("认证失败");
                        break;
                }
            } else if (link.equals("api/userUnReadNoticeCount")) {
                // Requires data to be an Integer and mData to already hold at least one row, since
                // row 0 shows the count.
                int notice_count = (Integer) response.get("data");
                mData.get(0).setInform(""+notice_count);
                SharedTools.getInstance(getActivity()).onPutData("red",notice_count);
                JPushInterface.setBadgeNumber(getActivity(),notice_count);
                mAdapter.notifyDataSetChanged();
                Message message = MainActivity.serviceHandler.obtainMessage();
                // what is 4 when there are no unread notices and 3 otherwise.
                if ("0".equals("" + notice_count)) {
                    message.what = 4;
                } else {
                    message.what = 3;
                }
                MainActivity.serviceHandler.sendMessage(message);
            }
        } catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onSearchMoreChamber() {
        //查询更多商会
    }

    @Override
    public void onChamberClickList(int i) {
        ((MainActivity) getActivity()).serviceConnection.getBinder().sendTextMessage("{\"type\":\"unbind\"}");
        setCurChamber(mChamberList.get(i));
    }

    @Override
    public Map<String, String> onCurChamber() {
        return null;
    }
    /**
     * Position values not listed here do nothing.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            switch (position) {
                case 1:
                    onStartFragment(CollectFragment.getInstance(), CollectFragment.TAG);
                    break;
                case 4:
                    onStartFragment(PrivacyFragment.getInstance(), PrivacyFragment.TAG);
                    break;
                case 5:
                    onStartFragment(HelpAndFeedBackFragment.getInstance(), HelpAndFeedBackFragment.TAG);
                    break;
                case 6:
                    onStartFragment(SettingFragment.getInstance(), SettingFragment.TAG);
                    break;
                case 7:
                    onStartFragment(IssueReacordFragment.getInstance(), IssueReacordFragment.TAG);
                    break;
                case 8:
                    try {
                        // A failure here is only printed and is not shown to the user.
                        ipresenter.onloadChamberList(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    onStartFragment(ChamberListFragment.getInstance(), ChamberListFragment.TAG);
                    break;
                case 10:
                    onStartFragment(SelectChamberFragment.getInstance(), SelectChamberFragment.TAG);
                    break;
                case 11:
                    onStartFragment(ChamberInformFragment.getInstance(), ChamberInformFragment.TAG);
                    break;
                case 12:
                    onStartFragment(ApplyJoinChamberFragment.getInstance(), ApplyJoinChamberFragment.TAG);
                    break;
                case 13:
                    onStartFragment(SelectChamberFragment.getInstance(), SelectChamberFragment.TAG);
                    break;
            }
        }
    };
    @Override
    public ChamberPersenter getPersenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_my;
    }
}
