/*
 * Collects and submits a business-cooperation opportunity form: title, industry, region, project
 * type, logo, up to six banner images, descriptions and contact details. initView reads the
 * fragment arguments. When both an id and an oppo_id key are present, it switches to edit mode and
 * asks the presenter for the stored record, which comes back through onResponse into setData.
 * Pickers and child activities report back through onActivityResult. Picked images are uploaded
 * through the presenter, and onUploadImage matches the returned ids onto the logo field or the
 * banner list. Submitting or saving a draft sets action and calls onCreateOppo, which reads the
 * form through the IssueOppoView getters; the save response then leaves the page through
 * commitOnBack.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.IndustryActivity;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.adapter.ImageSelectAdapter;
import com.sm.chamber.app.base.BaseDialogFragment;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.fragment.dialog.CitySelectFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.listener.OnRecyclerViewMoveListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.view.IssueOppoView;
import com.sm.chamber.app.weight.CustomFeeDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OppoIssueFragment extends BaseFragment<IssueOppoView, ChamberPersenter<IssueOppoView>> implements IssueOppoView {
    public static final String TAG = OppoIssueFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_oppo_name)
    EditText et_oppo_name;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.et_oppo_describe)
    EditText et_oppo_describe;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.et_contact_address)
    EditText et_contact_address;
    @BindView(R.id.rv_RecyclerView_goods)
    SwipeMenuRecyclerView rv_RecyclerView_goods;
    @BindView(R.id.rl_logo)
    RelativeLayout rl_logo;
    @BindView(R.id.ll_issue_company) //企业简介
            LinearLayout ll_issue_company;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_project_type)
    LinearLayout ll_project_type;
    @BindView(R.id.tv_project_type)
    TextView tv_project_type;
    /**
     * Guards the submit button for one second after each tap, so repeated taps start only one
     * submission.
     */
    private boolean isButtonClickable=true;
    /**
     * Holds "1" or "2", matching the "type" of the two entries built in initView; the default "1"
     * matches the label set there.
     */
    private String projectType= "1";//项目类型

    /**
     * Upload id of the logo image, set by onUploadImage or setData and sent through getLogo.
     */
    private String oppo_icon = "";
    private String chamber_id = "";
    private String trade_id = "";
    /**
     * "0" means submit, "1" means save as draft; onResponse reads it to decide whether to show the
     * success dialog before leaving.
     */
    private String action = "0";
    /**
     * Stays empty unless the arguments carry out_trade_no; passed on through getOutTradeNo.
     */
    private String out_trade_no = "";
    private IndustryBean curIndustry;
    private int back =0;
    /**
     * 0 for a new opportunity, 1 when initView found both id keys; commitOnBack picks the exit
     * path from it.
     */
    private int status = 0;
    /**
     * 0 while the logo picker is in use, 1 for the banner list; picks, uploads and deletes are
     * routed by this value.
     */
    private int mSelectType = 0;
    /**
     * Adapter position of the last tapped banner cell; new picks are inserted from here, and the
     * clear action removes this entry.
     */
    private int mSelectPosition = 0;
    private ImageSelectAdapter mGoodsAdapter;
    /**
     * Banner entries as maps with file_path, type and, after upload, id. A trailing null is the
     * add placeholder, kept while there is room for more images.
     */
    private List<Map<String, Object>>  mGoodsData;
    private List<IndustryBean> mSelectIndustry;
    /**
     * Kept in a field so that its own click listeners can dismiss it.
     */
    private CustomPopup popup;
    private String enterprise_introduce = "";
    private String project_introduce = "";
    /**
     * Region names come from the city picker or from setData, and are sent through the region
     * getters.
     */
    private String project_province = "";
    private String project_city = "";
    private String project_area = "";
    /**
     * The two project type options, each map holding a display "name" and a "type" code; built in
     * initView and shown by onSelectProjectType.
     */
    private List<Map<String, Object>> projectTypeList = new ArrayList<>();
    @Override
    protected ChamberPersenter<IssueOppoView> createPresenter() {
        return new ChamberPersenter<>();
    }
    public static OppoIssueFragment getInstance(){
        return new OppoIssueFragment();
    }
    @Override
    protected void initView() throws Exception {

        tv_title.setText("商务合作");
        mGoodsData = new ArrayList<>();
        mSelectIndustry = new ArrayList<>();
        // The fragment needs an arguments bundle; chamber_id is read from it without a check.
        chamber_id = getArguments().getString("chamber_id");
        // Starts with only the add placeholder, so the first tap on the grid opens the picker for
        // up to 7 - 1 = 6 images.
        mGoodsData.add(null);
        // The recycler view and the logo sizing are set up by the handler on a later pass of the
        // message loop, after initView has returned.
        handler.sendEmptyMessage(0);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("name", "供应");
        map1.put("type", "1");

        Map<String, Object> map2 = new HashMap<>();
        map2.put("name", "需求");
        map2.put("type", "2");
        projectTypeList.add(map1);
        projectTypeList.add(map2);
        tv_project_type.setText("供应");
        // out_trade_no stays empty when the key is absent.
        if(getArguments().containsKey("out_trade_no")){
            out_trade_no = getArguments().getString("out_trade_no");
            System.out.println("订单编号"+out_trade_no);
        }
        // Edit mode needs both keys. A non-empty id wins over oppo_id, passing "0" or "1"
        // respectively as the second argument; if both are empty, nothing loads but status stays
        // 1.
        if(getArguments().containsKey("id") && getArguments().containsKey("oppo_id") ){
            status = 1;
            String id = getArguments().getString("id");
           String oppoId = getArguments().getString("oppo_id");

           if(!TextUtils.isEmpty(id)){
               ipresenter.onLoadOppoInf(id,"0");
           }else if(!TextUtils.isEmpty(oppoId)){
               ipresenter.onLoadOppoInf(oppoId,"1");
           }

        }

    }
    /**
     * Built without a Looper, so it is bound to the looper of the thread creating the fragment;
     * every message, whatever its what, just runs onInitPageView.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onInitPageView();
        }
    };
    private void onInitPageView(){
        onInitRecyclerView_G(rv_RecyclerView_goods, 0, R.color.color_white, 3);
        // Cell side is the screen width minus 120dp, split in three; a 1080px screen at 3x density
        // gives (1080 - 360) / 3 = 240px. The logo box and each banner cell share this size.
        int with = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 120)) / 3;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_logo.getLayoutParams();
        layoutParams.width = with;
        layoutParams.height = with;
        rl_logo.setLayoutParams(layoutParams);
        mGoodsAdapter = new ImageSelectAdapter(getActivity(),mGoodsData,with,mListener);
        // Long-press drag reorders banner cells; the move listener is handed both the adapter and
        // the backing list, and the list order is the order getBanner sends.
        rv_RecyclerView_goods.setLongPressDragEnabled(true);
        rv_RecyclerView_goods.setOnItemMoveListener(new OnRecyclerViewMoveListener<>(mGoodsAdapter,mGoodsData,1));
        rv_RecyclerView_goods.setAdapter(mGoodsAdapter);
    }

    OnRecyclerListener mListener = new OnRecyclerListener (){
        @Override
        public void onListener(int position, View view) {
            mSelectType = 1;
            mSelectPosition = position;
            // While the trailing placeholder exists, a tap on any cell opens the picker with room
            // for 7 - size images, since size counts the placeholder. For example, two images plus
            // the placeholder (size 3) allow four more, reaching six. Only a full list offers the
            // clear popup.
            if(mGoodsData.get(mGoodsData.size()-1)==null){
                int j = 6-mGoodsData.size()+1;
                ipresenter.onSelectImage(OppoIssueFragment.this,ll_layout,false,false,j,true,true);
            }else{
                popup = new CustomPopup(getActivity(), Arrays.asList("清除"), new View.OnClickListener() { @Override
                public void onClick(View v) {
                    popup.dismiss();
                } }, new CustomPopup.PopupItemListener() { @Override
                public void onClickItemListener(int position, String title) {
                    // Clearing goes through onResponse with the local key "1100", which removes
                    // the entry at mSelectPosition.
                    onResponse("1100",null);
                    popup.dismiss();
                } });
                popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
            }
        }
    };

    @OnClick({R.id.ll_address,R.id.iv_image,R.id.ll_back,R.id.tv_add_draft,R.id.tv_issue_submit,R.id.ll_issue_company,R.id.tv_industry,R.id.ll_issue_project,R.id.ll_project_type})
    public void onClick(View v){
        try {
            Bundle bundle = new Bundle();
            switch (v.getId()){
                // The industry result is recognised in onActivityResult by its resultCode (2000 or
                // 220), not by this request code.
                case R.id.tv_industry:
                    Intent intent = new Intent(getContext(), IndustryActivity.class);
                    intent.putExtra("single",true);
                    intent.putExtra("square",true);
                    startActivityForResult(intent,200);
                    break;
                case R.id.ll_back:
                    this.oppoOnBack();
                    break;
                case R.id.ll_address:
                    // The picker returns province, city and county beans; the labels and the
                    // fields sent by the getters are updated together.
                    CitySelectFragment instance = CitySelectFragment.getInstance();
                    instance.setDialogListener(new BaseDialogFragment.OnClickDloagListener() {
                        @Override
                        public void onClick (String key, Map<String,Object> value){
                            CityInfoBean countyBean = (CityInfoBean) value.get("county");
                            CityInfoBean cityBean = (CityInfoBean) value.get("city");
                            CityInfoBean provinceBean = (CityInfoBean) value.get("province");
                            tv_province.setText(provinceBean.getName());
                            tv_city.setText(cityBean.getName());
                            tv_district.setText(countyBean.getName());
                            project_province = provinceBean.getName();
                            project_city = cityBean.getName();
                            project_area = countyBean.getName();
                        }
                    });
                    instance.show(getFragmentManager(), CitySelectFragment.TAG);
                    break;
                case R.id.iv_image:
                    mSelectType = 0;
                    // Logo picker; mSelectType 0 routes the picked file to the logo path in
                    // onSelecImage and onUploadImage.
                    ipresenter.onSelectImageWH(this,ll_layout,true,true,1,false,true,1,1);
                    break;
                case R.id.tv_add_draft:
                    // Draft saving sets action "1", so on success onResponse leaves without the
                    // review dialog.
                    this.action = "1";
                    ipresenter.onCreateOppo();
                    break;
                case R.id.tv_issue_submit:
                    // The flag and the disabled view both block a second tap for 1000 ms; the
                    // re-enable runs whether or not the submission has finished.
                    if (isButtonClickable) {
                        isButtonClickable = false;
                        // 将按钮设置为灰色
                        v.setEnabled(false);
                        // 使用Handler延迟一定时间后重新启用按钮
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isButtonClickable = true;
                                v.setEnabled(true);
                            }
                        }, 1000); // 1000毫秒延迟时间
                        // Set before onCreateOppo, because the presenter reads it back through
                        // getAction.
                        this.action = "0";
                        ipresenter.onCreateOppo();
                    }
                    break;
                case R.id.ll_project_type:
                    this.onSelectProjectType();
                    break;
                // Both description editors share request code 1; the result's type extra (1
                // company, 2 project) tells them apart, and the current text goes in as details.
                case  R.id.ll_issue_company:
                    intent = new Intent(getContext(), WebEditActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("details",enterprise_introduce);
                    startActivityForResult(intent,1);
                    break;
                case R.id.ll_issue_project:
                    intent = new Intent(getContext(), WebEditActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("details",project_introduce);
                    startActivityForResult(intent,1);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Industry results are told apart by resultCode, while picker and editor results use
            // requestCode; a 2000 result returns early.
            if (resultCode == 2000){
                tv_industry.setText(data.getStringExtra("trade_name"));
                trade_id = data.getStringExtra("id");
                return;
            }
            // Request 201 is taken as the image picker's result for both logo and banner picks;
            // mSelectType decides which one.
            if (requestCode == 201) {
                List<LocalMedia> mSelect = PictureSelector.obtainMultipleResult(data);
                this.onSelecImage(mSelect);
            }
            if (resultCode == 220){
                List<IndustryBean> select = (List<IndustryBean>) data.getSerializableExtra("industry");
                // Only a single chosen industry is applied; any other count keeps the previous
                // selection.
                if (select.size()==1){
                    curIndustry = select.get(0);
                    trade_id = curIndustry.getId();
                    tv_industry.setText(curIndustry.getTrade_name());
                }
            }
            // data is checked because the editor may close without returning any.
            if(requestCode==1 && data!=null){
                int type = data.getIntExtra("type",0);
                if(type == 1){
                    enterprise_introduce = data.getStringExtra("details");
                }else if(type ==2){
                    project_introduce = data.getStringExtra("details");
                }

            }

        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String url, Map<String,Object> response) {
        // Dispatches by url: "1100" is a local key for clearing a banner image, and the others are
        // server endpoints.
        super.onResponse(url, response);
        if(url.equals("1100")){
            this.onDeleteImage();
        }else if (url.equals("api/upload")){
            this.onUploadImage(response);
        }else if (url.equals("api/promotionEdit")){
            this.dismissLoadding();
            // A submit shows a notice and leaves once it is dismissed; a draft save, including the
            // one started from oppoOnBack, leaves at once.
            if(this.action.equals("0")){
                this.onShowDialog("提示", "提交成功，等待审核", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                       commitOnBack();
                    }
                });
            }else if(this.action.equals("1")){
                this.commitOnBack();
            }
        }
        else if (url.equals("api/nicheInfo")){
           this.setData((Map<String, Object>) response.get("data"));
        }
    }

/**
 * A new opportunity returns through INTERFACE_BACK to MainFragment; an edited one uses onBack.
 */
public void commitOnBack() {
    if(status == 0){
        System.out.println("11111111111");
        mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
    }else if(status == 1){
        System.out.println("22222222222");
        this.onBack();
    }
}

    @Override
    public String getContact_phone() {
        return et_contact_phone.getText().toString().trim();
    }

    @Override
    public String getContact_name() {
        return et_contact_name.getText().toString().trim();
    }

    @Override
    public String getOppo_name() {
        return et_oppo_name.getText().toString().trim() ;
    }

    @Override
    public String getProjectprovince() {
        return project_province ;
    }

    @Override
    public String getProjectCity() {
        return project_city ;
    }

    @Override
    public String getProjectArea() {
        return project_area ;
    }

    @Override
    public String getTrade_Id() {
        return trade_id ;
    }

    /**
     * Values this form does not collect are reported to the presenter as null or empty.
     */
    @Override
    public String getCategoryId() {
        return null;
    }

    @Override
    public  String getCompany() {
        return "" ;
    }

    @Override
    public String getOppo_desc() {
        return et_oppo_describe.getText().toString().trim();
    }

    @Override
    public String getLogo() {
        return this.oppo_icon;
    }

    /**
     * Joins the id of each non-null banner entry with commas in list order, skipping the
     * placeholder; ids 5 and 8 followed by the placeholder give "5,8".
     */
    @Override
    public String getBanner() {

        String temp = "";
        for (Map<String, Object> item:mGoodsData){
            if (item!= null){
                if(TextUtils.isEmpty(temp))
                    temp = item.get("id") + "";
                else
                    temp = temp + "," + item.get("id");
            }
        }
        return temp;
    }

    @Override
    public String getChamner_id() {
        return chamber_id;
    }
    @Override
    public String getOppoDetails() {
        return enterprise_introduce;
    }

    @Override
    public String getProjectIntroduce() {
        return project_introduce;
    }

    @Override
    public String getContact_Address() {
        return et_contact_address.getText().toString().trim();
    }

    @Override
    public String getProjectType() {
        return projectType;
    }

    /**
     * Returns an empty string when the key is absent, so the presenter does not get null from
     * these two.
     */
    @Override
    public String getApplyId() {
        return getArguments().containsKey("id")?getArguments().getString("id"):"";
    }
    @Override
    public String getOppo_id() {
        return getArguments().containsKey("oppo_id")?getArguments().getString("oppo_id"):"";
    }
    @Override
    public List<String> getDelIds() {
        return null;
    }


    @Override
    public String getPromotionType() {
        // Promotion type is fixed at "1" for this form.
        return "1";
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_opportunity_issue;
    }

    @Override
    public String getOutTradeNo() {
        return this.out_trade_no;
    }

    @Override
    public List<Map<String, Object>> getSku() {
        return null;
    }

    /**
     * Replaces the whole form with a loaded record. mGoodsData is cleared first, so the initial
     * placeholder does not linger.
     */
    @Override
    public void setData(Map<String,Object> data) {
        try {
            mGoodsData.clear();
            et_oppo_name.setText("" + data.get("oppo_name"));
            et_oppo_describe.setText(""+data.get("oppo_describe"));
            et_contact_name.setText(""+data.get("contact_name"));
            et_contact_phone.setText(""+data.get("contact_phone"));
            et_contact_address.setText(""+data.get("contact_address"));
            project_introduce = ""+data.get("project_introduce");
            enterprise_introduce = ""+data.get("enterprise_introduce");
            project_province = ""+data.get("project_province");
            project_city = ""+data.get("project_city");
            project_area = ""+data.get("project_area");
            tv_province.setText(project_province);
            tv_city.setText(project_city);
            tv_district.setText(project_area);

            // industry_id is stored as trade_id, so a resubmit keeps the loaded industry.
            trade_id  = ""+data.get("industry_id");
            tv_industry.setText(""+data.get("trade_name"));
            // A project_type outside the list keeps the default 供应.
            for (Map<String, Object> item : projectTypeList) {
                if (item.get("type").equals("" + data.get("project_type"))) {
                    projectType = "" + item.get("type");
                    tv_project_type.setText("" + item.get("name"));
                }
            }

            // The logo map must be present; only when it has an id are oppo_icon and the preview
            // set.
            Map<String ,Object> logo = (Map<String, Object>) data.get("enterprise_logo");
            if(logo.containsKey("id")){
                oppo_icon = ""+logo.get("id");
                ImageLoad.onImage(getActivity(), iv_image, ""+logo.get("file_path"));
            }


            // Loaded banners are tagged type 2, while fresh picks get type 1; a placeholder is
            // added only below six, so four loaded images become five entries.
            List<Map<String, Object>> goods = (List<Map<String, Object>>) data.get("banner");
            for (Map item:goods) {
                item.put("type",2);
            }
            if(goods.size()<6)
            goods.add(null);
            mGoodsData.addAll(goods);
            // Relies on the adapter created in onInitPageView.
            mGoodsAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
            this.onShowDialog(e.getMessage());
        }
    }

    /**
     * The logo is previewed and uploaded at once. Banner picks are inserted into the list and
     * uploaded together in one call.
     */
    @Override
    public void onSelecImage(List<LocalMedia> select) {
        try {
            // An empty selection changes nothing.
            if(select.size()==0){
                return;
            }
            if(mSelectType==0){
                iv_image.setImageBitmap(ImageUtils.getBitmap(select.get(0).getCompressPath()));
                ipresenter.onUploadFileList(2, Arrays.asList(new File(select.get(0).getCompressPath())));

            }else if(mSelectType ==1){
                List<File> list = new ArrayList<>();
                int insertPosition = mSelectPosition;
                for (LocalMedia localMedia:select) {
                    list.add(new File(localMedia.getCompressPath()));
                    Map<String, Object> goodsImg = new HashMap<>();
                    goodsImg.put("file_path", localMedia.getCompressPath());
                    goodsImg.put("type", 1);
                    // Picked files are inserted in selection order from the tapped index, so a
                    // later pick lands after an earlier one. Picking A then B at position 2 leaves
                    // A at 2 and B at 3.
                    mGoodsData.add(insertPosition++, goodsImg);
                }
                // Restores or drops the placeholder after inserting. Two images plus the
                // placeholder with four picks at index 2 give seven entries ending in null, so the
                // null is removed, leaving six images.
                if (mGoodsData.get(mGoodsData.size() - 1)!=null) {
                    if(mGoodsData.size()<6){
                        mGoodsData.add(null);
                    }
                } else {
                    if(mGoodsData.size()>6)
                    mGoodsData.remove(mGoodsData.size() - 1);
                }
                mGoodsAdapter.notifyDataSetChanged();
                // Each entry keeps its compressed path in file_path, which onUploadImage matches
                // against the returned names.
                ipresenter.onUploadFileList(3, list);
            }

        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Acts only on banner entries, so with mSelectType 0 nothing happens. Removing one of six
     * images leaves five non-null entries, so a null is appended and the picker is reachable
     * again.
     */
    @Override
    public void onDeleteImage() {
        try {
            if (mSelectType == 1) {
                mGoodsData.remove(mSelectPosition);
                mGoodsAdapter.notifyItemRemoved(mSelectPosition);
                int j = mGoodsData.size();
                if(j==0){
                    mGoodsData.add(null);
                    mGoodsAdapter.notifyItemInserted(mGoodsData.size() - 1);
                }else if(j<6){
                    if(mGoodsData.get(j - 1)!=null){
                        mGoodsData.add(null);
                        mGoodsAdapter.notifyItemInserted(mGoodsData.size() - 1);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * With mSelectType 0, the logo takes each result's id in turn. With mSelectType 1, every
     * banner entry whose file_path ends with a returned name gets that result's id, which
     * getBanner later sends.
     */
    @Override
    public void onUploadImage(Map<String,Object> result) {
        try {
            List<Map<String ,Object>> temp = (List<Map<String, Object>>) result.get("data");
            for (Map item:temp) {
                String name = ""+item.get("name");
                if (mSelectType==0){
                    oppo_icon = "" + item.get("id");
                }else if (mSelectType==1){
                    for (Map map:mGoodsData){
                        if (map!=null){
                            if ((""+map.get("file_path")).endsWith(name)){
                                map.put("id",""+item.get("id"));
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Asks before leaving: the OK button saves as draft and leaves once the save response arrives,
     * while cancel leaves without saving. The callback's arguments are not used.
     */
    public void oppoOnBack(){
        CustomFeeDialog.Builder dialog = new CustomFeeDialog.Builder(getContext());
        dialog.setTitle("提示")
        .setOkBtn(new CustomFeeDialog.OnDialogResultLisenter() {
            @Override
            public void onResult(String alipayname, int count) {
                action="1";
                try {
                    ipresenter.onCreateOppo();
                } catch (Exception e) {
                    // A presenter failure here is shown in a dialog.
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        }).setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            arg0.dismiss();
            commitOnBack();

            }
        });
        CustomFeeDialog customFeeDialog = dialog.create();
        customFeeDialog.show();
    }
    /**
     * Shows a drop-down as wide as the row; a choice sets both the label and the code from the
     * chosen map.
     */
    private void onSelectProjectType() {

        List_Top_Popup popup = new List_Top_Popup(getActivity(), projectTypeList, ll_project_type.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map item) {
                popupWindow.dismiss();
                try {
                        tv_project_type.setText("" + item.get("name"));
                        projectType = "" + item.get("type");
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_project_type);
    }

}
