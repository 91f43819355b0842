/*
 * Drives the order-confirmation screen for an electronic business card: it loads the card types
 * into a list, lets the user pick one, submits the order and, for paid types, runs an Alipay
 * payment before opening the result screen. Each presenter request is answered in onResponse,
 * keyed by request path: "api/getCardTypes" fills the list, "api/card/order" either opens the
 * result screen at once (type "1") or requests payment, "api/card/pay" shows a dialog that starts
 * Alipay, and "api/card/payState" opens the result screen. type_id and order_id carry the user's
 * choice and the server's order id across these callbacks and the payment Handler.
 */
package com.sm.chamber.app.fragment.user.card;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.tools.pay.alipay.AlipayTools;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.CardTypeAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 电子名片订单信息确认页面
 */
public class BusinessCardOrderFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = BusinessCardOrderFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_card_web)
    TextView tv_card_web;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.cb_login)
    CheckBox cb_login;
    @BindView(R.id.ll_card_message)
    LinearLayout ll_card_message;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.rb_type_alipay)
    RadioButton rb_type_alipay;
    /**
     * The adapter shares the mData list by reference, so onResponse appends to mData and then only
     * has to notify the adapter.
     */
    private CardTypeAdapter mAapter;
    private List<Map<String, Object>> mData;
    /**
     * Selected card type id as a string, "1" until a row is clicked; the submit check, the order
     * response and the payment result all branch on "1", "2" or "3".
     */
    private String type_id = "1";
    private String year = "1";
    private String order_type = "1";
    /**
     * Filled from the edit fields at submit time and sent only for type "3"; other types send
     * empty strings.
     */
    private String contact_person = "";
    private String contact_way = "";


    /**
     * Returns a fragment with no arguments; callers supply any bundle through onStartFragment.
     */
    public static BusinessCardOrderFragment getInstance() {
        BusinessCardOrderFragment fragment = new BusinessCardOrderFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<BaseView>();
    }

    /**
     * mData must exist before the adapter is built, and the adapter must be attached before
     * getCardTypes, because the response appends to that same list. Alipay is pre-checked as the
     * payment method.
     */
    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("确认订单");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_RecyclerView.setLayoutManager(layoutManager);
        rb_type_alipay.setChecked(true);
        mAapter = new CardTypeAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAapter);
        ipresenter.getCardTypes();
    }

    /**
     * On a row click, stores that row's id and shows its price with a "￥" prefix; a row with price
     * 99 shows "￥99". The contact section is shown only for the row at position 2 and hidden for
     * every other row.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            // Appending "" turns the map value into a string, so a row with no id gives the text
            // "null".
            type_id = mData.get(position).get("id") + "";
            tv_price.setText("￥" + mData.get(position).get("price"));
            if (position == 2) {
                ll_card_message.setVisibility(View.VISIBLE);
            } else {
                ll_card_message.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_order_card;
    }

    @OnClick({R.id.ll_back, R.id.tv_card_web, R.id.tv_commit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBack();
                break;
            case R.id.tv_card_web:
                Bundle bundle = new Bundle();
                // WebFragment reads the page address from the "url" key of this bundle.
                bundle.putString("url", "https://cards.example/static/cardAgreement/index.html");
                onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);
                break;
            case R.id.tv_commit_order:
                // Nothing is sent unless the agreement box is checked; otherwise only a toast
                // appears.
                if (cb_login.isChecked()) {
                    contact_person = et_name.getText().toString();
                    contact_way = et_phone.getText().toString();
                    // Type "3" needs a contact name and phone. TextUtils.isEmpty rejects only
                    // zero-length text, so input made only of spaces passes.
                    if (type_id.equals("3")) {
                        if (TextUtils.isEmpty(contact_person)) {
                            ToastUtils.onToast("请填写联系人");
                        } else if (TextUtils.isEmpty(contact_way)) {
                            ToastUtils.onToast("请填写手机号");
                        } else {
                            try {
                                // Checked exceptions from the presenter are rethrown unchecked, so
                                // a failure here ends the click with a crash rather than a toast.
                                ipresenter.getCommitCard(type_id, "1", "1", "", contact_person, contact_way);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    } else {
                        try {
                            ipresenter.getCommitCard(type_id, "1", "1", "", "", "");
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                } else {
                    ToastUtils.onToast("请阅读并同意商机会隐私协议");
                }
                break;
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        if (url.equals("api/getCardTypes")) {
            // The server nests the list twice, under result.data.data; these unchecked casts throw
            // ClassCastException if the shape differs.
            List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) result.get("data")).get("data");
            // Rows are appended, not replaced, so a second card-type response would list every
            // type twice.
            mData.addAll(list);
            mAapter.notifyDataSetChanged();
        } else if (url.equals("api/card/order")) {
            Map<String, Object> data = (Map<String, Object>) result.get("data");
            // Type "1" needs no payment: the success screen opens at once with the new card_id.
            // Any other type goes on to request payment for the returned order_id.
            if (type_id.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putInt("pay_state", 0);
                bundle.putString("type", type_id);
                bundle.putString("id", data.get("card_id") + "");
                onStartFragment(OpenCardPayStateFragment.getInstance(), OpenCardPayStateFragment.TAG, bundle);
            } else {
                try {
                    // Kept so the payment Handler can later confirm this order with the server.
                    order_id = data.get("order_id") + "";
                    ipresenter.getCardPay(data.get("order_id") + "");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        } else if (url.equals("api/card/pay")) {
            // result.data, turned into a string, is the payment order string passed to Alipay.
            // Cancelling only closes the dialog and leaves the user on this screen.
            CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
            builder.setTitle("启动支付宝")
                    .setMessage("为了完成本次订单支付，需要启动支付宝。")
                    .setOkBtn("去支付", (dialog, which) -> {
                        dialog.dismiss();
                        try {
                            AlipayTools.getInstance().onStartAlipay(getActivity(),
                                    result.get("data") + "", handler);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).setCancelBtn("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();
        } else if (url.equals("api/card/payState")) {
            Map<String, Object> data = (Map<String, Object>) result.get("data");
            Bundle bundle = new Bundle();
            bundle.putInt("pay_state", 0);
            bundle.putString("type", type_id);
            bundle.putString("id", data.get("card_id") + "");
            onStartFragment(OpenCardPayStateFragment.getInstance(), OpenCardPayStateFragment.TAG, bundle);
        }
    }

    /**
     * Empty until an "api/card/order" response for a paid type sets it.
     */
    String order_id = "";
    /**
     * Receives the Alipay result as a map of strings. The "resultStatus" parse is outside the try
     * block, so a missing or non-numeric status throws NumberFormatException.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, String> reslut = (Map<String, String>) msg.obj;
            int resultStatus = Integer.parseInt(reslut.get("resultStatus"));
            // The "result" JSON is parsed only to log out_trade_no; any parse failure is printed
            // and does not change which screen opens.
            try {
                String r = reslut.get("result") + "";
                if (!r.isEmpty()) {
                    Map<String, Object> r1 = StringToMap.onString2Map(r);
                    Map<String, Object> alipay_trade_query_response = (Map<String, Object>) r1.get("alipay_trade_app_pay_response");
                    String order_no = alipay_trade_query_response.get("out_trade_no") + "";
                    System.out.println("订单编号是" + order_no);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println(resultStatus + "支付结果");
            // Status 9000 is the only one handled as success. Type "2" confirms with the server
            // first, and the payState response opens the screen; other types open the success
            // screen at once, without an id. Any other status opens the screen with pay_state 1,
            // the failure layout.
            if (resultStatus == 9000) {
                if (type_id.equals("2")) {
                    try {
                        ipresenter.getpayState(order_id);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pay_state", 0);
                    bundle.putString("type", type_id);
                    onStartFragment(OpenCardPayStateFragment.getInstance(), OpenCardPayStateFragment.TAG, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("pay_state", 1);
                bundle.putString("type", type_id);
                onStartFragment(OpenCardPayStateFragment.getInstance(), OpenCardPayStateFragment.TAG, bundle);
            }

        }
    };

}
