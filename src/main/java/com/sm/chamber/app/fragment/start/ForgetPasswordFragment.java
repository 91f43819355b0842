/*
 * Runs the forgot-password screen as the presenter's view. Button clicks hand control to the
 * presenter, which reads the typed mobile number, code and both password entries back through the
 * view's getters. When the presenter reports that a code was sent, the fragment asks it to run a
 * countdown on the get-code button. When the reset request answers under "api/forget", a dialog
 * shows the server's message, and closing that dialog leaves the screen.
 */
package com.sm.chamber.app.fragment.start;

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

public class ForgetPasswordFragment extends BaseFragment<ForgetPsdView, UserPresenter<ForgetPsdView>> implements ForgetPsdView {
    public final static String TAG = ForgetPasswordFragment.class.getName();

    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password2)
    EditText et_password2;

    public static ForgetPasswordFragment getInstance() {
        return new ForgetPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.latout_fragment_forget_password;
    }

    @Override
    protected UserPresenter<ForgetPsdView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("忘记密码");
    }

    /**
     * One handler serves the back, get-code and save views. Any exception thrown from these
     * presenter calls is shown as a toast with its message instead of propagating out of the
     * click.
     */
    @OnClick({R.id.ll_back, R.id.tv_get_validate, R.id.tv_save})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_get_validate:
                    ipresenter.onGetValidateCode();
                    break;
                case R.id.tv_save:
                    ipresenter.onForgetPassword();
                    break;
            }
        } catch (Exception e) {
            ToastUtils.onToast(e.getMessage());
        }
    }

    @Override
    public String onMobile() {
        return et_mobile.getText().toString().trim();
    }

    @Override
    public String onValidateCode() {
        return et_validate_code.getText().toString().trim();
    }

    /**
     * Both entries are trimmed and returned with the first entry before the confirmation, so the
     * presenter can compare them. Leading and trailing spaces are dropped from passwords as well.
     */
    @Override
    public String[] onPassword() {
        return new String[]{
                et_password.getText().toString().trim(),
                et_password2.getText().toString().trim()
        };
    }

    @Override
    public void onStartTimer(Map<String, Object> data) {
        ipresenter.onStartTimer(tv_get_validate);
    }

    @Override
    public void onResponse(String method, Map<String, Object> data) {
        // Responses for any other method are ignored here.
        if (method.equals("api/forget")) {
            // Prefixing with "" turns a missing msg into the text "null" instead of throwing.
            onShowDialog("提示", "" + data.get("msg"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        }
    }
}
