/*
 * Shows the outcome of a card payment and routes the user onward. initView reads pay_state, state
 * and type from the arguments; pay_state 0 shows the success texts, and any other value shows the
 * failure texts with retry buttons. onClick then navigates by pay_state and type: back to the main
 * or card screen, back to the order page, or on to the card editor with the card id.
 */
package com.sm.chamber.app.fragment.user.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.main.MainFragment;

public class OpenCardPayStateFragment extends BaseFragment {
  public static final String TAG = OpenCardPayStateFragment.class.getName();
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
  @BindView(R.id.tv_defeated)
  TextView tv_defeated;
  private String out_trade_no = "";
  /**
   * -1 until read from the arguments; any value other than 0, including a missing key, shows the
   * failure layout.
   */
  private int pay_state = -1;
  private int state = -1;
  /**
   * Default "0"; on success, type "3" keeps the layout's own texts and skips the editor.
   */
  private String type = "0";

  public static OpenCardPayStateFragment getInstance() {
    OpenCardPayStateFragment fragment = new OpenCardPayStateFragment();
    return fragment;
  }


  @Override
  protected void initView() throws Exception {
    // getArguments() must not be null, so this screen has to be opened with a bundle, as every
    // caller in this document does.
    if (getArguments().containsKey("pay_state")) {
      pay_state = getArguments().getInt("pay_state");
    }
    if (getArguments().containsKey("state")) {
      state = getArguments().getInt("state");
    }
    if (getArguments().containsKey("type")) {
      type = getArguments().getString("type");
    }

    if (pay_state == 0) {
      tv_title.setText("支付成功");
      // For type "3" nothing is changed here, so the layout's default texts stay on screen.
      if (!type.equals("3")) {
        tv_state.setText("支付成功，电子名片已开通");
        tv_fee_msg.setText(R.string.string_card_bingo1);
        tv_know.setText("立即去编辑电子名片");
        tv_wait.setVisibility(View.VISIBLE);
      }
    } else {
      tv_title.setText("支付失败");
      tv_state.setText("暂未查询到您的支付记录");
      tv_fee_msg.setText(R.string.string_card_defeated);
      iv_fee_img.setImageResource(R.mipmap.img_card_pay_d);
      tv_know.setText("我已支付，重新查询");
      tv_wait.setVisibility(View.VISIBLE);
      tv_wait.setText("重新发起支付");
      tv_defeated.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Back returns to MainFragment through mFunctionsManage. On success, tv_wait returns to
   * BusinessCardFragment. On failure, tv_wait and tv_know both call onBack, which returns to the
   * order screen so the user can pay again.
   */
  @OnClick({R.id.ll_back, R.id.tv_know, R.id.tv_wait})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
        break;
      case R.id.tv_wait:
        if (pay_state == 0) {
          mFunctionsManage.invokeFunction(INTERFACE_BACK, BusinessCardFragment.TAG);
        } else {
          onBack();
        }
        break;
      case R.id.tv_know:
        if (pay_state == 0) {
          if (type.equals("3")) {
            mFunctionsManage.invokeFunction(INTERFACE_BACK, BusinessCardFragment.TAG);
          } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            // getString gives null when no "id" was passed, as after a direct Alipay success for a
            // type other than "2", and appending "" turns that into the text "null".
            bundle.putString("id", getArguments().getString("id") + "");
            onStartFragment(BusinessCardEditFragment.getInstance(), BusinessCardEditFragment.TAG, bundle);
          }
        } else {
          onBack();
        }
        break;
    }
  }

  /**
   * This screen makes no requests, so it has no presenter.
   */
  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_fragment_card_pay_result;
  }


}
