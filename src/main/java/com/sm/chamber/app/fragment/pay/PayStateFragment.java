/*
 * Shows a payment result screen whose image and texts depend on the "pay_state", "state",
 * "out_trade_no" and "type" arguments. The main button then either returns to an earlier screen or
 * opens one of three opportunity-issuing screens. initView records the arguments in fields, and
 * onClick reads the same fields to choose where to go, so both methods must agree on their
 * meaning.
 */
package com.sm.chamber.app.fragment.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueCompanyFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoIssueGoodsFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.fragment.user.records.IssueReacordFragment;

import java.util.Map;

public class PayStateFragment extends BaseFragment {

    public static final String TAG = PayStateFragment.class.getName();

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_fee_msg) TextView tv_fee_msg;
    @BindView(R.id.tv_know) TextView tv_know;
    @BindView(R.id.tv_state) TextView tv_state;
    @BindView(R.id.iv_fee_img) ImageView iv_fee_img;

    /**
     * Stays empty unless a successful payment passed an order number. Its presence decides between
     * the order branches and a plain return to the main screen.
     */
    private String out_trade_no = "";
    /**
     * -1 means the argument was absent. Only 0 counts as success, so -1 takes the failure branch.
     */
    private int pay_state = -1;
    /**
     * onClick reads this value: 1 opens an issuing screen and 0 goes back to the issue records.
     * With an order number present, -1 or any other value makes the button do nothing.
     */
    private int state = -1;
    private String type = "0";

    public static PayStateFragment getInstance() {
        return new PayStateFragment();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("支付结果");
        if (getArguments().containsKey("pay_state")) {
            pay_state = getArguments().getInt("pay_state");
        }
        if (getArguments().containsKey("state")) {
            state = getArguments().getInt("state");
        }

        if (pay_state == 0) { // 支付成功
            if (getArguments().containsKey("out_trade_no")) {
                out_trade_no = getArguments().getString("out_trade_no");
                // A missing "type" key makes type null, and onClick then opens no screen.
                type = getArguments().getString("type");
                // For any state other than 0, the message and button texts are left as the layout
                // sets them.
                if (state == 0) {
                    tv_fee_msg.setText("感谢您对本商会的支持!");
                    tv_know.setText("关闭页面");
                }
            } else {
                tv_fee_msg.setText("感谢您对本商会的支持!");
                tv_know.setText("关闭页面");
            }
        } else { // 支付失败
            // Every pay_state other than 0 lands here, including the absent case.
            iv_fee_img.setImageResource(R.mipmap.image_pay_error);
            tv_state.setText("支付结果返回失败");
            tv_fee_msg.setText(R.string.string_fee_error);
            tv_know.setText("重新支付");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_wx_pay_result;
    }

    @OnClick({R.id.ll_back, R.id.tv_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back always returns to the main screen's tag, whatever the result.
                mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
                break;
            case R.id.tv_know:
                if (pay_state == 0) {
                    if (!TextUtils.isEmpty(out_trade_no)) {
                        if (state == 1) {
                            // Reads the current chamber id from the activity's cache and passes it
                            // on with the order number and type.
                            Map<String, Object> chamberMap = mFunctionsManage.invokeFunction(MainActivity.GET_CACHE_DATA, Map.class, "chamber", "cur_chamber_id", "cur_chamber_name");
                            Bundle bundle = new Bundle();
                            bundle.putString("chamber_id", chamberMap.get("cur_chamber_id") + "");
                            bundle.putString("out_trade_no", out_trade_no);
                            bundle.putString("type", type);
                            // For example, type "2" with state 1 opens OppoIssueCompanyFragment. A
                            // type outside "1" to "3" opens nothing.
                            if ("3".equals(type)) {
                                onStartFragment(OppoIssueGoodsFragment.getInstance(), OppoIssueGoodsFragment.TAG, bundle);
                            } else if ("1".equals(type)) {
                                onStartFragment(OppoIssueFragment.getInstance(), OppoIssueFragment.TAG, bundle);
                            } else if ("2".equals(type)) {
                                onStartFragment(OppoIssueCompanyFragment.getInstance(), OppoIssueCompanyFragment.TAG, bundle);
                            }

                        } else if (state == 0) {
                            mFunctionsManage.invokeFunction(INTERFACE_BACK, IssueReacordFragment.TAG);
                        }
                    } else {
                        // A success without an order number returns to the main screen.
                        mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
                    }
                } else {
                    // After a failure, the button labelled "重新支付" just goes back one screen.
                    onBack();
                }
                break;
        }
    }
}
