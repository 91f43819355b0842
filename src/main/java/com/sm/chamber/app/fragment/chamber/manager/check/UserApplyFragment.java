/*
 * Lists the pending membership applications of one chamber and lets a manager approve or reject
 * them one at a time. initView creates the empty list and adapter and reads chamber_id from the
 * "chamber" argument. Each onVisible asks the presenter for the list, and onResponse fills it on
 * "api/applylist". An approve or reject stores the row index in mCheckPosition before sending the
 * check request; the "api/agreeapply" reply removes that row, while loadFail only clears the
 * index. Tapping a row opens an old-account or new-account detail page, chosen by is_account.
 */
package com.sm.chamber.app.fragment.chamber.manager.check;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ApplyUserAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserApplyFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = UserApplyFragment.class.getName();

    public static UserApplyFragment getInstance(){
        return new UserApplyFragment();
    }

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    private ApplyUserAdapter mAdapter;
    private List<Map<String, Object>> mData;
    private String chamber_id = "";
    /**
     * Index of the row whose check request is in flight, or -1 when none; it works as a
     * one-request lock, and onChangeData(1) uses it to know which row to remove.
     */
    private int mCheckPosition = -1;

    ApplyUserAdapter.OnCheckStateListener mListener = new ApplyUserAdapter.OnCheckStateListener() {
        @Override
        public void onPass(int position) {

            // A second tap while a request is pending is ignored, otherwise the later reply would
            // remove the wrong row.
            if (mCheckPosition != -1) {
                return;
            }
            // Set before the call so the reply can find the row; status "1" with an empty reason
            // is the approve request.
            mCheckPosition = position;
            try {
                ipresenter.onCheckChamberUser("" + mData.get(position).get("id"), "1", "");
            } catch (Exception e) {
                // Frees the lock when the request could not be sent, so the user can try again.
                mCheckPosition = -1;
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }

        @Override
        public void onDisPass(int position) {
            // 显示输入原因框
            if (mCheckPosition != -1) {
                return;
            }
            // Reject path: the dialog collects a reason of at most 60 characters shown over up to
            // 3 lines, and nothing is sent until it is confirmed.
            CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
            builder.setHintMsg("请输入不通过原因")
                    .setIsShowInput(true)
                    .setShowMessage(false)
                    .setMaxLines(3);
            builder.setInputMaxLength(60);
            builder.setTitle("提示");
            builder.setOkBtn("确认", new OnDialogClickListener() {
                @Override
                public void onClick(CustomDefaultDialog dialog, String value, int index) {
                    // An empty reason keeps the dialog open and only shows a toast.
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.onToast("审核内容不能为空");
                        return;
                    }
                    dialog.dismiss();
                    // Checked again after the dialog closes, because another request may have
                    // taken the lock while the dialog was showing.
                    if (mCheckPosition != -1) {
                        return;
                    }
                    mCheckPosition = position;
                    try {
                        // Status "2" sends the typed reason with the rejection.
                        ipresenter.onCheckChamberUser("" + mData.get(position).get("id"), "2", value);
                    } catch (Exception e) {
                        mCheckPosition = -1;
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

        }

        @Override
        public void onClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mData.get(position).get("id"));
                // is_account is compared as a string, so only "1" opens the old-account page; any
                // other value, including a missing key (which becomes "null"), opens the
                // new-account page.
                if (("" + mData.get(position).get("is_account")).equals("1")) {// 老账号

                    onStartFragment(CheckOldChamberFragment.getInstance(), CheckOldChamberFragment.TAG, bundle);
                } else {
                    // 新账号
                    onStartFragment(CheckNewChamberFragment.getInstance(), CheckNewChamberFragment.TAG, bundle);
                }

        }
    };


    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();

        tv_title.setText("入会申请");
        onInitRecyclerView_L(rv_RecyclerView, 5f);

        mAdapter = new ApplyUserAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        // The arguments must hold a Serializable map under "chamber"; a missing chamber_id turns
        // into the string "null".
        chamber_id = ""+((Map<String, Object>) getArguments().getSerializable("chamber")).get("chamber_id");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        try {
            // Reloads every time the fragment becomes visible, so the list is fetched again after
            // returning from a detail page.
            ipresenter.onChamberApplyUser(chamber_id);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.ll_back) {
                mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);
        // Only the lock is cleared; the row stays in the list so it can be checked again.
        mCheckPosition = -1;
    }

    @Override
    public void onResponse(String api, Map<String, Object> result) {
        super.onResponse(api, result);

        try {
            if (api.equals("api/applylist")) {

                // The list is replaced, not appended, so repeated onVisible loads do not duplicate
                // rows.
                mData.clear();
                List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("data");
                mData.addAll(list);
                // Type 0 only updates the empty-state views; no row is removed.
                onChangeData(0);
                mAdapter.notifyDataSetChanged();

            } else if (api.equals("api/agreeapply")) {
                // Both outcomes end in onChangeData(1); for example apply_state 1 goes through
                // onPayFeeSetting, and any other number calls it directly.
                if ((Integer.parseInt("" + result.get("apply_state"))) == 1) {
                    onPayFeeSetting();
                } else {
                    onChangeData(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * 数据变更
     */
    private void onChangeData(int type) {
        // Needs mCheckPosition to be a valid index; for example 2 removes the third row, notifies
        // item 2, then resets the lock to -1.
        if (type == 1) {
            // 审核后
            mData.remove(mCheckPosition);
            mAdapter.notifyItemRemoved(mCheckPosition);
            mCheckPosition = -1;
        }

        // Shows the "no record" view only when the list is empty, and the list view otherwise.
        ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 审核通过后更新列表
     */
    private void onPayFeeSetting() {
        onChangeData(1);
    }

}
