/*
 * Drives the chamber fee payment screen. initView reads the chamber, year, fee, role and amount
 * from the arguments and fills the labels. An "api/cost" response loads the fee options and makes
 * the first one current, and the user can then pick another option from a drop-down and a payment
 * type from the radio group. Pressing pay asks the presenter for a quick order, and the presenter
 * reads the order back through the PlaceOrderView getters, so fee_id, money and pay_Type must hold
 * the current choice by then. The handler turns a payment result message into an "sm_pay_action"
 * broadcast.
 */
package com.sm.chamber.app.fragment.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.PlaceOrderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberFeeFragment extends BaseFragment<PlaceOrderView, UserPresenter<PlaceOrderView>> implements PlaceOrderView {

    public static final String TAG = ChamberFeeFragment.class.getName();

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_chamber_money) TextView tv_chamber_money;
    @BindView(R.id.tv_expire_time) TextView tv_expire_time;
    @BindView(R.id.rg_pay_type) RadioGroup rg_pay_type;

    /**
     * The defaults are empty strings, but initView overwrites most of them with Bundle values,
     * which are null for any key the caller did not pass. oppo_id is never assigned in this class
     * and stays empty.
     */
    private String chamber_id = "", fee_id = "", money = "", oppo_id = "", year = "";
    private String role_id = "", role_name = "";
    /**
     * Stays empty until onSelectedChange stores a choice from the radio group.
     */
    private String pay_Type = "";

    /**
     * Holds the fee options from the "api/cost" response, each a map with id, money, days and an
     * added name. It is empty until that response arrives.
     */
    private List<Map<String, Object>> mFeeData;

    public static ChamberFeeFragment getInstance() {
        return new ChamberFeeFragment();
    }

    @Override
    protected UserPresenter<PlaceOrderView> createPresenter() {
        return new UserPresenter<PlaceOrderView>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("商会会费");

        mFeeData = new ArrayList<>();
        // getArguments() must be non-null, or initView throws here.
        chamber_id = getArguments().getString("chamber_id");
        year = getArguments().getString("year");
        fee_id = getArguments().getString("fee_id");
        role_id = getArguments().getString("role_id");
        role_name = getArguments().getString("role_name");
        money = getArguments().getString("money");
        tv_chamber_money.setText(money);
        tv_expire_time.setText("有效期:一年");

        rg_pay_type.setOnCheckedChangeListener(new OnCheckListener<PlaceOrderView>(this));
    }

    @OnClick({R.id.ll_back, R.id.ll_select_day, R.id.tv_go_pay})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back: // 返回
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;
                case R.id.ll_select_day: // 选择有效期
                    // The drop-down lists mFeeData. Choosing an item closes it and makes that
                    // option current through onSetMoneyTime, which also refreshes both labels.
                    new List_Top_Popup(getActivity(), mFeeData, new PopupItemListener() {

                        @Override
                        public void onClickItemListener(PopupWindow mPopupWindow, int position, Map data) {
                            mPopupWindow.dismiss();
                            fee_id = "" + data.get("id");
                            money = "" + data.get("money");
                            onSetMoneyTime(data);
                        }
                    }).onShowAsDropDown(tv_expire_time);
                    break;
                case R.id.tv_go_pay: // 去支付
                    // The presenter builds the order from the getters below, so the selected fee
                    // and pay type are taken at this moment.
                    ipresenter.onQuicklyApplyOrder();
                    break;
            }
        } catch (Exception e) {
            // An exception from any branch is printed and otherwise ignored, so the screen stays
            // as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> data) {
        super.onResponse(url, data);
        if (url.equals("api/cost")) {
            // Each item gets a "name" built from its days, e.g. days 365 gives "365天". The list is
            // appended to mFeeData rather than replacing it, so a repeated response adds the same
            // options again.
            List<Map<String, Object>> copyMap = (List<Map<String, Object>>) data.get("data");
            for (Map<String, Object> money : copyMap) {
                money.put("name", money.get("days") + "天");
            }
            // 会费记录集合
            mFeeData.addAll(copyMap);
            // 当前时间集合为空-->提示用户商会费用有问题，请联系商会管理员
            if (mFeeData.size() == 0) {
                // With no fee option at all, the dialog's button closes it and leaves the screen.
                onShowDialog("提示", "支付费用有误，请联系商会管理员！", "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        onBack();
                    }
                });
                // Returning here skips the default selection of the first option, which would fail
                // on an empty list.
                return;
            }
            // 默认获取第一个
            onSetMoneyTime(mFeeData.get(0));
        }
    }

    /**
     * Makes one fee option current. The id and money are stored as strings, so a missing key gives
     * "null". The labels show the money and the days, e.g. money 200 and days 365 show "200" and
     * "有效期:365 天".
     */
    public void onSetMoneyTime(Map<String, Object> data) {
        // 订单费用
        fee_id = "" + data.get("id");
        tv_chamber_money.setText("" +data.get("money"));
        money = "" + data.get("money");
        // 会费有效期
        tv_expire_time.setText("有效期:" + data.get("days") + " 天");
    }

    @Override
    public String onFeeId() {
        return fee_id;
    }

    @Override
    public String onPayType() {
        return pay_Type;
    }

    @Override
    public String onOppoId() {
        return oppo_id;
    }


    @Override
    public String onBannerId() {
        // This screen carries no banner, so the presenter always gets null here.
        return null;
    }

    @Override
    public String onChamberId() {
        return chamber_id;
    }

    @Override
    public String onMoney() {
        return money;
    }

    @Override
    public String onYear() {
        return year;
    }

    @Override
    public String onRoleId() {
        return role_id;
    }

    @Override
    public String onRoleName() {
        return role_name;
    }

    @Override
    public String onOpenType() {
        // The open type is fixed at "1" for this screen.
        return "1";
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Map<String, Object> resultMap = (Map<String, Object>) msg.obj;
            String resultInfo = (String) resultMap.get("resultStatus"); // 获取交易状态

            // Status 9000 broadcasts pay_state 0, and any other number broadcasts pay_state 1. A
            // missing or non-numeric status makes parseInt throw, and then nothing is broadcast.
            if (Integer.parseInt(resultInfo) == 9000) {
                Intent intent = new Intent();
                intent.setAction("sm_pay_action");
                intent.putExtra("pay_state", 0);
                getActivity().sendBroadcast(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("sm_pay_action");
                intent.putExtra("pay_state", 1);
                getActivity().sendBroadcast(intent);
            }
        }
    };

    @Override
    public Handler onHandler() {
        return handler;
    }

    /**
     * Stores the type as its decimal string, e.g. 2 becomes "2", which onPayType returns.
     */
    @Override
    public void onSelectedChange(int type) {
        pay_Type = type + "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_fee;
    }
}
