/*
 * Shows an account-and-security settings list whose rows come from the presenter and whose taps
 * open sub-screens or a name-edit dialog. initView builds an empty list bound to a RowsAdapter and
 * asks the presenter to load the rows. onResponse then fills or patches that same list according
 * to the command string. A picked image comes back through onActivityResult, which previews it on
 * row 0 and uploads it; the upload reply then asks the presenter to store it as user_head. A
 * user-info reply clears the list and starts a reload.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.adapter.RowsAdapter;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.AccountSafetyView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 账号与安全
 * 1.修改登录密码
 * 2.修改登录手机号
 */
public class AccountSafetyFragment extends BaseFragment<AccountSafetyView, UserPresenter<AccountSafetyView>> implements AccountSafetyView {
    public static final String TAG = AccountSafetyFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    /**
     * Adapter over mData. After in-place edits it is refreshed by row index, so it has to wrap the
     * same list object that onResponse changes.
     */
    private RowsAdapter mAdapter;
    /**
     * Row list shared by the adapter and getData. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private List<ItemDataBean> mData;

    public static AccountSafetyFragment getInstance() {
        AccountSafetyFragment fragment = new AccountSafetyFragment();
        return fragment;
    }

    @Override
    protected UserPresenter<AccountSafetyView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("账号与安全");

        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView, 1.0f);
        mAdapter = new RowsAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // The load is requested only after the adapter is attached, so the reply lands in a list
        // that is already on screen.
        ipresenter.onLoadUserAccount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            ipresenter.onGetUserInf();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.ll_back) {
                onBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 201 with an OK result is handled here; the compressed path of each picked item is used.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<File> fileList = new ArrayList<>();
            // Every picked item is added to the upload list, but row 0 is overwritten each time.
            // With three items picked, row 0 ends up showing the third item's path. Row 0 must
            // already exist, because get(0) runs once per item.
            for (LocalMedia localMedia : selectList) {
                fileList.add(new File(localMedia.getCompressPath()));
                mData.get(0).setImageType(1);
                mData.get(0).setImagePath(localMedia.getCompressPath());
            }
            // Only row 0 was edited, so only that row is redrawn.
            mAdapter.notifyItemChanged(0);
            try {
                ipresenter.onUploadFileList(1, fileList);
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    }

    @Override
    public void onResponse(String cmd, Map<String, Object> map) {
        super.onResponse(cmd, map);
        try {
            if (cmd.equals("1")) {
                mData.clear();
                // The "1" reply replaces every row; clear followed by addAll keeps the list object
                // the adapter holds.
                List<ItemDataBean> temp = (List<ItemDataBean>) map.get("data");
                mData.addAll(temp);
                mAdapter.notifyDataSetChanged();
            } else if (cmd.equals("api/upload")) {
                List<Map<String, Object>> tab = (List<Map<String, Object>>) map.get("data");
                // Only the first uploaded entry's id is used. Concatenating it with "" turns it
                // into a string, so a numeric 37 is sent as "37".
                ipresenter.onUpdateUserInf("user_head", tab.get(0).get("id") + "");
            } else if (cmd.equals("api/updateUser")) {
                // Only rows whose id is 1 take the new name as their message, and each matching
                // row is redrawn on its own.
                if (map.containsKey("user_name")) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getId() == 1) {
                            mData.get(i).setMessage(map.get("user_name") + "");
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            } else if (cmd.equals("api/getUserInfo")) {
                // After this clear the list stays empty until the reply to onLoadUserAccount
                // refills it.
                mData.clear();
                ipresenter.onLoadUserAccount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<ItemDataBean> getData() {
        return mData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    /**
     * Chooses by adapter position, not by row id, so the result depends on the order the rows were
     * loaded in. Positions 5 and 10 both open the password screen, 11 opens the phone screen and 6
     * opens account closing. Any other position does nothing.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int postion, View view) {
            try {
                switch (postion) {
                    case 0:
                        // Position 0 opens the profile screen directly, while the later cases go
                        // through mFunctionsManage with paramBean.
                        onStartFragment(UserInfoFragment.getInstance(), UserInfoFragment.TAG);
                        break;
                    case 1:
                        //更换姓名
                        ipresenter.onUserShowDialog(1, "请输入姓名", "姓名", mData.get(postion).getMessage(), 12, "", 1);
                        break;
                    case 5:
                        //修改登录密码
                        paramBean.setFragmentTarget(UpdatePasswordFragment.getInstance(), UpdatePasswordFragment.TAG);
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
                        break;
                    case 10:
                        //修改登录密码
                        paramBean.setFragmentTarget(UpdatePasswordFragment.getInstance(), UpdatePasswordFragment.TAG);
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
                        break;
                    case 11:
                        paramBean.setFragmentTarget(UpdatePhoneFragment.getInstance(), UpdatePhoneFragment.TAG);
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
                        break;
                    case 6:
                        paramBean.setFragmentTarget(CloseAccountFragment.getInstance(), CloseAccountFragment.TAG);
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    };

    @Override
    public void onValidateException(String msg) {
        onShowDialog(msg);
    }

    @Override
    public void onSubmit(String title, String msg) {
        mAdapter.notifyDataSetChanged();
    }
}
