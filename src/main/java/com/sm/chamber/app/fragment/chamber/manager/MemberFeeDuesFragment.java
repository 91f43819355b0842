/*
 * Shows a single membership-fee payment form for one chamber and year, and passes the chosen role
 * and its fee on to the payment screen. initView reads the chamber and year arguments and asks the
 * presenter for that year's role fee list. onResponse fills the form from the first entry and
 * builds mRoleList for the role picker. onSelectRole lets the user pick another role and looks its
 * fee up in data. The fee_id, role_id, role_name and shown amount together form the state that the
 * submit click bundles for ChamberFeeFragment.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.pay.ChamberFeeFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.RadioCheckView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberFeeDuesFragment extends BaseFragment<RadioCheckView, ChamberPersenter<RadioCheckView>> implements RadioCheckView {

    public static final String TAG = MemberFeeDuesFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_chamber_year)
    TextView tv_chamber_year;
    @BindView(R.id.tv_chamber_job)
    TextView tv_chamber_job;
    @BindView(R.id.et_chamber_sum)
    TextView et_chamber_sum;
    @BindView(R.id.ll_select_year)
    LinearLayout ll_select_year;
    @BindView(R.id.ll_select_job)
    LinearLayout ll_select_job;
    private String user_name = "";
    private String role_id = "";
    private String year = "";
    private String role_name = "";
    /**
     * Set from the "id" of the chosen fee entry; an empty value means no fee entry has been loaded
     * yet.
     */
    private String fee_id = "";//会费ID
    /**
     * Concatenating with "" turns a missing argument into the text "null" rather than a null
     * reference.
     */
    private String chamber_id = "";//商会ID
    /**
     * Picker entries keyed "role_id" and "name", the keys that onSelectRole reads back from a
     * chosen item.
     */
    private List<Map<String, Object>> mRoleList = new ArrayList<>();
    /**
     * Raw fee entries from the last non-empty fee list response, searched by role_id when a role
     * is picked.
     */
    private List<Map<String, Object>> data = new ArrayList<>();

    public static MemberFeeDuesFragment getInstance() {
        return new MemberFeeDuesFragment();
    }

    @Override
    protected ChamberPersenter<RadioCheckView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("会费缴纳");
        chamber_id = "" + getArguments().get("chamber_id");//商会ID
        // Kept as text and sent back with the order, so a missing "year" argument travels on as
        // "null".
        year = "" + getArguments().get("year");
        Calendar cal = Calendar.getInstance();
        // Shows the current calendar year as a placeholder; the requested year replaces it once
        // the fee list arrives.
        tv_chamber_year.setText("" + cal.get(Calendar.YEAR));

        // The reply comes back through onResponse under "api/chamberRoleFeeList".
        ipresenter.getChamberRoleFeeList(chamber_id, year);
    }

    @OnClick({R.id.ll_back, R.id.tv_submit, R.id.ll_select_job})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_submit:
                    // role_name stays empty until a non-empty fee list has arrived or a role has
                    // been picked, so this blocks submitting a form with no role.
                    if (role_name.equals("")) {
                        ToastUtils.onToast("当前年份没有职位可供选择");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("chamber_id", chamber_id);
                    bundle.putString("year", year);
                    bundle.putString("fee_id", fee_id);
                    bundle.putString("role_id", role_id);
                    bundle.putString("role_name", role_name);
                    // The amount is read from the displayed text, so it is whatever the last fee
                    // list or role pick put there.
                    bundle.putString("money", et_chamber_sum.getText().toString());
                    onStartFragment(ChamberFeeFragment.getInstance(), ChamberFeeFragment.TAG, bundle);
                    break;
                case R.id.ll_select_job:
                    // mRoleList is empty until a fee list or role list response fills it.
                    if (mRoleList.size() < 1){
                        ToastUtils.onToast("当前年份没有职位可供选择");
                        return;
                    }
                    onSelectRole();
                    break;
                case R.id.ll_back:
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_member_fee_dues;
    }

    @Override
    public void onSelectedChange(int selected) {

    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        try {
            switch (url) {
                case "api/chamberRoleFeeList":
                    System.out.println("请求成功");
                    // An unchecked cast; a "data" value of a different shape throws and is
                    // reported by the catch below.
                    List<Map<String, Object>> mData = (List<Map<String, Object>>) result.get("data");
                    // Replaces the calendar-year placeholder set in initView.
                    tv_chamber_year.setText(year);
                    // With no entries the earlier role, fee and picker state are left untouched,
                    // so submitting is still blocked on a first load.
                    if (mData.size() < 1) return;
                    this.data.clear();
                    this.data.addAll(mData);
                    // Preselects the first entry so the form can be submitted without opening the
                    // picker.
                    tv_chamber_job.setText(mData.get(0).get("role_name") + "");
                    et_chamber_sum.setText(mData.get(0).get("money") + "");
                    role_id = mData.get(0).get("role_id") + "";
                    role_name = mData.get(0).get("role_name") + "";
                    fee_id = mData.get(0).get("id") + "";//会费id
                    mRoleList.clear();
                    // Copies each entry under the "name" key the popup reads, keeping data as the
                    // source for money and fee id.
                    for (int j = 0; j < mData.size(); j++) {
                        Map<String, Object> m = new HashMap<>();
                        m.put("role_id", mData.get(j).get("role_id"));
                        m.put("name", mData.get(j).get("role_name"));
                        mRoleList.add(m);
                    }
                    break;
                case "api/rolelist":
                    List<Map<String, Object>> data = (List<Map<String, Object>>) result.get("data");
                    mRoleList.clear();
                    // Replaces the picker list with the raw entries as they are, without the
                    // rename to "name" done for the fee list.
                    mRoleList.addAll(data);
                    break;
                case "api/customorder":
                    onShowDialog("提示", "" + result.get("msg"), "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Leaves the screen only after the user confirms the message.
                            onBack();
                        }
                    });
                    break;
                case "api/setUserRoleRecord":
                    onShowDialog("修改成功");
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    private void onSelectRole() {

        // The popup is sized to the width of the row it drops down from.
        List_Top_Popup popup = new List_Top_Popup(getActivity(), mRoleList, ll_select_job.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow mPop, int index, Map item) {
                mPop.dismiss();
                try {
                    tv_chamber_job.setText(item.get("name") + "");
                    // Both sides of the later comparison are built by concatenating with "", so
                    // the match is on the text form of the ids.
                    role_id = item.get("role_id") + "";
                    role_name = item.get("name") + "";
                    //设置会费
                    for (int i = 0; i < data.size(); i++) {
                        if ((data.get(i).get("role_id") + "").equals(role_id)) {
                            tv_chamber_job.setText(data.get(i).get("role_name") + "");
                            et_chamber_sum.setText(data.get(i).get("money") + "");
                            fee_id = data.get(i).get("id") + "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_select_job);
    }
}
