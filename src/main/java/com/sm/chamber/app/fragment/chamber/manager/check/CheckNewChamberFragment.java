/*
 * Shows one membership application read-only and lets a manager approve or reject it. initView
 * asks the presenter for the application whose "id" is in the arguments and prepares a grid for
 * agreement images. onResponse fills every text field from the "api/getApplyDetail" reply and
 * stores that map in data. The approve button, the reject dialog and getInviteCode all read data
 * afterwards, so none of them can work before the detail has arrived. Approval sends status "1"
 * with no reason, while rejection first asks for a reason in a dialog and sends "2" with it. An
 * "api/agreeapply" reply shows a toast and leaves the page.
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

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.example.wsq.library.view.popup.CustomPopup;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ImageAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.ApplyJoinView;
import com.sm.chamber.app.weight.PhotoShowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新会员审核
 */
public class CheckNewChamberFragment extends BaseFragment<ApplyJoinView, ChamberPersenter<ApplyJoinView>> implements ApplyJoinView {
    public static final String TAG = CheckNewChamberFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    //user_name 会员名称
    @BindView(R.id.et_user_name)
    TextView et_user_name;
    //员工人数
    @BindView(R.id.et_people_num)
    TextView et_people_num;
    //   公司名称
    @BindView(R.id.et_company_name)
    TextView et_company_name;
    //      职务名称
    @BindView(R.id.et_job_name)
    TextView et_job_name;
    //     注册资金
    @BindView(R.id.et_money)
    TextView et_money;
    //      身份证号
    @BindView(R.id.et_idcard)
    TextView et_idcard;
    //      年度营业
    @BindView(R.id.et_year_people)
    TextView et_year_people;
    //      法人代表
    @BindView(R.id.et_legal)
    TextView et_legal;
    //     业务范围
    @BindView(R.id.et_business)
    TextView et_business;
    //      职务地址
    @BindView(R.id.et_job_address)
    TextView et_job_address;
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;
    @BindView(R.id.tv_politics)
    TextView tv_politics;
    @BindView(R.id.tv_culture)
    TextView tv_culture;
    @BindView(R.id.tv_application)
    TextView tv_application;
    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.rv_RecyclerView_goods)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    //生意人登记
    @BindView(R.id.ll_register_user)
    LinearLayout ll_register_user;
    @BindView(R.id.ll_user_sex)
    LinearLayout ll_user_sex;
    @BindView(R.id.ll_politics)
    LinearLayout ll_politics;
    @BindView(R.id.ll_culture)
    LinearLayout ll_culture;
    @BindView(R.id.ll_application)
    LinearLayout ll_application;
    @BindView(R.id.ll_job_type)
    LinearLayout ll_job_type;
    @BindView(R.id.ll_business)
    LinearLayout ll_business;

    /**
     * Holds the detail map from the "api/getApplyDetail" reply and stays null until that reply
     * arrives. Its "id" is the value that approval and rejection send.
     */
    private Map<String, Object> data;
    private CustomPopup popup;
    private IndustryBean curIndustry;
    private int mSelectType = 0;
    private int mSelectPosition = 0;
    /**
     * Image rows for the grid, each a map with "file_path" and "type". The adapter holds this same
     * list, so rows are added to it in place.
     */
    private List<Map<String, Object>> mGoodsData;
    private ImageAdapter mAdapter;

    public static CheckNewChamberFragment getInstance() {
        CheckNewChamberFragment fragment = new CheckNewChamberFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<ApplyJoinView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("会员审核");
        mGoodsData = new ArrayList<>();
        // The application id is stringified from the arguments, so a missing "id" is requested as
        // "null".
        ipresenter.onApplydetails(getArguments().get("id") + "");
        onInitRecyclerView_G(rv_RecyclerView, 20, R.color.color_white, 2);
        // Each cell is a third of the screen width after 40dp is taken off. For example, on a
        // 1080px-wide screen where 40dp is 120px, each item is (1080 - 120) / 3 = 320px.
        int itemWidth = (ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40)) / 3;
        mAdapter = new ImageAdapter(getContext(), mGoodsData, itemWidth, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_go, R.id.tv_pass, R.id.ll_back})
    public void onClick(View v) {
        try {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_go:
                    try {
                        // Approval sends status "1" with an empty reason. If the detail has not
                        // arrived yet, data is null and the resulting exception is shown through
                        // onShowDialog.
                        ipresenter.onCheckChamberUser(this.data.get("id") + "", "1", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        onShowDialog(e.getMessage());
                    }
                    break;
                case R.id.tv_pass:
                    CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
                    builder.setHintMsg("请输入不通过原因")
                            .setIsShowInput(true)
                            .setShowMessage(false)
                            .setMaxLines(3);
                    // The rejection reason is limited to 60 characters, shown in at most 3 lines.
                    builder.setInputMaxLength(60);
                    builder.setTitle("提示");
                    builder.setOkBtn("确认", new OnDialogClickListener() {
                        @Override
                        public void onClick(CustomDefaultDialog mCustomDialog, String edit, int which) {
                            // An empty reason shows a toast and leaves the dialog open, so a
                            // rejection is never sent without text.
                            if (TextUtils.isEmpty(edit)) {
                                ToastUtils.onToast("审核内容不能为空");
                                return;
                            }
                            mCustomDialog.dismiss();
                            try {
                                // Rejection sends status "2" with the typed reason. The outer data
                                // field is reached through CheckNewChamberFragment.this because
                                // inside the listener a plain this means the listener.
                                ipresenter.onCheckChamberUser(CheckNewChamberFragment.this.data.get("id") + "", "2", edit);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onShowDialog(e.getMessage());
                            }
                        }
                    }).setCancelBtn("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    public void onResponse(String type, Map<String, Object> data) {
        super.onResponse(type, data);
        if (type.equals("api/getApplyDetail")) {
            // The reply's inner "data" map replaces the field. Every value below is stringified
            // with + "", so a missing key shows as the text "null".
            this.data = (Map<String, Object>) data.get("data");
            et_user_name.setText(this.data.get("user_name") + "");
            et_company_name.setText(this.data.get("company") + "");
            et_job_name.setText(this.data.get("position") + "");
            et_idcard.setText(this.data.get("id_card") + "");
            et_job_address.setText(this.data.get("address") + "");
            et_legal.setText(this.data.get("legal_representative") + "");
            et_money.setText(this.data.get("registered_capital") + "");
            et_people_num.setText(this.data.get("workers") + "");
            et_year_people.setText(this.data.get("annual_revenue") + "");
            et_business.setText(this.data.get("business_content") + "");
            tv_user_sex.setText(this.data.get("gender_name") + "");
            tv_politics.setText(this.data.get("political_status_name") + "");
            tv_culture.setText(this.data.get("education_level_name") + "");
            tv_application.setText(this.data.get("role_name") + "");
            tv_job_type.setText(this.data.get("unit_properties_name") + "");
            tv_business.setText(this.data.get("trade_name") + "");
            Map<String, Object> mapData;
            final List<Map<String, Object>> mRealImgData = new ArrayList<>();
            // "protocol" must be a list of strings. Each string becomes a grid row holding the
            // path as file_path and type 2 for ImageAdapter.
            List<String> protocol = (List<String>) this.data.get("protocol");
            for (String item : protocol) {
                mapData = new HashMap<>();
                mapData.put("file_path", item);
                mapData.put("type", 2);
                mRealImgData.add(mapData);
            }
            // The rows are appended to the adapter's list and then the adapter is refreshed.
            mGoodsData.addAll(mRealImgData);
            mAdapter.notifyDataSetChanged();
        } else if (type.equals("api/agreeapply")) {
            ToastUtils.onToast("审批成功！");
            onBack();
        }
    }


    OnRecyclerListener mListener = new OnRecyclerListener() {
        public void onListener(final int position, View v) {
            // Only the tapped row's path is put in the list, so the viewer shows that single
            // picture.
            String url = mGoodsData.get(position).get("file_path") + "";
            List<String> data = new ArrayList<>();
            data.add(url);
            new PhotoShowDialog(getContext(), data, 5).show();
        }
    };

    @Override
    public void onSelectedChange(int position) {

    }

    @Override
    public void onStartTimer(Map<String, Object> params) {

    }

    /**
     * This page collects no user name or mobile; callers of these view methods get null, and
     * getPassword and getValidateCode return empty strings.
     */
    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getInviteCode() {
        // Reads invited_code from the loaded detail, so data must already be set by onResponse; a
        // missing key gives "null".
        return this.data.get("invited_code") + "";
    }

    @Override
    public String getPassword() throws Exception {
        return "";
    }

    @Override
    public String getValidateCode() {
        return "";
    }


    /**
     * 布局视图ID
     **/
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_check_new;
    }
}
