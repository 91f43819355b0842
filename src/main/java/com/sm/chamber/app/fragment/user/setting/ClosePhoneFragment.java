/*
 * Final step of account cancellation. The screen shows a phone field and a verification-code
 * field, and the get-code button asks the UserPresenter for a code. On save it calls the
 * presenter's close-account request with the "id" and "content" arguments that
 * RCloseAccoutFragment passes in. The phone and code are exposed through the ForgetPsdView
 * getters. A response flagged "api/cancelUser" with code "2000" shows the server message and exits
 * the current user once confirmed; any other code only shows the message.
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

public class  ClosePhoneFragment extends BaseFragment<ForgetPsdView, UserPresenter<ForgetPsdView>> implements ForgetPsdView{
    /**
     * Passed with a new instance to onStartFragment as the key for this screen, as
     * RCloseAccoutFragment does.
     */
    public static final String TAG = ClosePhoneFragment.class.getName();

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;
    @BindView(R.id.tv_title)
    TextView tv_title;
    public static ClosePhoneFragment getInstance(){
        return new ClosePhoneFragment();
    }

    @Override
    protected UserPresenter<ForgetPsdView> createPresenter() {
        return new UserPresenter<ForgetPsdView>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("注销账号");
    }


    /**
     * All three clicks route here; an exception from the presenter or from missing arguments is
     * shown in a dialog instead of propagating.
     */
    @OnClick({R.id.tv_get_validate, R.id.tv_save, R.id.ll_back})
    public void onClick(View view) {
        try {
            switch (view.getId()){
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK, "");
                    break;
                case R.id.tv_get_validate:
                    ipresenter.onGetValidateCode();
                    break;
                case R.id.tv_save:
                    // A code of only spaces trims to empty, so it shows the prompt instead of
                    // sending the request.
                    if (!et_code.getText().toString().trim().isEmpty()) {
                        // getArguments() must be non-null; if the fragment was started without a
                        // bundle, the NullPointerException is caught below and shown as a dialog.
                        ipresenter.onClosephone(getArguments().getString("id"), getArguments().getString("content"));
                    } else {
                        ToastUtils.onToast("请输入验证码");
                    }
                    break;
            }
        }catch (Exception e){
            onShowDialog("提示", e.getMessage());
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_close_phone;
    }

    @Override
    public void onResponse(String flag, Map<String, Object> data) {
        // Base handling runs for every flag; only the cancel-user flag gets extra handling here.
        super.onResponse(flag,data);
        if(flag.equals("api/cancelUser")){
            // The code is joined with "" so numeric and string values both compare as text; a
            // missing code becomes "null" and falls to the else branch.
            if("2000".equals(data.get("code")+"")){//注销账号成功
                onShowDialog("提示",  data.get("msg") + "", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Exit happens only after the user confirms the dialog, never directly on
                        // the response.
                        mFunctionsManage.invokeFunction(BaseFragment.EXIT_CUR_USER);
                    }
                });
            }else{
                onShowDialog("提示",  data.get("msg") + "");
            }
        }
    }

    @Override
    public String[] onPassword() {
        // This screen has no password input, so an empty array is returned.
        return new String[0];
    }

    @Override
    public String onMobile() {
        return et_username.getText().toString().trim();
    }

    @Override
    public String onValidateCode() {
        return et_code.getText().toString().trim();
    }

    /**
     * The response data is not used; the countdown on the get-code button is left to the
     * presenter.
     */
    @Override
    public void onStartTimer(Map<String, Object> data) {
        ipresenter.onStartTimerClose(tv_get_validate);
    }
}
