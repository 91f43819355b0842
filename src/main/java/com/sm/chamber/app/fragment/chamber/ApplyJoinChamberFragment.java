/*
 * Collects an invite code, mobile number and validation code for joining a chamber, with a radio
 * group choosing between the existing-member and new-member paths. The ApplyJoinView getters
 * return the trimmed field text, and clicks ask the ChamberPersenter to send a validation code or
 * check the user. When the "api/checkUser" reply arrives, the stored type decides whether
 * ApplyJoinOldChamberFragment or ApplyJoinNewChamberFragment opens, carrying the reply's data map.
 */
package com.sm.chamber.app.fragment.chamber;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.ApplyJoinView;

import java.io.Serializable;
import java.util.Map;

public class ApplyJoinChamberFragment extends BaseFragment<ApplyJoinView, ChamberPersenter<ApplyJoinView>> implements ApplyJoinView {

    public static final String TAG = ApplyJoinChamberFragment.class.getName();

    @BindView(R.id.rn_jion_old)
    RadioButton rn_jion_old;
    @BindView(R.id.rg_jion_type)
    RadioGroup rg_jion_type;
    @BindView(R.id.tv_submit_check)
    TextView tv_submit_check;
    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_invite)
    EditText et_invite;
    @BindView(R.id.et_user_mobile)
    EditText et_user_mobile;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;

    /**
     * Holds whatever id OnCheckListener passes to onSelectedChange; onResponse treats 0 as the
     * old-member path and any other value as new.
     */
    private int type = 0; //0 老会员验证码 1 新会员

    public static ApplyJoinChamberFragment getInstance() {
        return new ApplyJoinChamberFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_apply_join;
    }

    @Override
    protected ChamberPersenter<ApplyJoinView> createPresenter() {
        return new ChamberPersenter<ApplyJoinView>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("加入商会");
        // Checked before the listener is attached, so onSelectedChange is not called here and type
        // stays at its starting 0, which matches this choice.
        rn_jion_old.setChecked(true);
        tv_submit_check.setBackgroundResource(R.drawable.shape_default_button);
        rg_jion_type.setOnCheckedChangeListener(new OnCheckListener<>(this));
    }

    @Override
    public String getUserName() {
        // This form has no username or password, so both getters return empty strings.
        return "";
    }

    @Override
    public String getPassword() throws Exception {
        return "";
    }

    @OnClick({R.id.ll_back, R.id.tv_get_validate, R.id.tv_submit_check})
    public void onClick(View v) {
        try {
            Bundle args = new Bundle();
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_submit_check:
                    ipresenter.onApplyJoinChamberCheckUser();
                    break;
                case R.id.tv_get_validate:
                    // Made unclickable before the code request; onStartTimer later passes this
                    // same view to the presenter's timer.
                    tv_get_validate.setClickable(false);
                    ipresenter.onGetValidateCode();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        if (tag.equals("api/checkUser")) {
            Bundle args = new Bundle();
            Map<String, Object> data1 = (Map<String, Object>) data.get("data");
            // The result code is read from the top-level reply and compared as text; 1019 stops
            // here with a dialog instead of opening the next step.
            String resultCode = "" + data.get("code");
            if (resultCode.equals("1019")) {
                onShowDialog("您已经是该商会会员，请直接登录");
                return;
            }
            args.putSerializable("data", (Serializable) data1);
            // Read at reply time, so the radio choice made before the check returns decides which
            // fragment opens.
            if (type == 0) {
                //老会员
                onStartFragment(ApplyJoinOldChamberFragment.getInstance(), ApplyJoinOldChamberFragment.TAG, args);
            } else {
                //新会员
                onStartFragment(ApplyJoinNewChamberFragment.getInstance(), ApplyJoinNewChamberFragment.TAG, args);
            }
        }
    }

    @Override
    public String getInviteCode() {
        return et_invite.getText().toString().trim();
    }

    @Override
    public String getValidateCode() {
        return et_validate_code.getText().toString().trim();
    }

    @Override
    public void onStartTimer(Map<String, Object> data) {
        Map<String, Object> data1 = (Map<String, Object>) data.get("data");
        ipresenter.onStartTimer(tv_get_validate);
    }

    @Override
    public String getMobile() {
        return et_user_mobile.getText().toString().trim();
    }

    @Override
    public void onSelectedChange(int id) {
        // Stores the id unchanged; no other code here changes type.
        type = id;
    }
}
