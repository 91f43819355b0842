/*
 * Shows a join-chamber form for a user described by a map passed in the fragment arguments under
 * "data", and submits it through a ChamberPersenter. initView fills name, company and position
 * from that map, hides the password rows for an existing user, and keeps submit disabled until
 * both checkboxes are ticked. onClick sends the join request, checking passwords only for a new
 * user, and onResponse shows the server's msg in a dialog, then goes back or returns to the login
 * screen. The ApplyJoinView getters read from the form or from the same map, so initView must have
 * set data before any of them run.
 */
package com.sm.chamber.app.fragment.chamber;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.fragment.user.LoginFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.ApplyJoinView;

import java.util.Map;

public class ApplyJoinOldChamberFragment extends BaseFragment<ApplyJoinView,ChamberPersenter<ApplyJoinView>>
   implements ApplyJoinView{
    /**
     * Class name, used as the tag when this fragment is started or looked up.
     */
    public final static String TAG=ApplyJoinOldChamberFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_job_name)
    EditText et_job_name;
    @BindView(R.id.et_user_password)
    EditText et_user_password;
    @BindView(R.id.et_user_password_affirm)
    EditText et_user_password_affirm;
    @BindView(R.id.ll_register_user)
    LinearLayout ll_register_user;
    @BindView(R.id.cb_state)
    CheckBox cb_state;
    @BindView(R.id.cb_one_state)
    CheckBox cb_one_state;
    @BindView(R.id.tv_submit_check)
    TextView tv_submit_check;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_rpassword)
    LinearLayout ll_rpassword;

    /**
     * The "data" argument read in initView; submit and several getters read keys from it, so it
     * must be set before clicks arrive.
     */
    private Map<String, Object> data;
    private int isRegister = 0;

    /**
     * Creates an instance with no arguments; the caller must set arguments holding a "data" map
     * before the view is initialised, or initView fails when it reads them.
     */
    public static ApplyJoinOldChamberFragment getInstance(){
        ApplyJoinOldChamberFragment chamberFragment=new ApplyJoinOldChamberFragment();
        return chamberFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_apply_join_old;
    }

    @Override
    protected ChamberPersenter<ApplyJoinView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("加入商会");
        // The "data" entry must be a Map, or this cast throws ClassCastException.
        data = (Map<String, Object>) getArguments().get("data");

        // Starts disabled because both checkboxes must be ticked before a submit; only the two
        // listeners below enable it.
        tv_submit_check.setEnabled(false);
        // An existing user (user_id other than "0") does not set a password
        if (!(data.get("user_id")+"").equals("0"))
        {
            ll_password.setVisibility(View.GONE);
            ll_rpassword.setVisibility(View.GONE);
        }

        // The same +"" conversion means a missing key shows the text "null" in the field.
        et_user_name.setText(data.get("user_name")+"");
        et_company_name.setText(data.get("company")+"");
        et_job_name.setText(data.get("position")+"");
        cb_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Both listeners apply the same rule, so the order of ticking does not matter.
                // With cb_state ticked and cb_one_state not, submit stays disabled. Ticking
                // cb_one_state then makes both true with isChecked true, so submit is enabled with
                // the default background.
                if (cb_state.isChecked()&&cb_one_state.isChecked())
                {
                    tv_submit_check.setEnabled(isChecked);
                    tv_submit_check.setBackgroundResource(isChecked ? R.drawable.shape_default_button : R.drawable.shape_disable_btn);
                }else{
                    tv_submit_check.setEnabled(false);
                    tv_submit_check.setBackgroundResource(R.drawable.shape_disable_btn);
                }
            }
        });
        // Mirror of the listener above, run when the second checkbox changes.
        cb_one_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb_one_state.isChecked()&&cb_state.isChecked())
                {
                    tv_submit_check.setEnabled(isChecked);
                    tv_submit_check.setBackgroundResource(isChecked ? R.drawable.shape_default_button : R.drawable.shape_disable_btn);
                }else{
                    tv_submit_check.setEnabled(false);
                    tv_submit_check.setBackgroundResource(R.drawable.shape_disable_btn);
                }
            }
        });
    }

    @OnClick({R.id.ll_back,R.id.tv_register,R.id.tv_submit_check})
    public void onClick(View view)
    {
        try {
            // Only the tv_register branch uses this bundle.
            Bundle bundle=new Bundle();

            switch (view.getId())
            {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_submit_check:

                    // An existing user is submitted straight away, with the ids from data and the
                    // edited company and position.
                    if (!(data.get("user_id")+"").equals("0"))
                    {
                        ipresenter.onApplyJoinChamberRegister(data.get("chamber_id")+"",data.get("invite_id")+"",data.get("user_id")+"",et_company_name.getText().toString(),et_job_name.getText().toString());

                    }else{

                        // A new user needs both password fields non-empty and equal; empty or
                        // mismatched input only shows a toast and sends nothing. The comparison
                        // uses untrimmed text, so "abc " and "abc" count as different here,
                        // although getPassword trims.
                        if (!et_user_password.getText().toString().equals("")&&!et_user_password_affirm.getText().toString().equals("")) {
                            if (!et_user_password.getText().toString().equals(et_user_password_affirm.getText().toString())) {
                                ToastUtils.onToast("密码不一致");
                            } else {
                                ipresenter.onApplyJoinChamberRegister(data.get("chamber_id")+"",data.get("invite_id")+"",data.get("user_id")+"",et_company_name.getText().toString(),et_job_name.getText().toString());
                            }
                        }else{
                            ToastUtils.onToast("请填写密码");
                        }
                    }
                    break;
                case R.id.tv_register:
                    // Opens a web page in WebFragment, passing its address under the "url" key.
                    bundle.putString("url","https://www.app.example/tools/agreement/zcxy.html");
                    onStartFragment(WebFragment.getInstance(), WebFragment.TAG,bundle);
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            onShowDialog(ex.getMessage());
        }
    }

    /**
     * Required by ApplyJoinView; this screen does nothing on selection changes or timer starts.
     */
    @Override
    public void onSelectedChange(int tag) {
    }

    @Override
    public void onStartTimer(Map<String, Object> data) {
    }

    @Override
    public void onResponse(String api,Map<String,Object> data) {
        // super handles the response first; this method only adds handling for the two api paths
        // below.
        super.onResponse(api, data);
        // A join reply always gets a dialog with msg, and confirming it leaves this screen.
        if (api.equals("api/join"))
        {

            onShowDialog("提示", data.get("msg") + "", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    onBack();
                }
            });
        }else if (api.equals("api/register"))
        {
            // A register reply gets a dialog only when code is "2000"; other codes get nothing
            // beyond what super does. Confirming asks the function manager to go back to the login
            // screen, using its tag.
            if ((data.get("code")+"").equals("2000"))
            {
                onShowDialog("提示", data.get("msg") + "", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mFunctionsManage.invokeFunction(INTERFACE_BACK, LoginFragment.TAG);
                        dialogInterface.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Invite code and mobile come from the data map, not from the form.
     */
    @Override
    public String getInviteCode() {
        return data.get("invited_code") + "";
    }

    /**
     * Trimmed, unlike the equality check in onClick.
     */
    @Override
    public String getPassword() throws Exception {
        return et_user_password.getText().toString().trim();
    }

    @Override
    public String getUserName() {
        return et_user_name.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return data.get("user_mobile") + "";
    }

    /**
     * This form collects no validation code, so an empty string is returned.
     */
    @Override
    public String getValidateCode() {
        return "";
    }
}
