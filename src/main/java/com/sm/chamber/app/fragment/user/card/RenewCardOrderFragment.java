/*
 * Lets the user renew a business card: it shows the card's current dates and version, offers 1-,
 * 2- and 3-year terms priced from the card-type list, submits a renewal order, and for paid
 * versions runs an Alipay payment before opening the result screen. initView must run first,
 * because it reads the "data" argument that sets type, type_id and the end date used later. Server
 * replies reach onResponse keyed by API path, in the order card types, order, pay. The Alipay
 * outcome comes back through handler, which combines year, order_id and tv_end into the arguments
 * for RenewCardPayStateFragment.
 */
package com.sm.chamber.app.fragment.user.card;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.CardTypeAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*续费*/
public class RenewCardOrderFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = RenewCardOrderFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.ll_card_message)
    LinearLayout ll_card_message;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.rb_type_alipay)
    RadioButton rb_type_alipay;
    private Map<String, Object> data;
    /**
     * String form of type, sent with the order; the value "1" skips payment when the order reply
     * arrives.
     */
    private String type_id = "1";//基础版，高级版和定制版

    /**
     * Term in years, 1 to 3, set by mListener from the tapped row; it is sent with the order and
     * added to the end year in handler.
     */
    private int year = 1;
    private String order_type = "1";
    private String contact_person = "";
    private String contact_way = "";

    private CardTypeAdapter mAapter;
    private List<Map<String, Object>> mData;
    /**
     * Card version taken from the "data" argument; onResponse matches it against card-type ids to
     * pick the yearly price.
     */
    private int type = 1;
    /**
     * Filled when the order reply arrives and passed on as "orderid" so the result screen can
     * query the payment state.
     */
    private String order_id = "";

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("续费名片");
        rb_type_alipay.setChecked(true);
        /*设置适配器*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_RecyclerView.setLayoutManager(linearLayoutManager);
        // mListener is a field initializer, so it already exists when the adapter is built here.
        mAapter = new CardTypeAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAapter);

        // onResponse reads type when this reply is handled, so the price match depends on type
        // having been set by then.
        ipresenter.getCardTypes();
        // The caller must pass a Serializable map under "data" holding start_time, end_time, an
        // Integer type and id; a missing map or type throws here.
        data = (Map<String, Object>) getArguments().getSerializable("data");
        tv_start.setText("" + data.get("start_time"));
        tv_end.setText("" + data.get("end_time"));
        type = (int) data.get("type");
        //基础版，高级版和定制版
        type_id = type + "";
        String version = "";
        // Types other than 1, 2 and 3 leave the version label empty.
        switch (type) {
            case 1:
                version = "基础版";
                break;
            case 2:
                version = "高级版";
                break;
            case 3:
                version = "订制版";
                break;
        }
        tv_service.setText(version);

    }

    @OnClick({R.id.ll_back, R.id.tv_commit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBack();
                break;
            case R.id.tv_commit_order:
                try {
                    // Sends version, years, the fixed value "2", the card id and two empty
                    // strings; the reply returns to onResponse as api/card/order.
                    ipresenter.getCommitCard(type_id,year + "","2",data.get("id") + "","","");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    @Override
    public void onResponse(String message, Map<String, Object> result) {
        super.onResponse(message, result);
        if (message.equals("api/getCardTypes")) {
            List<Map<String, Object>> data = (List<Map<String, Object>>) ((Map<String, Object>) result.get("data")).get("data");
            float m = 0.0f;
            // Checks every card type for an id equal to type; the last match wins, and with no
            // match the price stays 0.0.
            for (Map<String, Object> tmp : data) {
                if (("" + tmp.get("id")).equals(type + "")) {
                    m = Float.parseFloat("" + tmp.get("price"));
                }
            }

            tv_price.setText("￥" + m);
            // Builds three term rows from the yearly price m: for m = 99.0 the rows are 1年 at
            // 99.0, 2年 at 198.0 and 3年 at 297.0, in the order mListener turns into years.
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", "1年");
            map1.put("price", m);

            Map<String, Object> map2 = new HashMap<>();
            map2.put("name", "2年");
            map2.put("price", 2 * m);

            Map<String, Object> map3 = new HashMap<>();
            map3.put("name", "3年");
            map3.put("price", 3 * m);

            mData.add(map1);
            mData.add(map2);
            mData.add(map3);
            mAapter.notifyDataSetChanged();
        } else if (message.equals("api/card/order")) {
            Map<String, Object> order_data = (Map<String, Object>) result.get("data");
            // Version 1 needs no payment, so the success screen opens at once with no order id.
            if (type_id.equals("1")) {
                //基础版直接成功
                Bundle bundle = new Bundle();//1表示失败
                bundle.putInt("pay_state", 0);//1表示失败
                bundle.putString("type", type_id);
                onStartFragment(OpenCardPayStateFragment.getInstance(), OpenCardPayStateFragment.TAG, bundle);
            } else {
                try {
                    // Saved for the result screen before the payment string is requested.
                    order_id = order_data.get("order_id") + "";
                    ipresenter.getCardPay(order_data.get("order_id") + "");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

        } else if (message.equals("api/card/pay")) {
            CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
            builder.setTitle("启动支付宝").setMessage("为了完成本次订单支付，需要启动支付宝。").setOkBtn("去支付", new DialogInterface.OnClickListener() {
                // 应该启动支付宝支付逻辑
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        // The whole data value of the api/card/pay reply is handed to Alipay as a
                        // string; the outcome is posted to handler.
                        AlipayTools.getInstance().onStartAlipay(getActivity(), result.get("data") + "", handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setCancelBtn("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // Shows the chosen row's price and sets year from the position: the third row
            // (position 2) gives year 3.
            tv_price.setText("￥" + mData.get(position).get("price"));
            year = position + 1;
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a map with resultStatus and result; a missing or non-numeric
            // resultStatus throws out of handleMessage.
            Map result = (Map) msg.obj;
            int status = Integer.parseInt((String) result.get("resultStatus"));
            String no = "";
            try {
                // A null result becomes the text "null", which is not empty, so parsing is still
                // tried; any exception is caught and printed, and out_trade_no is used only for
                // logging.
                String pay_res = "" + (String) result.get("result");
                if (!pay_res.isEmpty()) {
                    Map<String, Object> pay_res_map = StringToMap.onString2Map(pay_res);
                    Map<String, Object> alipay_map = (Map<String, Object>) pay_res_map.get("alipay_trade_app_pay_response");
                    no = alipay_map.get("out_trade_no") + "";
                    System.out.println("订单编号是" + no);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            System.out.println(status + "支付结果");

            // tv_end must hold exactly yyyy-MM-dd, as set from end_time in initView; any other
            // text makes LocalDate.parse throw.
            LocalDate localDate = LocalDate.parse(tv_end.getText().toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // Adds the term to the year only; getMonthValue and getDayOfMonth drop leading zeros,
            // so month 07, day 09 with year 2 gives the year plus 2, then 7月-9日.
            String newEnd = (localDate.getYear() + year) + "年-" + localDate.getMonthValue() + "月-" + localDate.getDayOfMonth() + "日";
            // Both branches pass the same arguments; only pay_state differs, 0 for status 9000 and
            // 1 for any other status.
            if (status == 9000) {
                Bundle bundle = new Bundle();//1表示失败
                bundle.putInt("pay_state", 0);//1表示失败
                bundle.putString("type", type_id);
                bundle.putString("version", tv_service.getText().toString());
                bundle.putInt("time", year);
                bundle.putString("money", tv_price.getText().toString());
                bundle.putString("newend", newEnd);
                // url is forwarded from this fragment's own arguments so the result screen can
                // open the card page.
                bundle.putString("url", getArguments().getString("url"));
                bundle.putString("orderid", order_id);
                onStartFragment(RenewCardPayStateFragment.getInstance(), RenewCardPayStateFragment.TAG, bundle);
            } else {
                Bundle bundle = new Bundle();//1表示失败
                bundle.putInt("pay_state", 1);//1表示失败
                bundle.putString("type", type_id);
                bundle.putString("version", tv_service.getText().toString());
                bundle.putInt("time", year);
                bundle.putString("money", tv_price.getText().toString());
                bundle.putString("newend", newEnd);
                bundle.putString("url", getArguments().getString("url"));
                bundle.putString("orderid", order_id);
                onStartFragment(RenewCardPayStateFragment.getInstance(), RenewCardPayStateFragment.TAG, bundle);
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_renew_card;
    }


    public static RenewCardOrderFragment getInstance() {
        return new RenewCardOrderFragment();
    }
}
