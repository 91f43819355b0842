/*
 * First step of changing the phone number: it shows the stored mobile, sends a verification code
 * to it on request, and checks the entered code. The presenter reads the mobile, the code and the
 * empty password array through the ForgetPsdView methods. onStartTimer hands the get-code view to
 * the presenter for its countdown. A reply to "api/checkPhone" with code "2000" moves on to
 * BindPhoneFragment; any other code shows the server message as a toast.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.ForgetPsdView;

import java.util.Map;

/**
 * 更换手机号：验证已绑定手机号
 * 数据处理:onResponse
 */

public class UpdatePhoneFragment extends BaseFragment<ForgetPsdView, UserPresenter<ForgetPsdView>> implements ForgetPsdView {
    public static final String TAG = UpdatePhoneFragment.class.getName();
    public static UpdatePhoneFragment getInstance() {
        return new UpdatePhoneFragment();
    }

    /*
    *视图绑定,业务处理
    * */

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;

    @Override
    protected UserPresenter<ForgetPsdView> createPresenter() {
        return new UserPresenter<>();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_update_phone;
    }
    @Override
    protected void initView() throws Exception {
        tv_title.setText("更换手机号");
        // The same "user_mobile" key backs onMobile, so the number shown is the number sent for
        // checking.
        tv_phone.setText("请验证已绑定手机号："+SharedTools.getInstance(getActivity()).onGetString("user_mobile"));
    }

    @OnClick({R.id.ll_back, R.id.tv_save, R.id.tv_get_validate})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK,"");
                    break;
                case R.id.tv_get_validate:
                    ipresenter.onGetValidateCode();
                    break;
                case R.id.tv_save:
                    // A blank or whitespace-only code stops here with a toast and makes no
                    // request.
                    if(!et_code.getText().toString().trim().isEmpty()){
                        ipresenter.onCheckphone();
                    }else {
                        ToastUtils.onToast("请输入验证码");
                    }
                    break;
            }
        } catch (Exception e) {
            onShowDialog("提示", e.getMessage());
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> map) {
        super.onResponse(api, map);
        if(api.equals("api/checkPhone")){
            // The code is compared as text: an integer 2000 or the string "2000" matches, but a
            // Double 2000.0 becomes "2000.0" and falls through to the toast.
            if ("2000".equals("" + map.get("code"))) {
                onStartFragment(BindPhoneFragment.getInstance(), BindPhoneFragment.TAG);
            } else {
                ToastUtils.onToast(""+map.get("msg"));
            }
        }
    }

    @Override
    public String onMobile() {
        return SharedTools.getInstance(getActivity()).onGetString("user_mobile");
    }

    @Override
    public String[] onPassword() {
        // This screen collects no passwords, so it returns an empty array rather than null.
        return new String[0];
    }

    @Override
    public String onValidateCode() {
        // Trimmed the same way as the check in onClick, so the code sent matches the value that
        // passed that check.
        return et_code.getText().toString().trim();
    }

    @Override
    public void onStartTimer(Map<String, Object> map) {
        // The get-code view is passed along so the presenter's countdown can update it.
        ipresenter.onStartTimerupdate(tv_get_validate);
    }
}
