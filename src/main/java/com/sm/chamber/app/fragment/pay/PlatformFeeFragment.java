/*
 * Shows the platform (information publishing) fee packages for a chamber and places an order for
 * the chosen one. initView reads the fragment arguments and asks the presenter for the fee list.
 * The "api/nicheFeeList" response fills the list and preselects its first package. The tap
 * listener and the pay-type callback update feeId, pay_money and pay_type, which the
 * PlaceOrderView getters return. The pay or renew buttons start the order. The "api/order"
 * response then routes onward, and the Handler turns an Alipay result into an in-app broadcast.
 */
package com.sm.chamber.app.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.PlatformFeeAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueCompanyFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueGoodsFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.view.PlaceOrderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlatformFeeFragment extends BaseFragment<PlaceOrderView, UserPresenter<PlaceOrderView>> implements PlaceOrderView {
    public static final String TAG = PlatformFeeFragment.class.getName();
    public static PlatformFeeFragment getInstance() { return new PlatformFeeFragment(); }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_platform;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name;
    @BindView(R.id.tv_expire_time)
    TextView tv_expire_time;
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.cb_consent)
    CheckBox cb_consent;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_go_edit)
    TextView tv_go_edit;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;

    /**
     * Adapter over mData; the same list object is appended to in onResponse, so
     * notifyDataSetChanged is enough to refresh it.
     */
    private PlatformFeeAdapter mAapter;
    private List<Map<String, Object>> mData;
    /**
     * All start as empty strings rather than null. A non-empty oppo_id is what switches the
     * screen, the order response and the payment broadcast into renewal mode.
     */
    private String feeId = "", pay_type = "", chamber_id = "", pay_money = "", oppo_id = "", type = "";
    @Override
    protected UserPresenter<PlaceOrderView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("信息发布费");
        mData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_RecyclerView.setLayoutManager(manager);
        mAapter = new PlatformFeeAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAapter);
        // Only when the caller passed oppo_id does the edit button relabel and renewal mode apply;
        // otherwise oppo_id stays "".
        if(getArguments().containsKey("oppo_id")) {
            oppo_id = getArguments().getString("oppo_id");
            tv_go_edit.setText("立即续费");
        }
        chamber_id = getArguments().getString("chamber_id");
        type = getArguments().getString("type");
        SharedTools share = SharedTools.getInstance(getActivity());
        ImageLoad.setHeader(getActivity(), civ_header, share.onGetString("user_head"));
        tv_chamber_name.setText(share.onGetString("user_name") + "\t\t" + getArguments().getString("chamber"));
        tv_expire_time.setText(getArguments().getString("expire_time"));
        // The request is sent before the radio listener is attached; its result arrives later
        // through onResponse under "api/nicheFeeList".
        ipresenter.onLoadPlatformFeeList(type, chamber_id);

        // pay_type stays "" until a radio change reaches onSelectedChange, so paying before
        // choosing sends an empty pay type.
        rg_pay_type.setOnCheckedChangeListener(new OnCheckListener<>(this));
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Row taps overwrite feeId and pay_money with that row's "id" and "meal_money". The "" +
     * prefix turns a missing key into the text "null" instead of throwing.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            feeId = "" + mData.get(position).get("id");
            pay_money = "" + mData.get(position).get("meal_money");
        }
    };

    @OnClick({R.id.ll_back, R.id.tv_go_pay, R.id.tv_content, R.id.tv_go_edit})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack(); break;
                // Both order buttons require the consent box. Without it only a dialog is shown
                // and no request is made.
                case R.id.tv_go_pay:
                    if(cb_consent.isChecked()) {
                        ipresenter.onQuicklyApplyOrder();
                    } else {
                        onShowDialog("请阅读并同意商机信息发布服务协议");
                    }
                    break;
                case R.id.tv_content:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", "https://service.example/api/serviceAgreement");
                    onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle1); break;
                case R.id.tv_go_edit:
                    if(cb_consent.isChecked()) {
                        pay_type = "3";
                        // The edit/renew path forces pay_type to "3" regardless of the radio
                        // selection, then places the same order request.
                        ipresenter.onQuicklyApplyOrder();
                    } else {
                        onShowDialog("请阅读并同意商机信息发布服务协议");
                    }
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
        if(url.equals("api/nicheFeeList")) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("data");
            // Rows are appended, not replaced, so a second fee-list response would add the same
            // packages again.
            mData.addAll(list);
            // The pay panel hides and the edit panel shows only when exactly one package comes
            // back with is_charge "2". For example, one row with is_charge "2" gives ll_pay GONE
            // and ll_edit VISIBLE, while two rows of any kind give the reverse.
            ll_pay.setVisibility(list.size() == 1 && ("" + list.get(0).get("is_charge")).equals("2") ? View.GONE : View.VISIBLE);
            ll_edit.setVisibility(list.size() == 1 && ("" + list.get(0).get("is_charge")).equals("2") ? View.VISIBLE : View.GONE);
            // Preselects the first package so an order can be placed without a tap; an empty list
            // leaves feeId and pay_money unchanged.
            if(list.size() > 0) {
                feeId = "" + list.get(0).get("id");
                pay_money = "" + list.get(0).get("meal_money");
            }
            mAapter.notifyDataSetChanged();
        }
        // After an order succeeds, renewal mode (oppo_id set) just confirms and goes back.
        // Otherwise type picks the next screen: "3" goods, "1" general, "2" company, and any other
        // value navigates nowhere. The bundle carries chamber_id, out_trade_no and type.
        if(url.equals("api/order")) {
            Map<String, Object> maps = (Map<String, Object>) result.get("data");
            Bundle bd = new Bundle();
            bd.putString("chamber_id", chamber_id);
            bd.putString("out_trade_no", "" + maps.get("out_trade_no"));
            bd.putString("type", type);
            if(!"".equals(oppo_id)) {
                onShowDialog("续费成功");
                onBack();
            } else {
                if("3".equals(type)) {
                    onStartFragment(OppoIssueGoodsFragment.getInstance(), OppoIssueGoodsFragment.TAG, bd);
                } else if("1".equals(type)) {
                    onStartFragment(OppoIssueFragment.getInstance(), OppoIssueFragment.TAG, bd);
                } else if("2".equals(type)) {
                    onStartFragment(OppoIssueCompanyFragment.getInstance(), OppoIssueCompanyFragment.TAG, bd);
                }
            }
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
     * These PlaceOrderView fields do not apply to this order and return null. onOpenType is fixed
     * at "2".
     */
    @Override
    public String onYear() {
        return null;
    }

    @Override
    public String onBannerId() {
        return null;
    }

    @Override
    public String onOpenType() {
        return "2";
    }

    @Override
    public String onRoleName() {
        return null;
    }

    @Override
    public String onRoleId() {
        return null;
    }

    @Override
    public void onSelectedChange(int type) {
        pay_type = "" + type;
    }

    // Receives the Alipay result and broadcasts the payment state
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> maps = (Map<String, Object>) msg.obj;
            // resultStatus must be a numeric string, or parseInt throws before any broadcast is
            // sent.
            int resultStatus = Integer.parseInt((String) maps.get("resultStatus"));
            String out_trade_no = "";
            try {
                // out_trade_no is taken from the nested "alipay_trade_app_pay_response" map inside
                // the parsed result string. Any parse failure is rethrown as a RuntimeException.
                String result = "" + maps.get("result");
                if(!result.isEmpty()) {
                    out_trade_no = "" + ((Map<String, Object>) StringToMap.onString2Map(result).get("alipay_trade_app_pay_response")).get("out_trade_no");
                    System.out.println("订单编号是" + out_trade_no);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.out.println(resultStatus + "支付结果");
            // Only status 9000 sends pay_state 0 with type and a state flag: 0 in renewal mode, 1
            // otherwise. Every other status sends pay_state 1 with just out_trade_no. setPackage
            // limits delivery to this app's own receivers.
            if(resultStatus == 9000) {
                Intent host = new Intent();
                host.setAction("sm_pay_action");
                host.setPackage(getActivity().getPackageName());
                host.putExtra("pay_state", 0);
                host.putExtra("out_trade_no", out_trade_no);
                host.putExtra("type", type);
                if(!TextUtils.isEmpty(oppo_id)) host.putExtra("state", 0);
                else host.putExtra("state", 1);
                getActivity().sendBroadcast(host);
            } else {
                Intent host = new Intent();
                host.setAction("sm_pay_action");
                host.setPackage(getActivity().getPackageName());
                host.putExtra("pay_state", 1);
                host.putExtra("out_trade_no", out_trade_no);
                getActivity().sendBroadcast(host);
            }
        }
    };

    @Override
    public Handler onHandler() {
        return handler;
    }
}
