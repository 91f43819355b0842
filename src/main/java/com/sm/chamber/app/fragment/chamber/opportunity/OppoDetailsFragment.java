/*
 * Shows one listing record fetched through the presenter and lets the user act on it or, in audit
 * modes, approve or reject it. initView reads the fragment arguments and the cached chamber list,
 * sets which widgets show for the chosen mode, and starts the load. The reply comes back through
 * onResponse, which keeps the payload in mData and fills the views. Click handlers then read mData
 * to dial, chat, share or navigate; navigation first geocodes an address asynchronously and then
 * offers a popup of map apps. Audit buttons store the verdict and reason in fields that the view
 * getters return, and either audit reply closes the fragment.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.IntentUtils;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.utils.WebViewTools;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.example.wsq.library.view.popup.CustomPopup;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.SkuAdapter;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.tools.MapNaviUtils;
import com.sm.chamber.app.view.OppoDetailView;
import com.sm.chamber.app.weight.PermissionDialog;
import com.sm.chamber.app.weight.SharePopup;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商机详情
 */
public class OppoDetailsFragment extends BaseFragment<OppoDetailView, ChamberPersenter<OppoDetailView>> implements OppoDetailView{
    public static final String TAG = OppoDetailsFragment.class.getName();
    private TextView tv_postion;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_oppo_name)
    TextView tv_oppo_name;
    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;
    @BindView(R.id.tv_contact_phone)
    TextView tv_contact_phone;
    @BindView(R.id.tv_contact_address)
    TextView  tv_contact_address;
    @BindView(R.id.tv_oppo_describe)
    TextView tv_oppo_describe;
    @BindView(R.id.ll_send_message)
    LinearLayout ll_send_message;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.ll_check_layout)
    LinearLayout ll_check_layout;
    @BindView(R.id.cb_state)
    CheckBox cb_state;

    @BindView(R.id.wv_WebView)
    WebView wv_WebView;

    @BindView(R.id.wv_WebView1)
    WebView wv_WebView1;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Navigation menu, kept in a field so the item and dismiss listeners created in onLocationNav
     * can close it.
     */
    private CustomPopup popup;
    private LinearLayout ll_message;
    private LinearLayout ll_phone;
    private TextView tv_phone;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.ll_phone_img)
    LinearLayout ll_phone_img;
    @BindView(R.id.ll_lacation_nav)
    LinearLayout ll_lacation_nav;
    @BindView(R.id.tv_contact_company)
    TextView tv_contact_company;
    @BindView(R.id.ll_call_img)
    LinearLayout ll_call_img;
    @BindView(R.id.ll_address_img)
    LinearLayout ll_address_img;
    private TextView tv_address;
    private LinearLayout ll_address;
    /**
     * Chamber id read from the activity cache in initView; used to pick mCurChamber out of
     * mChamberList.
     */
    private String cur_chamber_id = "";
    /**
     * Record id from the "oppo_id" argument; sent on every load and favourite change, and returned
     * by getOppoId when mCheckType is 1.
     */
    private String oppo_id = "";
    /** true:审核成功 */
    private boolean check_state = false;
    /**
     * Reject reason typed into the reject dialog; getCheckDesc returns it.
     */
    private String chescDesc = "";
    private TextView tv_oppo_price;
    private SkuAdapter mAdapter;
    /**
     * SKU rows shown by mAdapter. onResponse appends the payload's "sku" list here and mListener
     * reads prices from it by position, so both must work on this same list instance.
     */
    private List<Map<String, Object>> data;
    private RecyclerView rc_sku;
    private LinearLayout ll_group_sku;
    private int mType = 0;///审核状态 0：商机详情 1：商机审核 2：企业商机  3：企业商品  4: 企业商品审核
    private int mCheckType = 1;///1:商机审核 2：推荐审核  默认：产品审核
    private LinearLayout ll_business_info;
    private TextView tv_industry;
    private TextView tv_project_address;
    /**
     * Alternate id from the "id" argument, returned by getOppoId whenever mCheckType is not 1.
     */
    private String id = "";
    private List<String> mImages;
    /**
     * Payload of the last "api/nicheInfo" reply. The click handlers and the chat Handler read it
     * directly, so they expect the load to have finished first.
     */
    private Map<String, Object> mData;
    private List<Map<String, Object>> mChamberList;
    /**
     * Entry of mChamberList whose chamber_id matches cur_chamber_id; passed to the chat screen,
     * and it stays null when nothing matches.
     */
    private Map<String, Object> mCurChamber;

    /**
     * Returns a bare instance. Callers must set arguments before it is shown, because initView
     * reads getArguments() without a null check.
     */
    public static OppoDetailsFragment getInstance() {
        OppoDetailsFragment logFragment = new OppoDetailsFragment();
        return logFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_opportunity_details;
    }

    @Override
    protected ChamberPersenter<OppoDetailView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        data = new ArrayList<>();
        tv_title.setText("商机详情");
        tv_affirm.setText("分享");
        tv_affirm.setVisibility(View.VISIBLE);

        // These views are looked up by hand instead of through @BindView, and they must be found
        // here before onResponse writes to them.
        tv_name = getView().findViewById(R.id.tv_name);///联系人姓名
        tv_postion = getView().findViewById(R.id.tv_postion);///联系人职位
        ll_message = getView().findViewById(R.id.ll_message);///发送消息
        ll_phone = getView().findViewById(R.id.ll_phone);///联系人电话布局
        tv_phone = getView().findViewById(R.id.tv_phone);///联系人电话
        ll_call_img = getView().findViewById(R.id.ll_call_img);///拨打电话

        ll_address = getView().findViewById(R.id.ll_address);///联系人地址
        tv_address = getView().findViewById(R.id.tv_address);///联系人地址
        ll_address_img = getView().findViewById(R.id.ll_address_img);///导航
        tv_oppo_price = getView().findViewById(R.id.tv_oppo_price);
        tv_industry = getView().findViewById(R.id.tv_industry);
        ll_business_info = getView().findViewById(R.id.ll_business_info);
        tv_project_address = getView().findViewById(R.id.tv_project_address);
        ll_group_sku = getView().findViewById(R.id.ll_group_sku);
        rc_sku = getView().findViewById(R.id.rc_sku);
        mChamberList = new ArrayList<>();
        // Asks the host activity's function registry for cached values under the three keys; the
        // returned map is read below for "cur_chamber_id" and "chamber".
        Map<String, Object> map = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, "chamber", "cur_chamber_id", "cur_chamber_name");
        cur_chamber_id = (String) map.get("cur_chamber_id");
        List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("chamber");
        // A missing chamber list leaves mChamberList empty, and mCurChamber then stays null.
        if (list != null) {
            mChamberList.addAll(list);
        }
        // The loop does not stop at the first match, so with duplicate ids the last matching entry
        // wins. Appending "" turns a missing chamber_id into the text "null".
        for (Map<String, Object> data : mChamberList) {
            if (cur_chamber_id.equals(data.get("chamber_id") + "")) {
                mCurChamber = data;
            }
        }
        int width = ScreenUtils.getScreenWidth(getActivity()) / 3;
        Bundle bundle = getArguments();
        // Every argument key is optional, and an absent key keeps the field default; with no keys
        // at all, mType stays 0 and oppo_id stays empty.
        if (bundle.containsKey("type")) {
            mType = bundle.getInt("type");
        }
        if (bundle.containsKey("oppo_id")) {
            oppo_id = bundle.getString("oppo_id");
        }
        if (bundle.containsKey("collect")) {
            // Only the exact string "1" ticks the box; onResponse later overwrites it from the
            // payload's collect field.
            cb_state.setChecked(bundle.getString("collect").equals("1"));
        }
        if (bundle.containsKey("check_type")) {
            mCheckType = bundle.getInt("check_type", 1);
        }
        if (bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
        mImages = new ArrayList<>();
        // rc_sku is looked up again on the hosting activity, and that result replaces the one
        // found on the fragment view above.
        onInitRecyclerView_G(rc_sku = ((Activity) getContext()).findViewById(R.id.rc_sku), 16, R.color.color_white, 2);
        rc_sku.setAdapter(mAdapter = new SkuAdapter(getActivity(), data, mListener));
        WebViewTools.init(wv_WebView, true);
        WebViewTools.init(wv_WebView1, true);
        // Text zoom is a percentage, so 200 doubles the text size on both description pages.
        wv_WebView.getSettings().setTextZoom(200);
        wv_WebView1.getSettings().setTextZoom(200);
        wv_WebView.setWebViewClient(new MyWebClient());
        wv_WebView1.setWebViewClient(new MyWebClient());
        // Makes the banner a square whose side equals the screen width, e.g. 1080 x 1080 on a
        // screen 1080 pixels wide.
        banner.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenWidth(getActivity())));
        // The mode decides which controls show and which flag the load sends: modes 0 and 2 send
        // "1" and mode 3 sends "0". Mode 1 sends "0" when mCheckType is 1 and "1" otherwise. Any
        // other value changes no controls and loads nothing.
        if (mType == 0) {
            cb_state.setVisibility(View.VISIBLE);
            ipresenter.onLoadOppoInf(oppo_id, "1");
        } else if (mType == 1) {
            ll_check_layout.setVisibility(View.VISIBLE);
            ipresenter.onLoadOppoInf(oppo_id, mCheckType == 1 ? "0" : "1");
        } else if (mType == 2) {
            ll_check_layout.setVisibility(View.GONE);
            ll_message.setVisibility(View.GONE);
            ipresenter.onLoadOppoInf(oppo_id, "1");
        } else if (mType == 3) {
            ll_check_layout.setVisibility(View.GONE);
            ll_send_message.setVisibility(View.GONE);
            cb_state.setVisibility(View.GONE);
            ipresenter.onLoadOppoInf(oppo_id, "0");
        }
    }
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            // Takes a position into data, the list SkuAdapter shows, and displays that SKU's
            // sku_price in place of the lowest price set by onResponse; e.g. a row with sku_price
            // 59 shows ￥59.
            tv_oppo_price.setText("￥" +data.get(position).get("sku_price"));///商机价格
        }
    };
    /**
     * Refuses scrolling in both directions, so a list using this manager does not scroll by
     * itself.
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    };
    ///发起单聊
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On any message, opens a single chat with the record owner's user_id through the
            // function registry; mData must already be loaded.
            mFunctionsManage.invokeFunction("create_single_chat", mData.get("user_id") + "");
        }
    };
    /**
     * One handler serves all bound buttons. An exception in any branch, such as reading mData
     * before it has loaded, is caught below and shown in a dialog.
     */
    @OnClick({R.id.cb_state, R.id.tv_affirm,R.id.ll_back,R.id.ll_lacation_nav,R.id.ll_message,R.id.ll_address_img,R.id.tv_dispass,R.id.ll_phone_img,R.id.ll_call_img,R.id.tv_pass,R.id.ll_send_message})
    public void onClick(View v) {
        try {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.ll_phone_img:
                    // String concatenation turns a null field into the text "null", so this check
                    // only stops a value that is an empty string.
                    if (TextUtils.isEmpty(mData.get("contact_phone") + "")) {
                        return;
                    }
                    // The listener has two success paths: the one given a PermissionDialog closes
                    // it before dialing, and the other dials at once. On failure the dialog is
                    // only closed and nothing is dialed.
                    onRequestPermission(new String[]{Manifest.permission.CALL_PHONE}, "当您使用APP时，如果您点击应用内的拨打电话时访问拨打电话权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish(PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            startActivity(IntentUtils.getDialIntent(mData.get("contact_phone") + ""));
                        }

                        @Override
                        public void onFinish() {
                            startActivity(IntentUtils.getDialIntent(mData.get("contact_phone") + ""));
                        }

                        @Override
                        public void onFail(String message, PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    break;
                case R.id.cb_state:
                    // By the time this runs, the click has already toggled the box, so isChecked
                    // is the new state. Ticking sends "1" and sets the label to 取消; unticking
                    // sends "0" and sets it to 收藏.
                    ipresenter.onUpdateCollectState(oppo_id, cb_state.isChecked() ? "1" : "0");
                    cb_state.setText(!cb_state.isChecked() ? "收藏" : "取消");
                    break;
                case R.id.tv_dispass:///审核未通过
                    CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
                    // The reject dialog takes a reason of up to 60 characters across at most 3
                    // lines.
                    builder.setHintMsg("请输入不通过原因").setIsShowInput(true).setShowMessage(false).setMaxLines(3);
                    builder.setInputMaxLength(60);
                    builder.setTitle("提示");
                    builder.setOkBtn("确认", new OnDialogClickListener() {
                        @Override
                        public void onClick(CustomDefaultDialog dialog, String value, int position) {
                            // An empty reason only shows a toast and keeps the dialog open;
                            // nothing is sent.
                            if (TextUtils.isEmpty(value)) {
                                ToastUtils.onToast("审核内容不能为空");
                                return;
                            }
                            dialog.dismiss();
                            // The verdict and reason are stored before the presenter call, because
                            // the view getters return these fields. mCheckType 1 uses the record
                            // audit call and 2 the recommendation audit; any other value sends
                            // nothing.
                            check_state = false;
                            chescDesc = value;
                            try {
                                if (mCheckType == 1) {
                                    ipresenter.onOppoCheckState();
                                } else if (mCheckType == 2) {
                                    ipresenter.onCheckRecommend();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onShowDialog(e.getMessage());
                            }
                        }
                    })
                            .setCancelBtn("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case R.id.tv_pass:///审核通过
                    onShowDialog("提示", "请再次确认通过审核！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                // Approval sets the flag and dispatches on mCheckType the same way
                                // as the reject path, but asks for no reason.
                                check_state = true;
                                if (mCheckType == 1) {
                                    ipresenter.onOppoCheckState();
                                } else if (mCheckType == 2) {
                                    ipresenter.onCheckRecommend();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onShowDialog(e.getMessage());
                            }
                        }
                    }, "取消");
                    break;
                case R.id.tv_affirm:///分享商机
                    // Hands the whole payload to the share popup, anchored at the bottom of the
                    // page layout.
                    new SharePopup(getActivity(), mData).showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case R.id.ll_message:///发送消息
                    // The timestamp uses the device's default time zone and locale.
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = dateformat.format(c.getTime());
                    // Chat ids take the form sjh_<chamber_id>_<user_id>; chamber 5 and user 42
                    // give sjh_5_42 for the peer. The own id pairs the same chamber with the
                    // signed-in user id from SharedTools.
                    FriendDBInfo friendDBInfo = new FriendDBInfo("sjh_" + mData.get("chamber_id") + "_" + mData.get("user_id"), mData.get("user_name") + "", "", "0",
                            date, mData.get("user_head_image") + "", "1", "sjh_" + mData.get("chamber_id") + "_" + SharedTools.getInstance(getContext()).onGetInt("user_id"), mData.get("company_name") + "");
                    // The peer is saved to the local message store before the chat screen opens,
                    // and the same FriendDBInfo object is passed along in the bundle.
                    MessageDB.getIntance().svaeFriend(friendDBInfo);
                    Map<String, Object> data = new HashMap<>();
                    data.put("user_name", mData.get("user_name") + "");
                    bundle.putString("toId", "sjh_" + mData.get("chamber_id") + "_" + mData.get("user_id"));
                    bundle.putString("toHead", mData.get("user_head_image") + "");
                    bundle.putSerializable("user", (Serializable) data);
                    // This may be null when no cached chamber matched the current id.
                    bundle.putSerializable("chamber", (Serializable) mCurChamber);
                    bundle.putSerializable("friend", friendDBInfo);
                    onStartFragment(ChatRoomFragment.getInstance(), ChatRoomFragment.TAG, bundle);
                    System.out.println(mData);
                    break;
                case R.id.ll_address_img:
                    // As with the phone check, only an empty-string address is skipped; a
                    // successful geocode leads on to the navigation menu.
                    if (!TextUtils.isEmpty(mData.get("user_address") + "")) {
                        getLatlon(mData.get("user_address") + "");
                    }
                    break;
                case R.id.ll_call_img:
                    // This branch checks for null first, so a missing user_contact_phone also
                    // returns early. It dials with getCallPhone, where the other branch uses
                    // getDialIntent.
                    if (mData.get("user_contact_phone") == null || TextUtils.isEmpty(mData.get("user_contact_phone") + "")) {
                        return;
                    }
                    onRequestPermission(new String[]{Manifest.permission.CALL_PHONE}, "当您使用APP时，如果您点击应用内的拨打电话时访问拨打电话权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish(PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            startActivity(IntentUtils.getCallPhone(mData.get("user_contact_phone") + ""));
                        }

                        @Override
                        public void onFinish() {
                            startActivity(IntentUtils.getCallPhone(mData.get("user_contact_phone") + ""));
                        }

                        @Override
                        public void onFail(String message, PermissionDialog dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    break;
                case R.id.ll_lacation_nav:
                    // Geocodes the address text shown on screen rather than a payload field, so it
                    // only has input after onResponse has filled tv_contact_address.
                    String lng =tv_contact_address.getText().toString();
                    if (!TextUtils.isEmpty(lng)) {
                        getLatlon(lng);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
    /**
     * Offers a two-item menu of map apps for coordinates that getLatlon has already resolved. Each
     * item checks through MapNaviUtils whether its app is installed. If so, a confirm dialog opens
     * that app's navigation to lat/lng with the address as label; if not, a dialog offers the
     * app's download page. The popup closes after any item.
     */
    private void onLocationNav(final String companyAddress, final double lat, final double lng) {
        List<String> data = new ArrayList<>();
        data.add("高德导航");
        data.add("百度导航");
        try {
            // popup is assigned before either listener can run, so their dismiss calls act on this
            // new menu.
            popup = new CustomPopup(getActivity(), data, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            }, new CustomPopup.PopupItemListener() {
                @Override
                public void onClickItemListener(int position, String data) {
                    switch (position) {
                        case 0:
                            boolean appInstalled = MapNaviUtils.isGdMapInstalled(getContext());
                            if (appInstalled) {
                                //启动高德地图
                                onShowDialog("启动高德地图", "为了导航到" + companyAddress + "，需要启动高德地图。", "去导航", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MapNaviUtils.openGaoDeNavi(getContext(), 0, 0, null, lat, lng, companyAddress);
                                    }
                                }, "取消");
                            } else {
                                //未安装
                                //提示用户下载 高德地图
                                onShowDialog("提示", "您还没有安装高德地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.autonavi.com/")));
                                    }
                                }, "取消");
                            }
                            break;
                        case 1:
                            appInstalled = MapNaviUtils.isBaiduMapInstalled(getContext());
                            if (appInstalled) {
                                onShowDialog("启动百度地图", "为了导航到" + companyAddress + "，需要启动百度地图。", "去导航", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MapNaviUtils.openBaiDuNavi(getContext(), 0, 0, null, lat, lng, companyAddress);
                                    }
                                }, "取消");
                            } else {
                                //未安装
                                //提示用户下载 百度地图
                                onShowDialog("提示", "您还没有安装百度地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://map.baidu.com/zt/client/index/")));
                                    }
                                }, "取消");
                            }
                            break;
                    }
                    popup.dismiss();
                }
            });
            popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);///显示菜单
        } catch (Exception e) {
            ToastUtils.onToast("请完善地址信息");
            e.printStackTrace();
        }
    }
    /**
     * @param context     上下文
     * @param packageName 应用程序包名
     * @return false ：没有安装
     * true ：已经安装
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * 通过名字来获取经纬度
     */
    private void getLatlon(final String cityName) {
        // Resolves an address to coordinates asynchronously and, on success, opens the navigation
        // menu for the first match. Privacy consent is recorded on the SDK before the search
        // object is constructed.
        GeocodeSearch geocodeSearch = null;
        try {
            ServiceSettings.updatePrivacyShow(getContext(), true, true);
            ServiceSettings.updatePrivacyAgree(getContext(), true);
            geocodeSearch = new GeocodeSearch(getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only result code 1000 is handled, and any other code gives no feedback. Within
                // it, a null or empty match list shows an address-error toast.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double lat = address.getLatLonPoint().getLatitude();//纬度
                        double lon = address.getLatLonPoint().getLongitude();//经度
                        onLocationNav(cityName, lat, lon);
                    } else {
                        ToastUtils.onToast("地址名出错");
                    }
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });
        // Surrounding spaces are trimmed before the query. The call returns at once, and the
        // result arrives in the listener set above.
        GeocodeQuery geocodeQuery = new GeocodeQuery(cityName.trim(), "29");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }
    private TextView tv_name;
    @Override
    public void onResponse(String method, Map<String, Object> data) {
        super.onResponse(method, data);
        // Routes presenter replies by API path. The detail reply replaces mData with its "data"
        // map and fills every view from it.
        if (method.equals("api/nicheInfo")) {
            mData = (Map<String, Object>) data.get("data");
            // promotion_type drives the layout: "3" shows the price and SKU group, "1" shows the
            // business-info block, and any other value hides all three.
            tv_oppo_price.setVisibility((mData.get("promotion_type") + "").equals("3") ? View.VISIBLE : View.GONE);
            ll_group_sku.setVisibility((mData.get("promotion_type") + "").equals("3") ? View.VISIBLE : View.GONE);
            ll_business_info.setVisibility((mData.get("promotion_type") + "").equals("1") ? View.VISIBLE : View.GONE);
            tv_oppo_price.setText("￥" + mData.get("lowest_price"));///商机价格
            tv_industry.setText(mData.get("trade_name") + "");///所属行业
            tv_oppo_name.setText(mData.get("oppo_name") + "");///商机名称
            tv_oppo_describe.setText(mData.get("oppo_describe") + "");
            // Joins province, city and area with no separator, so A, B and C give ABC; a missing
            // part appears as null.
            String project_address = mData.get("project_province") + "" + mData.get("project_city") + "" + mData.get("project_area");
            tv_project_address.setText(project_address);///项目经营地
            ImageLoad.setHeader(getActivity(), iv_thumb, mData.get("user_head_image") + "");
            // enterprise_logo must be a map in the payload, and the logo loads only when that map
            // carries an id.
            Map<String, Object> enterprise_logo = (Map<String, Object>) mData.get("enterprise_logo");
            if (enterprise_logo.containsKey("id")) {
                ImageLoad.setHeader(getActivity(), iv_company_logo, enterprise_logo.get("file_path") + "");
            }
            tv_contact_name.setText(mData.get("contact_name") + "");
            tv_contact_phone.setText(mData.get("contact_phone") + "");
            tv_contact_company.setText(mData.get("contact_company") + "");
            tv_contact_address.setText(mData.get("contact_address") + "");
            tv_create_time.setText(mData.get("create_time") + "");

            // The phone row is shown only for a non-null, non-empty user_contact_phone; otherwise
            // it keeps its layout visibility.
            String contact_phone = mData.get("user_contact_phone") == null ? "" : mData.get("user_contact_phone") + "";
            if (!contact_phone.isEmpty()) {
                ll_phone.setVisibility(View.VISIBLE);
                tv_phone.setText(contact_phone);
            }
            boolean is_own = (mData.get("user_id") + "").equals(SharedTools.getInstance(getContext()).onGetInt("user_id") + "");
            String user_address = mData.get("user_address") + "";
            if (!user_address.isEmpty()) {
                ll_address.setVisibility(View.VISIBLE);
                tv_address.setText(user_address);
            }
            tv_name.setText(mData.get("user_name") + "");
            tv_postion.setText(mData.get("user_position") + "");
            // A server collect value of "1" means ticked, and the label follows the same mapping
            // as the click handler.
            String is_favourite = mData.get("collect") + "";
            cb_state.setChecked("1".equals(is_favourite));
            cb_state.setText(cb_state.isChecked() ? "取消" : "收藏");
            // SKU rows are appended to the field list shared with SkuAdapter, and then the adapter
            // is told to redraw.
            if ((mData.get("promotion_type") + "").equals("3")) {
                this.data.addAll((List<Map<String, Object>>) mData.get("sku"));
                mAdapter.notifyDataSetChanged();

            }
            List<Map<String, Object>> bannerlist = (List<Map<String, Object>>) mData.get("banner");
            if (bannerlist.size() > 0) {
                List<String> images = new ArrayList<>();
                // The loop variable banner shadows the Banner field only inside the loop; after
                // it, banner means the view again. Each entry's file_path is prefixed with the
                // server's base address.
                for (Map<String, Object> banner : bannerlist) {
                    images.add("https://sjapi.smaiera.com/" + banner.get("file_path"));
                }
                banner.setVisibility(View.VISIBLE);
                onInitBanner(banner, (List) images);
            } else {
                banner.setVisibility(View.GONE);
            }

            String img_content;
            String des_content;
            // Promotion types 1 and 2 both show the enterprise and project introductions and make
            // the second WebView visible. Type 3 shows only the goods introduction and leaves the
            // second page empty. Any other type loads two empty pages.
            switch (mData.get("promotion_type") + "") {
                case "1"://找供给
                    img_content = mData.get("enterprise_introduce") + "";
                    des_content = mData.get("project_introduce") + "";
                    wv_WebView1.setVisibility(View.VISIBLE);
                    break;
                case "2"://找需求
                    img_content = mData.get("enterprise_introduce") + "";
                    des_content = mData.get("project_introduce") + "";
                    wv_WebView1.setVisibility(View.VISIBLE);
                    break;
                case "3"://商品推广
                    img_content = mData.get("goods_introduce") + "";
                    des_content = "";
                    break;
                default:
                    img_content = "";
                    des_content = "";
            }
            // Both pages are loaded from HTML strings, and MyWebClient resizes their images once
            // loading finishes.
            wv_WebView.loadDataWithBaseURL(null, img_content, "text/html", "UTF-8", null);
            wv_WebView1.loadDataWithBaseURL(null, des_content, "text/html", "UTF-8", null);
            // In plain detail mode (0), the record's owner sees no favourite, navigation, dial or
            // message buttons. The next check hides the chat row for the owner in every mode.
            if (mType == 0 && (SharedTools.getInstance(getContext()).onGetInt("user_id") + "").equals(mData.get("user_id") + "")) {
                cb_state.setVisibility(View.GONE);
                ll_lacation_nav.setVisibility(View.GONE);
                ll_phone_img.setVisibility(View.GONE);
                ll_send_message.setVisibility(View.GONE);
            }
            if ((SharedTools.getInstance(getContext()).onGetInt("user_id") + "").equals(mData.get("user_id") + "")) {
                ll_message.setVisibility(View.GONE);
            }
        } else if (method.equals("api/checkniche")) {
            // Either audit reply returns to the previous screen.
            onBack();
        } else if (method.equals("api/checkbanner")) {
            onBack();
        }
    }
    /**
     * Returns oppo_id when mCheckType is 1 and the id argument otherwise; e.g. mCheckType 2 with
     * id "7" returns "7".
     */
    @Override
    public String getOppoId() {
        return mCheckType == 1 ? oppo_id : id;
    }
    @Override
    public boolean getCheckState() {
        return check_state;
    }
    @Override
    public String getCheckDesc() {
        return chescDesc;
    }

    /**
     * Keeps link navigation inside the same WebView by loading the URL itself and returning true.
     * After every page finishes, it fits the page's images to the width.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset(view);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    //js方法体
    private void imgReset(WebView webView) {
        // Injects a script that sets each img to 100% width and auto height, so pictures scale to
        // the view width and keep their aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.width = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    /**
     * Image list adapter over mImages, with one layout_item_image row per entry loaded through
     * ImageLoad. The item count follows mImages, so the list must be changed before any notify
     * call.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_image, parent, false);
            return new MyAdapter.ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
            Log.d("path", mImages.get(position));
            ImageLoad.onImage(getActivity(), holder.iv_image, mImages.get(position));
        }
        @Override
        public int getItemCount() {
            return mImages.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_image)
            ImageView iv_image;
            public ViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills iv_image through the ViewHolder_ViewBinding class, whose
                // findRequiredViewAsType fails when the row has no iv_image.
                ButterKnife.bind(this, view);
            }
        }
    }
}
