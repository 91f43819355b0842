/*
 * Shows a form for joining a chamber, prefilled from the map passed under the argument key data,
 * and submits it through the presenter's onApplyJoinNewChamberRegister. initView fills the text
 * fields, builds the image grid with onInitPageView and then runs initData. initData builds the
 * option lists for the drop-down pickers and loads existing protocol images. Picker popups and
 * IndustryActivity results store the chosen codes in string fields, which the submit click sends
 * along with the field text and getImg's image list. The image list mGoodsData is shared by the
 * tap listener, the picker result, the delete path and the upload callback, and mSelectType and
 * mSelectPosition, set on each tap, tell those later callbacks where to act.
 */
package com.sm.chamber.app.fragment.chamber;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.IndustryActivity;
import com.sm.chamber.app.adapter.ImageSelectAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.fragment.user.LoginFragment;
import com.sm.chamber.app.listener.OnRecyclerViewMoveListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.ApplyJoinView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ApplyJoinView, so the presenter can read the user name, password, mobile and invite
 * code through the getters at the end of the class.
 */
public class ApplyJoinNewChamberFragment extends BaseFragment<ApplyJoinView, ChamberPersenter<ApplyJoinView>> implements ApplyJoinView {
    public static final String TAG = ApplyJoinNewChamberFragment.class.getName();
    /**
     * Returns a fragment with no arguments; the caller must set a bundle holding a map under the
     * key data before the fragment starts, because initView reads getArguments().get("data") and
     * dereferences it.
     */
    public static ApplyJoinNewChamberFragment getInstance(){
        return new ApplyJoinNewChamberFragment();
    }
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.ll_user_sex)
    LinearLayout ll_user_sex;
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_job_name)
    EditText et_job_name;
    @BindView(R.id.ll_job_type)
    LinearLayout ll_job_type;
    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.et_job_address)
    EditText et_job_address;
    @BindView(R.id.et_legal)
    EditText et_legal;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_people_num)
    EditText et_people_num;
    @BindView(R.id.et_year_people)
    EditText et_year_people;
    @BindView(R.id.ll_politics)
    LinearLayout ll_politics;
    @BindView(R.id.tv_politics)
    TextView tv_politics;
    @BindView(R.id.ll_culture)
    LinearLayout ll_culture;
    @BindView(R.id.tv_culture)
    TextView tv_culture;
    @BindView(R.id.et_idcard)
    EditText et_idcard;

    @BindView(R.id.ll_register_user)
    LinearLayout ll_register_user;
    @BindView(R.id.et_user_password)
    EditText et_user_password;
    @BindView(R.id.et_user_password_affirm)
    EditText et_user_password_affirm;

    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.ll_business)
    LinearLayout ll_business;
    @BindView(R.id.et_business)
    EditText et_business;

    @BindView(R.id.tv_application)
    TextView tv_application;                 //roles
    @BindView(R.id.ll_application)
    LinearLayout ll_application;

    @BindView(R.id.cb_state)
    CheckBox cb_state;
    @BindView(R.id.cb_one_state)
    CheckBox cb_one_state;

    @BindView(R.id.tv_submit_check)
    TextView tv_submit_check;     //申请

    @BindView(R.id.rv_RecyclerView_goods)
    SwipeMenuRecyclerView rv_RecyclerView_goods;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Hidden in initView when the record already has a user id, so only new accounts see the
     * password fields.
     */
    @BindView(R.id.ll_password)
    LinearLayout ll_password;   //密码

    /**
     * Applicant record from the arguments, read by initView, initData, onClick and the getters. A
     * user_id of "0" means no account yet; that keeps the password fields visible and adds the
     * password checks on submit.
     */
    private Map<String, Object> data;
    /**
     * Starts as an empty bean; its id is set only from a non-zero industry_id in initData or from
     * an IndustryActivity result, and submit refuses to proceed while the id is empty.
     */
    private IndustryBean curIndustry;           //行业
    private int isRegister = 0;
    private String sexType = "1";                   //1:男 2：女
    private String politics = "1"; //政治面貌
    private String culture = "1"; //文化程度
    /**
     * Like sexType, politics and culture, this holds the code string for the current choice. Each
     * starts at "1", is replaced in initData when the record holds a non-zero value, and is
     * replaced again by each picker selection.
     */
    private String jobType = "1";
    /**
     * Filled by initData with the id of the first role in the record, then changed by the role
     * picker.
     */
    private String application = "";
    /**
     * Each picker list holds maps with a name shown in the popup and a type that becomes the
     * stored code.
     */
    private List<Map<String, Object>> sexTypeList = new ArrayList<>();
    private List<Map<String, Object>> politicsList = new ArrayList<>();
    private List<Map<String, Object>> cultureList = new ArrayList<>();
    private List<Map<String, Object>> jobList = new ArrayList<>();
    private List<Map<String, Object>> applicationList = new ArrayList<>();

    private CustomPopup popup;                  //弹出框
    /**
     * Image grid entries: maps with file_path and type (1 for a local pick, 2 for a path from the
     * record), plus id once an upload reply matches. A null entry is the add slot, kept last while
     * fewer than 6 images are present, so the list never holds more than 6 images.
     */
    private List<Map<String, Object>> mGoodsData;
    private ImageSelectAdapter mGoodsAdapter;
    /**
     * Stays 0 until the first grid tap sets it to 1; onSelecImage, onDeleteImage and onUploadImage
     * do nothing while it is 0.
     */
    private int mSelectType = 0;
    /**
     * Index of the last tapped grid entry, used as the insert point for new picks and as the index
     * to delete.
     */
    private int mSelectPosition = 0;
    /**
     * 多图选择
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            mSelectType = 1;
            mSelectPosition = position;
            // Decides on the last entry, not the tapped one: a non-null last entry means six
            // images and no add slot, so any tap offers to clear the tapped image; otherwise any
            // tap opens the image selector.
            if (mGoodsData.get(mGoodsData.size() - 1) != null) {
                popup = new CustomPopup(getActivity(), Arrays.asList("清除"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                }, new CustomPopup.PopupItemListener() {
                    @Override
                    public void onClickItemListener(int position, String text) {
                        // Routes through onResponse with the local code "1100" and null data,
                        // which reaches onDeleteImage and removes the entry at mSelectPosition.
                        onResponse("1100", null);
                        popup.dismiss();
                    }
                });
                popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                // Remaining capacity counting the add slot: with 3 images plus the slot, size is
                // 4, so 6 - 4 + 1 = 3 more images may be picked.
                int maxSelect = 6 - mGoodsData.size() + 1;
                ipresenter.onSelectImage(ApplyJoinNewChamberFragment.this, ll_layout, false, false, maxSelect, true, true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_apply_join_new;
    }

    @Override
    protected ChamberPersenter<ApplyJoinView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("加入商会");
        // Unchecked cast; the argument must be a Map<String, Object>, otherwise a
        // ClassCastException here stops the page setup.
        data = (Map<String, Object>)getArguments().get("data");

        curIndustry = new IndustryBean();

        // Compares the text form of user_id, so a numeric 0 and the string "0" both count as a new
        // account.
        if (!(data.get("user_id") + "").equals("0")){
            ll_password.setVisibility(View.GONE);
        }

        // String concatenation turns a missing key into the text null, which then shows in the
        // field.
        et_user_name.setText(data.get("user_name") + "");
        et_company_name.setText(data.get("company") + "");
        et_job_name.setText(data.get("position") + "");
        et_idcard.setText(data.get("id_card") + "");
        et_job_address.setText(data.get("address") + "");
        et_legal.setText(data.get("legal_representative") + "");
        et_money.setText(data.get("registered_capital") + "");
        et_people_num.setText(data.get("workers") + "");
        et_year_people.setText(data.get("annual_revenue") + "");
        et_business.setText(data.get("business_content") + "");

        // The list must exist before onInitPageView hands it to the adapter; a single null means
        // the grid starts with just the add slot. initData later clears and refills this same list
        // object instead of assigning a new one.
        mGoodsData = new ArrayList<>();
        mGoodsData.add(null);
        // Stays disabled until both checkboxes are checked, as enforced by the two listeners
        // below.
        tv_submit_check.setEnabled(false);

        // Order matters: initData calls mGoodsAdapter.notifyDataSetChanged, so the adapter built
        // in onInitPageView must exist first.
        onInitPageView();
        initData();

        // The button is enabled only while both boxes are checked; in the first branch the box's
        // own state is checked, so isChecked is always true there and the active style is applied.
        cb_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_state.isChecked() && cb_one_state.isChecked()) {
                    tv_submit_check.setEnabled(isChecked);
                    tv_submit_check.setBackgroundResource(isChecked ? R.drawable.shape_default_button : R.drawable.shape_disable_btn);
                }else{
                    tv_submit_check.setEnabled(false);
                    tv_submit_check.setBackgroundResource(R.drawable.shape_disable_btn);
                }
            }
        });
        // Mirror of the listener above, so unchecking either box disables the button again.
        cb_one_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_one_state.isChecked() && cb_state.isChecked()) {
                    tv_submit_check.setEnabled(isChecked);
                    tv_submit_check.setBackgroundResource(isChecked ? R.drawable.shape_default_button : R.drawable.shape_disable_btn);
                }else{
                    tv_submit_check.setEnabled(false);
                    tv_submit_check.setBackgroundResource(R.drawable.shape_disable_btn);
                }
            }
        });
    }

    /**
     * Builds the five picker lists and sets each picker's starting text and code from the record,
     * then loads roles and protocol images into the grid. A value of "0" in the record keeps the
     * first option's text and the default code "1".
     */
    public void initData(){
        Map<String,Object> map1 = new HashMap<>();
        map1.put("name", "男");
        map1.put("type", "1");
        Map<String,Object> map2 = new HashMap<>();
        map2.put("name", "女");
        map2.put("type", "2");
        sexTypeList.add(map1);
        sexTypeList.add(map2);
        // A gender of "0" shows the first option and keeps sexType at "1"; any other value shows
        // gender_name and stores the server code as is.
        if((data.get("gender") + "").equals("0")){
            tv_user_sex.setText("男");
        }else{
            tv_user_sex.setText(data.get("gender_name")+"");
            sexType = data.get("gender")+"";
        }



        String[] str_p = new String[]{"中共党员", "中共预备党员", "共青团员", "民革党员", "民盟盟员", "民建会员", "民进会员",
                "农工党党员", "致公党党员", "九三学社社员", "台盟盟员", "无党派人士", "群众"};
        // The bound 13 equals the array length. The local map named data shadows the field only
        // inside the loop body, so the check after the loop reads the record again.
        for (int i = 0; i < 13; i++) {
            Map<String,Object> data = new HashMap<>();
            data.put("name", str_p[i]);
            // Stores an Integer here, while the sex options use strings; both become the same code
            // text because every read appends "" to the value.
            data.put("type", (i + 1));
            politicsList.add(data);
        }
        // Same rule as gender: "0" shows the first option and leaves politics at "1"; otherwise
        // the record's name and code are used.
        if((data.get("political_status") + "").equals("0")){
            tv_politics.setText(str_p[0]);
        }else{
            tv_politics.setText(data.get("political_status_name")+"");
            politics = data.get("political_status")+"";
        }


        //文化程度 1:研究生、博士 2：大学本科 3：大学专科和专科学校 4：中等专业学校 5：技工学校 6：高中 7：初中 8：小学 9：文盲或半文盲
        String[] str_c = new String[]{"研究生、博士", "大学本科", "大学专科和专科学校", "中等专业学校", "技工学校", "高中", "初中", "小学", "文盲或半文盲"};
        for (int i = 0; i < 9; i++) {
            Map<String,Object> data = new HashMap<>();
            data.put("name", str_c[i]);
            data.put("type", (i + 1));
            cultureList.add(data);
        }
        // A value of "0" keeps culture at "1" and shows the first level; otherwise
        // education_level_name and its code are used.
        if((data.get("education_level") + "").equals("0")){
            tv_culture.setText("研究生、博士");
        }else{
            tv_culture.setText(data.get("education_level_name")+"");
            culture = data.get("education_level")+"";
        }


        //unit_properties 单位性质 1:国有企业 2：国有控股企业 3：外资企业 4：合资企业 5：私营企业 6：事业单位 7：国家行政机关
        String[] str_j = new String[]{"国有企业", "国有控股企业", "外资企业", "合资企业", "私营企业", "事业单位", "国家行政机关"};
        for (int i = 0; i < str_j.length; i++){
            Map<String,Object> data = new HashMap<>();
            data.put("name", str_j[i]);
            data.put("type", (i + 1));
            jobList.add(data);
        }
        // A value of "0" leaves jobType at "1"; otherwise unit_properties and its name replace the
        // defaults.
        if((data.get("unit_properties") + "").equals("0")){
            tv_job_type.setText("国有企业");
        }else{
            tv_job_type.setText(data.get("unit_properties_name")+"");
            jobType = data.get("unit_properties") + "";
        }

        // Prefills the industry only when industry_id is non-zero; otherwise the id stays empty
        // and submit asks the user to choose one.
        if(!(data.get("industry_id") + "").equals("0")){
            curIndustry.setId(data.get("industry_id") + "");
            curIndustry.setTrade_name(data.get("trade_name") + "");
            tv_business .setText(data.get("trade_name") + "");
        }

        // Each role's id becomes the option code. The first role is preselected, so the record is
        // expected to hold at least one role.
        List<Map<String,Object>> _applicationList = (List<Map<String,Object>>)data.get("roles");
        for (int i = 0; i < _applicationList.size(); i++){
            Map<String,Object> map = new HashMap<>();
            map.put("name", _applicationList.get(i).get("name"));
            map.put("type", _applicationList.get(i).get("id"));
           applicationList.add(map);
        }
        tv_application.setText(applicationList.get(0).get("name") + "");                   //roles
        application = applicationList.get(0).get("type") + "";

        // Removes the initial add slot before refilling the list from the record.
        mGoodsData.clear();                                    //多图选择

        List<Map<String,Object>> imgList = new ArrayList<>();
        // Paths from the record become type 2 entries with no id, so getImg sends each of these
        // paths as it is.
        List<String> imgs = (List<String>)data.get("protocol");
        for(String path : imgs){
            Map<String,Object> map = new HashMap<>();
            map.put("file_path", path);
            map.put("type", 2);
            imgList.add(map);
        }
        // The add slot is appended only below six images; with six protocol images there is no
        // slot, and any tap opens the clear popup instead.
        if(imgList.size() < 6){
            imgList.add(null);
        }
        mGoodsData.addAll(imgList);
        mGoodsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back, R.id.ll_user_sex, R.id.tv_submit_check, R.id.ll_politics,
            R.id.ll_culture, R.id.ll_job_type, R.id.ll_application, R.id.tv_register, R.id.ll_business})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                // Opens the registration agreement page in WebFragment, passing its address under
                // the bundle key url.
                case R.id.tv_register:                                  //注册协议
                    bundle.putString("url", "https://www.chamber.example/tools/agreement/zcxy.html");
                    onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);
                    break;
                case R.id.ll_business:
                    // Launches the single-choice industry picker with request code 200;
                    // onActivityResult takes the result by result code 220, not by this request
                    // code.
                    Intent industryIntent = new Intent(getContext(), IndustryActivity.class);
                    industryIntent.putExtra("single", true);
                    industryIntent.putExtra("square", true);
                    startActivityForResult(industryIntent, 200);
                    break;
                case R.id.ll_back:                                       //返回
                    onBack();
                    break;
                case R.id.ll_user_sex:                                //性别
                    onSelectSexType();
                    break;
                case R.id.ll_politics:                              //政治面貌
                    onSelectPolitics();
                    break;
                case R.id.ll_culture:                               //文化程度
                    onSelectCulture();
                    break;
                case R.id.ll_job_type:                  //工作单位类型
                    onSelectjob();
                    break;
                case R.id.ll_application:               //申请加入角色
                    onSelectapplication();
                    break;
                case R.id.tv_submit_check:                                  //申请加入
                    // curIndustry is created in initView and only ever replaced by a bean from the
                    // picker, so in practice this check rests on the empty id.
                    if(curIndustry == null || TextUtils.isEmpty(curIndustry.getId())){
                        ToastUtils.onToast("请选择行业类别");
                        return;
                    }

                    // An existing user is submitted at once with the record's chamber, invite and
                    // user ids and the current field values.
                    if(!(data.get("user_id") + "").equals("0")){                         //直接进行申请
                        ipresenter.onApplyJoinNewChamberRegister(data.get("chamber_id")+"", data.get("invite_id")+"", data.get("user_id") + "",
                                et_company_name.getText().toString(), et_job_name.getText().toString(),
                                application, et_job_address.getText().toString(),
                                et_legal.getText().toString().trim(), jobType, curIndustry.getId(),
                                et_business.getText().toString().trim(), sexType, politics, culture,
                                et_idcard.getText().toString().trim(), et_money.getText().toString().trim(), et_people_num.getText().toString().trim(),
                                et_year_people.getText().toString(), getImg());
                    }else{
                        // A new account needs both password fields filled and equal. The password
                        // is not among the call's arguments; the view exposes it through
                        // getPassword.
                        if (et_user_password.getText().toString().equals("") ||
                                et_user_password_affirm.getText().toString().equals("")) {
                            ToastUtils.onToast("请填写密码");
                            return;
                        }
                        if (!et_user_password.getText().toString().equals(et_user_password_affirm.getText().toString())) {
                            ToastUtils.onToast("密码不一致");
                            return;
                        }

                        ipresenter.onApplyJoinNewChamberRegister(data.get("chamber_id")+"", data.get("invite_id")+"", data.get("user_id") + "",
                                et_company_name.getText().toString(), et_job_name.getText().toString(),
                                application, et_job_address.getText().toString(),
                                et_legal.getText().toString().trim(), jobType, curIndustry.getId(),
                                et_business.getText().toString().trim(), sexType, politics, culture,
                                et_idcard.getText().toString().trim(), et_money.getText().toString().trim(), et_people_num.getText().toString().trim(),
                                et_year_people.getText().toString(), getImg());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception from a branch is printed and its message shown in a dialog, so a
            // failed click never ends the fragment.
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String type, Map<String, Object> data) {
        // Runs the base handling before the cases below, including for the local code "1100",
        // where data is null.
        super.onResponse(type,data);
        if(type.equals("api/join")){           //申请加入商会
            // Shows the server message; confirming closes the dialog and leaves the page through
            // onBack.
            onShowDialog("提示", data.get("msg")+"", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        }
        // Separate from the api/join check above: a type can match that check and then also be
        // tested by this chain.
        if(type.equals("1100")){
            onDeleteImage();
        }else if(type.equals("api/upload")){  //上传图片成功
            onUploadImage(data);
        }else if(type.equals("api/register")){  //注册成功
            // Only a code of "2000" shows the success dialog; any other code leaves the page as it
            // is.
            if ((data.get("code") + "").equals("2000")) {
                onShowDialog("提示", data.get("msg")+"", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Invokes INTERFACE_BACK with LoginFragment.TAG through mFunctionsManage
                        // before the dialog is dismissed.
                        mFunctionsManage.invokeFunction(INTERFACE_BACK, LoginFragment.TAG);
                        dialog.dismiss();
                    }
                });
            }
        }

    }

    /**
     * The five picker helpers share one pattern: a drop-down popup as wide as its row lists the
     * option maps, and a choice dismisses the popup, shows the name and stores the type as the
     * code string.
     */
    private void onSelectSexType(){
        List_Top_Popup popup = new List_Top_Popup(getActivity(), sexTypeList, ll_user_sex.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map data) {
                popupWindow.dismiss();
                try {
                    tv_user_sex.setText(data.get("name") + "");
                    sexType = data.get("type") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_user_sex);
    }

    private void onSelectPolitics(){
        List_Top_Popup popup = new List_Top_Popup(getActivity(), politicsList, ll_politics.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map data) {
                popupWindow.dismiss();
                try {
                    tv_politics.setText(data.get("name") + "");
                    politics = data.get("type") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_politics);
    }
    private void onSelectCulture(){
        List_Top_Popup popup = new List_Top_Popup(getActivity(), cultureList, ll_culture.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map data) {
                popupWindow.dismiss();
                try {
                    tv_culture.setText(data.get("name")+"");
                    culture = data.get("type")+"";
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_culture);
    }
    private void onSelectjob(){
        List_Top_Popup popup = new List_Top_Popup(getActivity(), jobList, ll_job_type.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map data) {
                popupWindow.dismiss();
                try {
                    tv_job_type.setText(data.get("name") + "");
                    jobType = data.get("type") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_job_type);
    }
    private void onSelectapplication(){
        List_Top_Popup popup = new List_Top_Popup(getActivity(), applicationList, ll_application.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map data) {
                popupWindow.dismiss();
                try {
                    tv_application.setText(data.get("name") + "");
                    application = data.get("type") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_application);
    }

    private void onInitPageView() {
        /**
         * 商品
         */
        onInitRecyclerView_G(rv_RecyclerView_goods, 0, R.color.color_white, 3);
        // Tile width for three tiles per row after 120 dp of margins: a 1080 px screen at density
        // 3 gives (1080 - 360) / 3 = 240 px.
        int w = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 120)) / 3;
        mGoodsAdapter = new ImageSelectAdapter(getActivity(), mGoodsData, w, mListener);
        // Long-press drag lets the user reorder entries, and with them the order getImg sends.
        rv_RecyclerView_goods.setLongPressDragEnabled(true);
        rv_RecyclerView_goods.setOnItemMoveListener(new OnRecyclerViewMoveListener<>(mGoodsAdapter, mGoodsData, 1));
        rv_RecyclerView_goods.setAdapter(mGoodsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 201) {
                onSelecImage(PictureSelector.obtainMultipleResult(data));
            }
            if (resultCode == 220) {
                List<IndustryBean> types = (List<IndustryBean>)data.getSerializableExtra("industry");
                // Only a list of exactly one industry is accepted; any other size keeps the
                // previous choice and label.
                if(types.size() == 1){
                    curIndustry  = types.get(0);
                    tv_business.setText(curIndustry.getTrade_name());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onStartTimer(Map<String, Object> data) {

    }
    @Override
    public void onSelectedChange(int id) {

    }

    /**
     * Adds picked images at mSelectPosition, then restores the add-slot rule and uploads the new
     * files.
     */
    public void onSelecImage(List<LocalMedia> medias) {
        try {
            // An empty pick returns without touching the list or starting an upload.
            if (medias.size() == 0){
                return;
            }
            if (mSelectType == 1) {     //商品图
                List<File> files = new ArrayList<>();
                int insertPosition = mSelectPosition;
                for (LocalMedia media : medias) {
                    // The compressed path serves both as the upload file and as the display path;
                    // onUploadImage later matches upload replies against this path.
                    files.add(new File(media.getCompressPath()));
                    Map<String, Object> goodsMap = new HashMap<>();
                    goodsMap.put("file_path", media.getCompressPath());
                    goodsMap.put("type", 1);       //本地图片
                    // Picks are inserted from the tapped index on, so a batch lands before the
                    // add slot in order of selection.
                    mGoodsData.add(insertPosition++, goodsMap);
                }
                // Restores the add-slot rule after the insert. Example: 2 images plus the slot
                // (size 3), tap the slot at index 2 and pick 4; the slot moves to index 6, size
                // becomes 7, and the slot is removed, leaving 6 images.
                if (mGoodsData.get(mGoodsData.size() - 1) != null) {
                    if (mGoodsData.size() < 6) {
                        mGoodsData.add(null);
                    }
                } else {
                    if (mGoodsData.size() > 6) {
                        mGoodsData.remove(mGoodsData.size() - 1);
                    }
                }
                mGoodsAdapter.notifyDataSetChanged();
                // Only the files from this pick are uploaded; the reply comes back to onResponse
                // as api/upload.
                ipresenter.onUploadFileList(13, files);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }

    /**
     * Deleting is only offered when the grid is full, so it normally goes from 6 images to 5 and
     * appends a new add slot at the end.
     */
    public void onDeleteImage() {
        try {
            if (mSelectType == 1) {
                mGoodsData.remove(mSelectPosition);
                // The removal animation is signalled first; the full refresh after the slot logic
                // also redraws the re-added slot.
                mGoodsAdapter.notifyItemRemoved(mSelectPosition);
                int size = mGoodsData.size();
                // Guards the case where the removed entry was the last one, so the grid still
                // shows an add slot.
                if (size == 0) {
                    mGoodsData.add(null);
                } else if (size < 6) {
                    if (mGoodsData.get(size - 1) != null) {
                        mGoodsData.add(null);
                    }
                }
                mGoodsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Matches each returned name against the end of each entry's file_path, so a local path ending
     * in a.jpg takes the id of a reply named a.jpg. An entry from the record whose path ends the
     * same way would receive the id too.
     */
    public void onUploadImage(Map<String, Object> resData) {
        try {
            // Unchecked cast of the reply's data list; a missing or differently shaped value
            // throws and is shown in a dialog.
            List<Map<String, Object>> datas = (List<Map<String, Object>>) resData.get("data");
            for (Map<String, Object> _data : datas) {
                String filePath = _data.get("name") + "";
                if (mSelectType == 1) {
                    for (Map<String, Object> d : mGoodsData) {
                        if (d != null) {
                            if ((d.get("file_path") + "").endsWith(filePath)) {
                                d.put("id", _data.get("id") + "");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    /**
     * Skips the null add slot and joins, in list order with commas, the server id of each uploaded
     * image and the file_path of each image the server sent, for example "17,a.jpg". With only the
     * slot present it returns an empty string.
     */
    public String getImg() {
        String fileId = "";
        for (Map<String, Object> map : mGoodsData) {
            if (map != null) {
                Object file = map.get(map.containsKey("id") ? "id" : "file_path");
                if (TextUtils.isEmpty(fileId)) {
                    fileId = file + "";
                } else {
                    fileId += "," + file;
                }
            }
        }
        return fileId;
    }

    /**
     * Trimmed text of the name field, read through the view interface.
     */
    @Override
    public String getUserName() {
        return et_user_name.getText().toString().trim();
    }

    @Override
    public String getPassword() throws Exception {
        // Trimmed, unlike the untrimmed text that onClick compares with the confirmation field.
        return et_user_password.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        // Taken from the record rather than from a field on this form.
        return data.get("user_mobile") + "";
    }

    @Override
    public String getInviteCode() {
        return data.get("invited_code") + "";
    }

    @Override
    public String getValidateCode() {
        // Always returns an empty string.
        return "";
    }
}
