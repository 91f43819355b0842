/*
 * Collects a complaint about chat messages and submits it through ChamberPersenter.onImComplaint.
 * The user writes rich text in WebEditActivity, which returns it through onActivityResult into
 * details. The user picks messages in SelectReportFragment, whose OnSelectResult callback fills
 * ids. Both must be set before a submit is accepted. onResponse handles the addImComplaint reply
 * and opens ChamberAdviceSucceedFragment with a bundle describing success or failure, forwarding
 * this fragment's arguments.
 */
package com.sm.chamber.app.fragment.message.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.advice.ChamberAdviceSucceedFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = ReportFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_advice)
    LinearLayout ll_advice;
    @BindView(R.id.ll_select_msg)
    LinearLayout ll_select_msg;
    @BindView(R.id.tv_create_advice)
    TextView tv_create_advice;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    private int type = 1; //1实名  2匿名
    /**
     * Message ids chosen in SelectReportFragment; created in initView, replaced as a whole on each
     * selection callback, and required to be non-empty before submit.
     */
    private List<String> ids;
    /**
     * Text returned by WebEditActivity; it starts empty, and the empty string blocks submission.
     */
    private String details = "";

    public static ReportFragment getInstance() {
        ReportFragment fragment = new ReportFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("投诉举报");
        // ids must exist before any click, since both the select row and the submit button read
        // it.
        ids = new ArrayList<>();
    }

    @OnClick({R.id.ll_back, R.id.tv_create_advice, R.id.ll_advice, R.id.ll_select_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                break;
            case R.id.ll_advice:
                // Request code 1 ties this launch to the check in onActivityResult; the current
                // details are passed so the editor opens with the earlier text.
                Intent intent = new Intent(getContext(), WebEditActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("details", details);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_select_msg:
                Bundle bundle = new Bundle();
                // Copies this fragment's arguments so the selector gets the same chamber and
                // conversation keys; state is "1" here and "2" when opened from
                // ShowReportFragment.
                bundle.putAll(getArguments());
                bundle.putSerializable("list", (Serializable) ids);
                bundle.putString("state", "1");
                SelectReportFragment selectReportFragment = SelectReportFragment.getInstance();
                // The callback replaces ids with the new selection rather than merging, and shows
                // the count, e.g. a list of 3 ids gives "3条聊天记录   >".
                selectReportFragment.onSetResult(new SelectReportFragment.OnSelectResult() {
                    @Override
                    public void selected(List<String> list) {
                        ids.clear();
                        ids.addAll(list);
                        tv_msg_num.setText(list.size() + "条聊天记录   >");
                    }
                });
                onStartFragment(selectReportFragment, SelectReportFragment.TAG, bundle);
                break;
            case R.id.tv_create_advice:
                if ("".equals(details)) {
                    ToastUtils.onToast("请填写建议");
                    return;
                }
                if (ids.size() < 1) {
                    ToastUtils.onToast("请选择聊天记录");
                    return;
                }
                try {
                    String messageid = "";
                    // Joins ids with commas and no trailing separator, e.g. [a, b, c] gives
                    // "a,b,c".
                    for (int i = 0; i < ids.size(); i++) {
                        if (i == 0) {
                            messageid = ids.get(0);
                        } else {
                            messageid = messageid + "," + ids.get(i);
                        }
                    }
                    // The arguments type, id and accused_id are concatenated with "", so a missing
                    // key is sent as the text "null" rather than failing.
                    ipresenter.onImComplaint(getArguments().getString("chamber_id"),
                            details,
                            getArguments().get("type") + "",
                            getArguments().get("id") + "",
                            messageid,
                            getArguments().getString("accused_id") + "");
                } catch (Exception e) {
                    // Any exception from building or sending the request is rethrown unchecked
                    // instead of being shown to the user.
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> data) {
        super.onResponse(api, data);
        Bundle bundle = new Bundle();
        // Only the addImComplaint reply is handled; any other api passes through the base class
        // and nothing else happens.
        if (api.equals("api/addImComplaint")) {
            // code "2000" counts as success, and the new complaint id is read from data.id. The
            // arguments are put after user_id, so an argument with that key overrides it, while
            // type is put afterwards, so "1" overrides any type argument.
            if (data.get("code").toString().equals("2000")) {
                String id = ((Map<String, Object>) data.get("data")).get("id") + "";
                bundle.putString("title", "提交成功");
                bundle.putString("report_id", id);
                bundle.putString("user_id", getArguments().getString("user_id"));
                bundle.putAll(getArguments());
                bundle.putString("type", "1");
                Map<String, Object> msg = new HashMap<>();
                msg.put("content", details);
                // For type 2 a fixed name is shown; otherwise the name comes from the stored
                // user_name preference.
                if (type == 2) {
                    msg.put("name", "匿名");
                } else {
                    msg.put("name", SharedTools.getInstance(getActivity()).onGetString("user_name"));//用户
                }
                bundle.putSerializable("data", (Serializable) msg);
            } else {
                bundle.putString("title", "提交失败");
                bundle.putString("type", "2");
            }
            // Both outcomes open the same result screen, told apart by title and by type "1" or
            // "2".
            bundle.putString("state", "1");
            onStartFragment(ChamberAdviceSucceedFragment.getInstance(), ChamberAdviceSucceedFragment.TAG, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves details unchanged.
        if (requestCode == 1 && data != null) {
            try {
                details = data.getStringExtra("details");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_add_report;
    }
}
