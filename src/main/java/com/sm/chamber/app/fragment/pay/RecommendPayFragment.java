/*
 * Shows the fee packages for one recommendation record and places an order for the chosen one.
 * initView reads the record from the "data" argument into banner_id, chamber_id and oppo_id, then
 * asks the presenter for the packages. onResponse fills the list and preselects the first package;
 * item taps change that choice and the radio group sets pay_type. With consent checked, tapping
 * pay asks the presenter to place the order, and the getters return the current selections.
 * Results posted to the handler from onHandler are turned into a broadcast.
 */
package com.sm.chamber.app.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.StringToMap;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.PlatformFeeAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.view.PlaceOrderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推荐位（广告位）支付：参数 "data" 为推荐记录，api/bannerinfo 返回可选的费用套餐，下单 open_type 为 3
 */
public class RecommendPayFragment extends BaseFragment<PlaceOrderView, ChamberPersenter<PlaceOrderView>> implements PlaceOrderView {
    public static final String TAG = RecommendPayFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name;
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    @BindView(R.id.cb_consent)
    CheckBox cb_consent;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;

    private PlatformFeeAdapter mAdapter;
    private List<Map<String, Object>> mData;
    /**
     * All start empty, so onFeeId and onMoney return empty strings until a package is loaded or
     * tapped, and onPayType does until a pay type is selected.
     */
    private String feeId = "", pay_type = "", chamber_id = "", pay_money = "", oppo_id = "", banner_id = "";

    public static RecommendPayFragment getInstance() {
        return new RecommendPayFragment();
    }

    @Override
    protected ChamberPersenter<PlaceOrderView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_platform;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("推荐位费用");
        // "data" must be a serializable Map. Each value is read through string concatenation, so a
        // missing key becomes the text "null".
        Map<String, Object> data = (Map<String, Object>) getArguments().getSerializable("data");
        banner_id = "" + data.get("id");
        chamber_id = "" + data.get("chamber_id");
        oppo_id = "" + data.get("oppo_id");
        ImageLoad.onImage(getActivity(), civ_header, "" + data.get("image_url"));
        tv_chamber_name.setText("" + data.get("name"));
        ll_edit.setVisibility(View.GONE);
        mData = new ArrayList<>();
        rv_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PlatformFeeAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        rg_pay_type.setOnCheckedChangeListener(new OnCheckListener<>(this));
        ipresenter.onLoadRecommendOppo(banner_id);
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // A tap overwrites both the fee id and the amount with that package's values,
            // replacing the default from onResponse.
            feeId = "" + mData.get(position).get("id");
            pay_money = "" + mData.get(position).get("meal_money");
        }
    };

    @OnClick({R.id.ll_back, R.id.tv_go_pay, R.id.tv_content})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_go_pay:
                    // Without consent no order is placed and a dialog asks the user to agree. Any
                    // exception thrown in this switch is also shown in a dialog.
                    if (cb_consent.isChecked()) {
                        ipresenter.onQuicklyApplyOrder();
                    } else {
                        onShowDialog("请阅读并同意服务协议");
                    }
                    break;
                case R.id.tv_content:
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://service.example/api/serviceAgreement");
                    onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        if (url.equals("api/bannerinfo")) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("data");
            mData.clear();
            mData.addAll(list);
            // The first package becomes the default choice, so paying works without a tap. On an
            // empty list, the previous feeId and pay_money are kept.
            if (list.size() > 0) {
                feeId = "" + list.get(0).get("id");
                pay_money = "" + list.get(0).get("meal_money");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String onFeeId() {
        return feeId;
    }

    @Override
    public String onPayType() {
        return pay_type;
    }

    @Override
    public String onOppoId() {
        return oppo_id;
    }

    @Override
    public String onChamberId() {
        return chamber_id;
    }

    @Override
    public String onMoney() {
        return pay_money;
    }

    /**
     * This order carries no year, role name or role id, so these three getters return null.
     */
    @Override
    public String onYear() {
        return null;
    }

    @Override
    public String onBannerId() {
        return banner_id;
    }

    @Override
    public String onOpenType() {
        return "3";
    }

    @Override
    public String onRoleName() {
        return null;
    }

    @Override
    public String onRoleId() {
        return null;
    }

    /**
     * Stores the type as a string, for example 2 becomes "2", which onPayType then returns.
     */
    @Override
    public void onSelectedChange(int type) {
        pay_type = "" + type;
    }

    // 支付宝支付结果，支付成功后回到发布记录
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a Map. Only a resultStatus equal to the string "9000" takes the
            // success branch, which parses the result string to a map and reads out_trade_no from
            // its alipay_trade_app_pay_response entry.
            Map<String, Object> maps = (Map<String, Object>) msg.obj;
            // setPackage limits the sm_pay_action broadcast to receivers in this app's own
            // package.
            Intent host = new Intent("sm_pay_action");
            host.setPackage(getActivity().getPackageName());
            if ("9000".equals(maps.get("resultStatus"))) {
                host.putExtra("pay_state", 0);
                host.putExtra("out_trade_no", "" + ((Map<String, Object>) StringToMap.onString2Map("" + maps.get("result")).get("alipay_trade_app_pay_response")).get("out_trade_no"));
                host.putExtra("state", 0);
            } else {
                // Any other status sends pay_state 1 with no trade number and no state extra.
                host.putExtra("pay_state", 1);
            }
            getActivity().sendBroadcast(host);
        }
    };

    @Override
    public Handler onHandler() {
        return handler;
    }
}
