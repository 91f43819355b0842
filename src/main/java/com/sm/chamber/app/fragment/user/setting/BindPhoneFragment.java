/*
 * Lets the user bind a phone number: request a code, type it, then save. onMobile and
 * onValidateCode hand the trimmed inputs to whoever needs them. The change-phone reply either
 * shows a confirm dialog that exits the current user or toasts the server message.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.ForgetPsdView;

import java.util.Map;

/**
 * 认证手机号
 */
public class BindPhoneFragment extends
    BaseFragment<ForgetPsdView, UserPresenter<ForgetPsdView>> implements ForgetPsdView {
  public static final String TAG = BindPhoneFragment.class.getName();
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.et_username)
  EditText et_username;
  @BindView(R.id.et_code)
  EditText et_code;
  @BindView(R.id.tv_get_validate)
  TextView tv_get_validate;

  public static BindPhoneFragment getInstance() {
    BindPhoneFragment fragment = new BindPhoneFragment();
    return fragment;
  }

  @Override
  protected UserPresenter<ForgetPsdView> createPresenter() {
    return new UserPresenter<>();
  }

  @Override
  protected void initView() throws Exception {
    tv_title.setText("绑定手机号");
  }

  @Override
  public String[] onPassword() {
    // Returns an empty array, since this screen has no password fields.
    return new String[0];
  }

  @OnClick({R.id.ll_back, R.id.tv_get_validate, R.id.tv_save})
  public void onClick(View view) {
    try {
      switch (view.getId()) {
        case R.id.ll_back:
          // Back goes through mFunctionsManage with an empty-string argument instead of onBack.
          mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
          break;
        case R.id.tv_get_validate:
          ipresenter.onGetValidateCode();
          break;
        case R.id.tv_save:
          // Only the code field is checked here, after trimming, so a code of only spaces counts
          // as empty. The phone number is not checked before onBindphone.
          if(!"".equals(et_code.getText().toString().trim())) {
            ipresenter.onBindphone();
          }else{
            ToastUtils.onToast("请输入验证码");
          }
          break;
      }
    } catch (Exception e) {
      // Any exception raised by a click is shown as a dialog with its message.
      onShowDialog("提示", e.getMessage());
    }
  }

  @Override
  public void onResponse(String cmd, Map<String, Object> map) {
    super.onResponse(cmd, map);
    if (cmd.equals("api/changePhone")) {
      // Comparing after concatenation accepts 2000 as a number or as a string. A missing code
      // becomes "null" and goes to the toast.
      if ("2000".equals(map.get("code") + "")) {
        onShowDialog("提示", map.get("msg")+"", "确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The current user is exited only after the dialog is confirmed.
            mFunctionsManage.invokeFunction(EXIT_CUR_USER);
          }
        });
      } else {
        ToastUtils.onToast(map.get("msg") + "");
      }
    }
  }

  @Override
  public String onMobile() {
    // Trimmed so spaces around the typed number are not passed on.
    return et_username.getText().toString().trim();
  }

  @Override
  public String onValidateCode() {
    return et_code.getText().toString().trim();
  }

  @Override
  public void onStartTimer(Map<String, Object> result) {
    // Hands the code button to the presenter's timer update.
    ipresenter.onStartTimerupdate(tv_get_validate);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_fragment_bind_phone;
  }
}
