/*
 * Lists pending business-opportunity applications for one chamber and lets the reviewer approve,
 * reject or open each one. Each time the fragment becomes visible, it clears the list and asks the
 * presenter for the chamber's applications. onResponse then appends the rows and switches between
 * the list and the empty-state view. Approve and reject go through the adapter's listener, which
 * first confirms with a dialog. It then stores the row position, verdict, reason and opportunity
 * id in fields exposed through getOppoId, getCheckState and getCheckDesc, and calls
 * onOppoCheckState, which takes no arguments. When the api/checkniche response arrives, the stored
 * row is removed.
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

import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ApplyOpportunityAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.OppoDetailView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OppoApplyFragment extends BaseFragment<OppoDetailView, ChamberPersenter<OppoDetailView>> implements OppoDetailView {

    public static final String TAG = OppoApplyFragment.class.getName();

    public static OppoApplyFragment getInstance() {
        return new OppoApplyFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    /**
     * Rows shown by mAdapter. The adapter is given this same list, so the list is cleared and
     * appended in place, with a notify call after each change, rather than replaced.
     */
    private List<Map<String, Object>> mData;
    private ApplyOpportunityAdapter mAdapter;
    /**
     * Chamber map passed in the arguments under "chamber". Its chamber_id selects which
     * applications to load.
     */
    private Map<String, Object> curChamber;
    /**
     * Verdict for the review in progress: true for pass and false for reject. chescDesc holds the
     * reject reason. Both are set just before onOppoCheckState and read back through the getters.
     */
    private boolean check_state = false;
    private String chescDesc = "";
    private String oppo_id = "";
    /**
     * Row under review. It is set just before onOppoCheckState and used by onChangeData(1) to
     * remove that row, then reset to -1.
     */
    private int mCheckPosition = -1;

    @Override
    protected ChamberPersenter<OppoDetailView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();

        tv_title.setText("发布商机申请");

        onInitRecyclerView_L(rv_RecyclerView, 5.0F);

        // Read here because onVisible later needs it for chamber_id.
        curChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        mAdapter = new ApplyOpportunityAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Clearing on each visit prevents duplicate rows, because the list response is appended
        // with addAll rather than replacing mData.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        try {
            ipresenter.onLoadOppoApplyList(curChamber.get("chamber_id") + "");
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @OnClick({R.id.ll_back})
    public void OnClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> response) {
        super.onResponse(url, response);
        if (url.equals("api/checkniches")) {
            // The new rows are appended, and onChangeData(0) only updates visibility. For example,
            // an empty list shows ll_not_record and hides the RecyclerView.
            List<Map<String, Object>> list = (List<Map<String, Object>>) response.get("data");
            mData.addAll(list);
            onChangeData(0);
            mAdapter.notifyDataSetChanged();
        } else if (url.equals("api/checkniche")) {
            onChangeData(1);
        }
    }

    /**
     * Code 1 means a review finished: the row at mCheckPosition is removed with an item-removed
     * notification, and the position is reset. Every code then sets visibility from the remaining
     * size, so removing the only row shows the empty view.
     */
    private void onChangeData(int code) {
        if (code == 1) {
            mData.remove(mCheckPosition);
            mAdapter.notifyItemRemoved(mCheckPosition);
            mCheckPosition = -1;
        }
        ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
    }

    ApplyOpportunityAdapter.OnCheckStateListener mListener = new ApplyOpportunityAdapter.OnCheckStateListener() {
        @Override
        public void onPass(final int position) {
            // Approval asks for confirmation only and takes no reason input.
            onShowDialog("提示", "请再次确认通过审核！", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        // Position, verdict and id are all stored before onOppoCheckState, because
                        // that call takes no arguments and the response handler needs
                        // mCheckPosition.
                        mCheckPosition = position;
                        check_state = true;
                        // oppo_id is read from the row now, while the position still matches
                        // mData.
                        oppo_id = mData.get(position).get("id") + "";
                        ipresenter.onOppoCheckState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onShowDialog(e.getMessage());
                    }
                }
            }, "取消");
        }

        @Override
        public void onDisPass(final int position) {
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
                    // An empty reason only shows a toast and keeps the dialog open, so a rejection
                    // always carries text.
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.onToast("审核内容不能为空");
                        return;
                    }
                    dialog.dismiss();
                    check_state = false;
                    chescDesc = msg;
                    mCheckPosition = position;
                    oppo_id = mData.get(position).get("id") + "";
                    try {
                        ipresenter.onOppoCheckState();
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
        }

        @Override
        public void onListener(int position, View view) {
            // Tapping a row opens OppoDetailsFragment with the row's id as oppo_id, and with type
            // and check_type both set to 1.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putInt("check_type", 1);
            bundle.putString("oppo_id", mData.get(position).get("id") + "");
            onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG, bundle);
        }
    };

    @Override
    public String getOppoId() {
        return oppo_id;
    }

    @Override
    public boolean getCheckState() {
        return check_state;
    }

    @Override
    public String getCheckDesc() {
        return chescDesc;
    }
}
