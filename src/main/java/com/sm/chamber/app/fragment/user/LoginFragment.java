/*
 * Runs the login screen. It switches between password and verification-code modes, shows or hides
 * the password, requires the agreement checkbox before asking UserPresenter to log in, and opens
 * related screens such as forgot password, web pages, the join request and the square. The
 * presenter reads the form back through the LoginView getters and reports results through
 * onResponse and onUnEnableChamber, so the getters always read the current field contents.
 * mLoginType is shared: onClick flips it and the presenter reads it through getLoginType.
 */
package com.sm.chamber.app.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.tools.status.AppStatus;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.fragment.chamber.ApplyJoinChamberFragment;
import com.sm.chamber.app.fragment.chamber.ChamberCheckFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.fragment.start.ForgetPasswordFragment;
import com.sm.chamber.app.fragment.start.SquareFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.LoginView;

import java.util.Map;

/**
 * <p>
 * 描述: 登录
 */
public class LoginFragment extends BaseFragment<LoginView, UserPresenter<LoginView>> implements LoginView {
    public static final String TAG = LoginFragment.class.getName();
    @BindView(R.id.iv_eye_state)
    ImageView iv_eye_state;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;
    @BindView(R.id.ll_login_code)
    LinearLayout ll_login_code;
    @BindView(R.id.ll_login_psd)
    LinearLayout ll_login_psd;
    @BindView(R.id.remember_password)
    TextView remember_password;
    /**
     * true means the password is masked. Each eye tap flips it, and the icon and text
     * transformation follow the new value.
     */
    private boolean mEyeState = true;
    /**
     * 1 shows the password row and 2 the code row. Only a tap on remember_password changes it.
     */
    private int mLoginType = 1;// 登录方式
    /**
     * These two are looked up in initView rather than bound, so the binder never clears them.
     */
    private TextView tv_content;
    private CheckBox cb_login;

    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    @Override
    protected UserPresenter<LoginView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // getView() returns the inflated root, so initView must run after the layout has been
        // created.
        cb_login = getView().findViewById(R.id.cb_login);
        tv_content = getView().findViewById(R.id.tv_content);
        // Prefills the username field with the phone number saved under user_mobile.
        et_username.setText(SharedTools.getInstance(getContext()).onGetString("user_mobile"));
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        AppStatus.translucentStatusBar(getActivity(), true, true);
    }

    @OnClick({R.id.remember_password, R.id.tv_login, R.id.tv_forget_password, R.id.tv_create_chamber, R.id.tv_apply_join, R.id.iv_eye_state, R.id.tv_get_validate, R.id.tv_go_Square, R.id.tv_content})
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.remember_password) {
                // Flips between 1 and 2, then updates both rows and the link text together, so
                // only one input row is ever visible.
                mLoginType = mLoginType == 1 ? 2 : 1;
                ll_login_psd.setVisibility(mLoginType == 1 ? View.VISIBLE : View.GONE);
                ll_login_code.setVisibility(mLoginType == 1 ? View.GONE : View.VISIBLE);
                remember_password.setText(mLoginType == 1 ? "使用手机号码快捷登录>>" : "使用账号密码登录>>");
            } else if (id == R.id.tv_login) {
                // Login is requested only while the agreement box is checked. Otherwise a toast
                // asks the user to accept the privacy terms.
                if (cb_login.isChecked()) {
                    ipresenter.onLogin();
                } else {
                    ToastUtils.onToast("请阅读并同意商机会隐私协议");
                }
            } else if (id == R.id.tv_forget_password) {
                onStartFragment(ForgetPasswordFragment.getInstance(), ForgetPasswordFragment.TAG);
            } else if (id == R.id.tv_create_chamber) {
                Bundle mBundle_info = new Bundle();
                mBundle_info.putString("url", "https://tools.example/agreement/cjxy.html");
                mBundle_info.putInt("type", 1);
                onStartFragment(WebFragment.getInstance(), WebFragment.TAG, mBundle_info);
            } else if (id == R.id.tv_apply_join) {
                onStartFragment(ApplyJoinChamberFragment.getInstance(), ApplyJoinChamberFragment.TAG);
            } else if (id == R.id.iv_eye_state) {
                mEyeState = !mEyeState;
                iv_eye_state.setImageResource(mEyeState ? R.mipmap.image_eyes_icon : R.mipmap.image_eyes_hidden_icon);
                // Changing the transformation moves the caret, so it is put back at the end of the
                // text getPassword returns.
                et_password.setTransformationMethod(mEyeState ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                et_password.setSelection(getPassword().length());
            } else if (id == R.id.tv_get_validate) {
                // The presenter handles the code request. onStartTimer, when called, hands
                // tv_get_validate to the presenter's countdown.
                ipresenter.onGetValidateCode();
            } else if (id == R.id.tv_go_Square) {
                onStartFragment(SquareFragment.getInstance(), SquareFragment.TAG);
            } else if (id == R.id.tv_content) {
                Bundle mBundleX = new Bundle();
                mBundleX.putString("url", "http://agreement.example/2023/deal/privacy");
                // Unlike the create-chamber page, no type extra is put in this bundle.
                onStartFragment(WebFragment.getInstance(), WebFragment.TAG, mBundleX);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_login;
    }

    @Override
    public int getLoginType() {
        return mLoginType;
    }

    @Override
    public String getUserName() {
        // Username and password are returned untrimmed, and only the validation code is trimmed.
        return et_username.getText().toString();
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString();
    }

    @Override
    public String getValidateCode() {
        return et_code.getText().toString().trim();
    }

    @Override
    public void onStartTimer() {
        ipresenter.onStartTimer(tv_get_validate);
    }

    /**
     * Opens ChamberCheckFragment with the phone number the presenter passes in.
     */
    @Override
    public void onUnEnableChamber(String user_mobile) {
        Bundle mBundle = new Bundle();
        mBundle.putString("user_mobile", user_mobile);
        onStartFragment(ChamberCheckFragment.getInstance(), ChamberCheckFragment.TAG, mBundle);
    }

    @Override
    public void onResponse(String method, Map<String, Object> data) {
        super.onResponse(method, data);
        // Branches on the request name. A successful api/login stores the FunctionsManage instance
        // in the inherited field and opens MainFragment. The response "1" calls unCancelUser, and
        // any checked exception from it is rethrown unchecked. The api/unCancelUser reply shows
        // its msg as a toast.
        if (method.equals("api/login")) {
            mFunctionsManage = FunctionsManage.getInstance();
            onStartFragment(MainFragment.getInstance(), MainFragment.TAG);
        } else if (method.equals("1")) {
            try {
                ipresenter.unCancelUser();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if (method.equals("api/unCancelUser")) {
            ToastUtils.onToast(data.get("msg") + "");
        }
    }

    /**
     * Navigation errors are only printed, so a failed jump leaves the user on this screen.
     */
    public void gotoMain() {
        try {
            onStartFragment(MainFragment.getInstance(), MainFragment.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every message posted here leads to MainFragment, whatever its contents. The no-argument
     * Handler binds to the looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            gotoMain();
        }
    };

}
