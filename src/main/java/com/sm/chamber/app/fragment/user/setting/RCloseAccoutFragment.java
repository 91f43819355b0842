/*
 * First account-cancellation screen. It shows the terms with a confirmation checkbox and keeps the
 * "id" and "content" arguments. On save, if the box is checked, it forwards those values in a new
 * bundle to ClosePhoneFragment. Back leaves the screen, and exceptions during clicks are shown in
 * a dialog.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;

public class  RCloseAccoutFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {

    /**
     * Default to "" until initView copies them from the arguments; they become null if those keys
     * are missing.
     */
    private String id = "";
    private String content = "";

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Looked up by hand in initView instead of through the binder, so it is valid only after
     * initView has run.
     */
    private CheckBox cb_close;

    public static RCloseAccoutFragment getInstance(){
        return new RCloseAccoutFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<BaseView>();
    }

    @Override
    protected void initView() throws Exception {
        // getView() must be non-null, so this relies on initView running after the view is
        // created.
        cb_close = (CheckBox)getView().findViewById(R.id.cb_close);
        id = getArguments().getString("id");
        content = getArguments().getString("content");
        tv_title.setText("注销账号");
    }


    @OnClick({R.id.tv_save, R.id.ll_back})
    public void onClick(View view) {
        try{
        switch (view.getId()){
            case R.id.ll_back: {
                onBack();
                break;
            }
            case R.id.tv_save:
                // An unchecked box blocks the next step with a toast.
                if (cb_close.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("content", content);
                    // The values are put into a fresh bundle under the same keys that
                    // ClosePhoneFragment reads.
                    onStartFragment(ClosePhoneFragment.getInstance(), ClosePhoneFragment.TAG, bundle);
                }else{
                    ToastUtils.onToast("请阅读并同意上述内容");
                }
                break;
        }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_r_close_account;
    }

}
