/*
 * Edits a company introduction. initView shows the "content" argument in a text field, and OK
 * sends the edited text to the presenter as the "personal_profile" field. When the presenter
 * answers with flag "api/updateUser" and the data contains "personal_profile", a success toast is
 * shown and the fragment goes back. Back and cancel leave without saving. Validation errors arrive
 * through onValidateException and are shown as a dialog.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.AccountSafetyView;

import java.util.List;
import java.util.Map;

public class CompanyInfoFragment extends BaseFragment<AccountSafetyView, UserPresenter<AccountSafetyView>> implements AccountSafetyView {
    public static final String TAG = CompanyInfoFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_company_info)
    TextView et_company_info;

    public static CompanyInfoFragment getInstance(){
        return new CompanyInfoFragment();
    }

    @Override
    protected UserPresenter<AccountSafetyView> createPresenter() {
        return new UserPresenter<AccountSafetyView>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("企业介绍");
        // Needs a non-null arguments bundle; a missing "content" key sets null text, which shows
        // as empty.
        et_company_info.setText(getArguments().getString("content"));
    }


    @OnClick({R.id.ll_back, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        try {
            switch (view.getId()){
                // Back and cancel share one path and discard any edits.
                case R.id.ll_back:
                case R.id.tv_cancel:
                    onBack();
                    break;
                case R.id.tv_ok: {
                    // The text is sent untrimmed, so leading and trailing spaces are saved as
                    // typed.
                    ipresenter.onUpdateUserInf("personal_profile", et_company_info.getText().toString());
                }
                break;
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_company_info;
    }


    @Override
    public List<ItemDataBean> getData() {
        // This screen shows no list, so null is returned.
        return null;
    }

    @Override
    public void onResponse(String flag, Map<String, Object> data) {
        super.onResponse(flag,data);
        try {
            if(flag.equals("api/updateUser")){
                // Success is judged by the returned data echoing the field key, not by a status
                // code; if the key is absent, nothing is shown and the screen stays open.
                if(data.containsKey("personal_profile")){
                    ToastUtils.onToast("修改成功！");
                    onBack();
                }
            }
        } catch (Exception e){
            e.printStackTrace();

        }
    }

    @Override
    public void onValidateException(String code) {
        // Shows the presenter's validation message as a plain dialog.
        onShowDialog(code);
    }

    @Override
    public void onSubmit(String value1, String value2) {

    }

}
