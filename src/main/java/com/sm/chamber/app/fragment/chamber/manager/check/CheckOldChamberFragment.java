/*
 * Shows one membership application for review and lets the reviewer approve or reject it. initView
 * asks the presenter for the application's details, using the id from the fragment arguments. The
 * answer arrives in onResponse, which stores the returned map in data and fills in the name,
 * company and position fields. Both the approve and reject actions read data's id, so they depend
 * on that response having arrived first. Rejection collects a reason in an input dialog, and an
 * api/agreeapply response shows a success toast and closes the screen.
 */
package com.sm.chamber.app.fragment.chamber.manager.check;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.ApplyJoinView;

import java.util.Map;

/**
 * The fragment is its own ApplyJoinView, so the presenter's results come back into onResponse
 * here. Most of the other view methods are empty or return placeholders.
 */
public class CheckOldChamberFragment extends BaseFragment<ApplyJoinView, ChamberPersenter<ApplyJoinView>> implements ApplyJoinView {

    public static final String TAG = CheckOldChamberFragment.class.getName();

    public static CheckOldChamberFragment getInstance() {
        return new CheckOldChamberFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_user_name)
    TextView et_user_name;
    @BindView(R.id.et_company_name)
    TextView et_company_name;
    @BindView(R.id.et_job_name)
    TextView et_job_name;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.tv_go)
    TextView tv_go;
    /**
     * Application detail map from api/getApplyDetail. It is null until that response arrives, and
     * its id is what both approve and reject send.
     */
    private Map<String, Object> data;

    @Override
    protected ChamberPersenter<ApplyJoinView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_check_old;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("会员审核");
        // Appending "" turns the stored id into text of any type. A missing id becomes the string
        // "null" rather than throwing.
        ipresenter.onApplydetails(getArguments().get("id") + "");
    }

    @OnClick({R.id.ll_back, R.id.tv_go, R.id.tv_pass})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_go:
                    try {
                        // Approval sends status "1" with an empty reason. The inner catch shows
                        // the failure message in a dialog instead of letting the exception reach
                        // the outer catch.
                        ipresenter.onCheckChamberUser(data.get("id") + "", "1", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        onShowDialog(e.getMessage());
                    }
                    break;
                case R.id.tv_pass:
                    // Rejection needs a reason, so a dialog with one input box is shown first,
                    // limited to 3 lines and 60 characters.
                    CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
                    builder.setHintMsg("请输入不通过原因")
                            .setIsShowInput(true)
                            .setShowMessage(false)
                            .setMaxLines(3);
                    builder.setInputMaxLength(60);
                    builder.setTitle("提示");
                    builder.setOkBtn("确认", new OnDialogClickListener() {
                        @Override
                        public void onClick(CustomDefaultDialog dialog, String msg, int index) {
                            // An empty reason only shows a toast and leaves the dialog open, so a
                            // rejection is never sent without text.
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.onToast("审核内容不能为空");
                                return;
                            }
                            dialog.dismiss();
                            try {
                                // Rejection sends status "2" with the entered reason for the same
                                // application id.
                                ipresenter.onCheckChamberUser(data.get("id") + "", "2", msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onShowDialog(e.getMessage());
                            }
                        }
                    }).setCancelBtn("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    @Override
    public void onResponse(String url, Map<String, Object> response) {
        super.onResponse(url, response);
        // Responses are told apart by url. Any other url is left to the base class, which already
        // handled it on the line above.
        if (url.equals("api/getApplyDetail")) {
            data = (Map<String, Object>) response.get("data");

            // Appending "" makes an absent key show as the text null rather than throwing.
            et_user_name.setText(data.get("user_name") + "");
            et_company_name.setText(data.get("company") + "");
            et_job_name.setText(data.get("position") + "");

        } else if (url.equals("api/agreeapply")) {
            // After a successful decision, the fragment closes itself with onBack.
            ToastUtils.onToast("审批成功！");
            onBack();
        }
    }

    /**
     * This screen does not use the remaining ApplyJoinView callbacks, so they do nothing or return
     * placeholder values.
     */
    @Override
    public void onStartTimer(Map<String, Object> response) {

    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getPassword() throws Exception {
        return null;
    }

    @Override
    public String getValidateCode() {
        return "";
    }

    @Override
    public String getInviteCode() {
        return null;
    }

    @Override
    public void onSelectedChange(int state) {

    }
}
