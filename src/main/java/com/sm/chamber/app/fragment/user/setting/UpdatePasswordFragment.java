/*
 * Password change screen: tapping save asks the presenter to update the password, and the
 * presenter reads the old password and the new password pair back through the view methods at the
 * end of the class. The reply arrives in onResponse as "api/updatepwd". The server's msg is then
 * shown in a dialog, and confirming it logs the current user out.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.UpdatePasswordView;

import java.util.Map;

/**
 * 修改密码
 * 数据处理:onResponse
 */

public class UpdatePasswordFragment extends BaseFragment<UpdatePasswordView, UserPresenter<UpdatePasswordView>> implements UpdatePasswordView {
    public static final String TAG = UpdatePasswordFragment.class.getName();
    public static UpdatePasswordFragment getInstance() {
        return new UpdatePasswordFragment();
    }

    /*
    *视图绑定,业务处理
    * */

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_affirm_password)
    EditText et_affirm_password;

    @Override
    protected UserPresenter<UpdatePasswordView> createPresenter() {
        return new UserPresenter<>();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_update_password;
    }
    @Override
    protected void initView() throws Exception {
        tv_title.setText("修改密码");
    }

    @OnClick({R.id.ll_back, R.id.tv_save})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK,"");
                    break;
                case R.id.tv_save:
                    // The presenter pulls the field values itself through onGetOldPassword and
                    // onGetNewPassword.
                    ipresenter.onUpdatePassword();
                    break;
            }
        } catch (Exception e) {
            // Any exception from the request setup, such as a checking failure, is shown with its
            // message.
            onShowDialog("提示", e.getMessage());
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> map) {
        super.onResponse(api, map);
        if(api.equals("api/updatepwd")){
            // The dialog appears for every reply to this api, whatever its code; a missing msg is
            // shown as the text "null".
            onShowDialog("提示", "" + map.get("msg"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Exiting the current user happens only after dismissal, so the user sees the
                    // message first.
                    mFunctionsManage.invokeFunction(BaseFragment.EXIT_CUR_USER);
                }
            });
        }
    }

    @Override
    public String onGetOldPassword() {
        // The text is not trimmed, so leading or trailing spaces stay part of the password.
        return et_old_password.getText().toString();
    }

    @Override
    public String[] onGetNewPassword() {
        // Index 0 holds the new password and index 1 the confirmation; comparing them is left to
        // the caller.
        return new String[]{et_new_password.getText().toString(),et_affirm_password.getText().toString()};
    }
}
