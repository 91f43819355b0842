/*
 * Shows the result of a card renewal from the arguments set by RenewCardOrderFragment: version,
 * term, amount and, on success, the new end date. pay_state picks the layout in initView, 0 for
 * success and any other value, including the default -1 when the key is absent, for failure. On
 * the failure screen tv_know asks the server for the order's payment state. An api/card/payState
 * reply with status "2" switches the screen to success and sets pay_state to 0, which also changes
 * what both buttons do afterwards.
 */
package com.sm.chamber.app.fragment.user.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.Map;

public class RenewCardPayStateFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = RenewCardPayStateFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_fee_msg)
    TextView tv_fee_msg;
    @BindView(R.id.tv_know)
    TextView tv_know;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_fee_img)
    ImageView iv_fee_img;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.tv_newdate)
    TextView tv_newdate;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.ll_q)
    LinearLayout ll_q;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    private String out_trade_no = "";
    /**
     * Stays -1 unless the arguments carry pay_state; only 0 is treated as success.
     */
    private int pay_state = -1;
    private int state = -1;
    private String type = "0";
    private String order_id = "";

    @Override
    protected ChamberPersenter createPresenter() {
        return new ChamberPersenter();
    }

    @Override
    protected void initView() throws Exception {
        if(getArguments().containsKey("pay_state")){
            this.pay_state = getArguments().getInt("pay_state");
        }

        if(getArguments().containsKey("state")){
            this.state = getArguments().getInt("state");
        }
        if(getArguments().containsKey("type")){
            this.type = getArguments().getString("type");
        }
        // orderid is the key for the payment-state query made from tv_know.
        order_id = getArguments().getString("orderid");
        String service_version =  getArguments().getString("version");
        // Term in years, shown as months: 2 gives 24个月, and a missing key gives 0个月.
        int time =  getArguments().getInt("time");
        String money =  getArguments().getString("money");
        tv_service.setText(service_version);
        tv_time.setText( (time*12) + "个月");
        tv_money.setText(money);
        // Success keeps the layout's own texts; it only hides the retry area and fills in the new
        // end date.
        if(pay_state == 0){
            /*成功*/
            ll_q.setVisibility(View.GONE);
            tv_newdate.setText("续费有效期至:" + getArguments().getString("newend"));
        }else{
            /*失败*/
            tv_newdate.setVisibility(View.GONE);
            tv_title.setText("续费失败");
            tv_state.setText("暂未查询到续费记录");
            tv_fee_msg.setText(R.string.string_cardd_renew);
            iv_fee_img.setImageResource(R.mipmap.img_renew_d);

            // Turns the two buttons into retry actions: tv_know re-queries the payment state and
            // tv_wait leaves with onBack.
            tv_know.setText("我已支付，重新查询");
            tv_wait.setVisibility(View.VISIBLE);
            tv_wait.setText("重新发起支付");
            ll_q.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            tv_newdate.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ll_back, R.id.tv_wait, R.id.tv_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back leaves for MainFragment rather than the previous screen.
                mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
                break;
            case R.id.tv_know:
                // Branches on the current pay_state, which onResponse can change from failure to
                // success.
                if(pay_state == 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", getArguments().getString("url"));
                    bundle.putString("title", "我的名片");
                    onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);

                }else{
                    try {
                        // The reply is handled in onResponse as api/card/payState.
                        ipresenter.getpayState(order_id);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            case R.id.tv_wait:
                if(pay_state == 0){
                    /*返回名片夹*/
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, BusinessCardFragment.TAG);
                }else{
                    // On failure tv_wait is labelled as starting payment again and simply goes
                    // back.
                    onBack();
                }

                break;
        }
    }

    @Override
    public void onResponse(String message,Map<String, Object> result) {
        super.onResponse(message, result);
        if(message.equals("api/card/payState")){
            Map<String, Object> payState = (Map<String, Object>) result.get("data");
            // Only status "2" counts as paid; any other value leaves the failure screen unchanged
            // so the user can query again.
            if((payState.get("status") + "").equals("2")){
                // Setting pay_state here makes later taps on tv_know open the card page and on
                // tv_wait return to BusinessCardFragment.
                pay_state = 0;
                ll_q.setVisibility(View.GONE);
                tv_newdate.setText("续费有效期至:" + getArguments().getString("newend"));
                tv_newdate.setVisibility(View.VISIBLE);
                tv_title.setText("续费成功");
                tv_state.setText("续费成功");
                tv_fee_msg.setText(R.string.string_renew_cards);
                iv_fee_img.setImageResource(R.mipmap.img_renew_s);
                tv_know.setText("立即查看电子名片");
                tv_wait.setText("返回我的名片夹");
                ll_pay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_renew_pay_result;
    }


    public static RenewCardPayStateFragment getInstance() {
        return new RenewCardPayStateFragment();
    }

}
