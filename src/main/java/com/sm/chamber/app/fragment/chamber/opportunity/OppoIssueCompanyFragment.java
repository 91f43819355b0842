/*
 * Drives a form for publishing or editing a company promotion. The form holds contact fields, a
 * logo, up to six banner images, an industry choice and two introductions that are edited in
 * WebEditActivity. initView reads the fragment arguments. When both "id" and "oppo_id" are present
 * it switches to edit mode (status 1) and asks the presenter to load the record, which comes back
 * through onResponse into setData. Picked images are uploaded at once, and onUploadImage writes
 * the returned ids into oppo_icon or the matching banner entries. The IssueOppoView getters return
 * the current form values, and action marks a draft ("1") or a submit ("0"). mSelectType and
 * mSelectPosition are set before a pick or delete and decide where the result lands.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.IndustryActivity;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.adapter.ImageSelectAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.IndustryBean;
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

public class OppoIssueCompanyFragment extends BaseFragment<IssueOppoView, ChamberPersenter<IssueOppoView>> implements IssueOppoView {

    public static final String TAG = OppoIssueCompanyFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.et_contact_address)
    EditText et_contact_address;
    @BindView(R.id.et_oppo_name)
    EditText et_oppo_name;
    @BindView(R.id.et_oppo_describe)
    EditText et_oppo_describe;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.rl_logo)
    RelativeLayout rl_logo;
    @BindView(R.id.rv_RecyclerView_goods)
    SwipeMenuRecyclerView rv_RecyclerView_goods;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.tv_industry)
    TextView tv_industry;
    /**
     * Kept in a field so the anonymous listeners built with it can dismiss it.
     */
    private CustomPopup popup;
    /**
     * Cleared for one second after a submit tap so repeat taps in that window do nothing.
     */
    private boolean isButtonClickable = true;

    private IndustryBean curIndustry;
    /**
     * Banner cells in display order. A null entry is the trailing add cell and is present only
     * while fewer than six images are held.
     */
    private List<Map<String, Object>> mGoodsData;
    private ImageSelectAdapter mGoodsAdapter;

    /**
     * Id of the uploaded or loaded logo. It stays empty until one arrives.
     */
    private String oppo_icon = "";
    private String chamber_id = "";
    private String trade_id = "";
    /**
     * "0" means submit and "1" means draft; onResponse checks it to choose between the
     * confirmation dialog and leaving at once.
     */
    private String action = "0";
    private String out_trade_no = "";
    private int back = 0;
    private List<IndustryBean> mSelectIndustry;

    /**
     * 0 for a new promotion and 1 when an existing one was loaded; commitOnBack uses it to pick
     * how to leave.
     */
    private int status = 0;

    /**
     * HTML-editor results; each is sent to WebEditActivity as the starting text and replaced by
     * what comes back.
     */
    private String enterprise_introduce = "";
    private String project_introduce = "";

    public static OppoIssueCompanyFragment getInstance() {
        return new OppoIssueCompanyFragment();
    }

    @Override
    protected ChamberPersenter<IssueOppoView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_opportunity_company;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("推广企业");

        mGoodsData = new ArrayList<>();
        mSelectIndustry = new ArrayList<>();

        // initView needs arguments; without a bundle this line throws out of initView.
        chamber_id = getArguments().getString("chamber_id");



        // Seeds the grid with the add cell alone, so the first tap opens the picker.
        mGoodsData.add(null);
        // Any message makes the handler build the grid, so this runs on a later turn of the
        // handler's looper rather than inside initView.
        handler.sendEmptyMessage(0);

        if (getArguments().containsKey("out_trade_no")) {
            out_trade_no = getArguments().getString("out_trade_no");
            System.out.println("订单编号"+out_trade_no);
        }
        // Edit mode needs both keys. A non-empty "id" wins, with flag "0"; otherwise a non-empty
        // "oppo_id" is loaded with flag "1".
        if (getArguments().containsKey("id") && getArguments().containsKey("oppo_id")){
            status = 1;
            String id = getArguments().getString("id");
            String oppo_id = getArguments().getString("oppo_id");
            if (!TextUtils.isEmpty(id)) {
                ipresenter.onLoadOppoInf(id,"0");
            } else if (!TextUtils.isEmpty(oppo_id)) {
                ipresenter.onLoadOppoInf(oppo_id,"1");
            }
        }


    }

    /**
     * Bound to the looper of the thread that builds the fragment; every message, whatever its
     * what, rebuilds the grid.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onInitPageView();
        }
    };

    /**
     * @desc 初始化视图
     */
    private void onInitPageView() {
        onInitRecyclerView_G(rv_RecyclerView_goods, 0, R.color.color_white, 3);
        // 动态设置宽高
        int imgSize = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 120)) / 3;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_logo.getLayoutParams();
        params.width = imgSize;
        params.height = imgSize;
        rl_logo.setLayoutParams(params);
        mGoodsAdapter = new ImageSelectAdapter(getActivity(), mGoodsData, imgSize, mListener);
        rv_RecyclerView_goods.setLongPressDragEnabled(true);
        rv_RecyclerView_goods.setOnItemMoveListener(new OnRecyclerViewMoveListener<ImageSelectAdapter>(mGoodsAdapter, mGoodsData, 1));
        rv_RecyclerView_goods.setAdapter(mGoodsAdapter);
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            mSelectType = 1;
            mSelectPosition = position;
            // A non-null last entry means six images and no add cell. Then any tap only offers the
            // clear action; otherwise any tap, even on an image, opens the picker.
            if (mGoodsData.get(mGoodsData.size() - 1) != null) {
                List<String> data = Arrays.asList("清除");
                popup = new CustomPopup(getActivity(), data, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                }, new CustomPopup.PopupItemListener() {
                    @Override
                    public void onClickItemListener(int position, String text) {
                        // Routed through onResponse with the local code "1100", which calls
                        // onDeleteImage for mSelectPosition.
                        onResponse("1100", null);
                        popup.dismiss();
                    }
                });
                popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                // The size includes the add cell, so the remaining allowance is 6 − size + 1. For
                // example, three images plus the add cell give size 4, allowing 3 more.
                ipresenter.onSelectImage(OppoIssueCompanyFragment.this, ll_layout, false, false, 6 - mGoodsData.size() + 1, true, true);
            }
        }
    };


    @OnClick({R.id.tv_add_draft, R.id.tv_issue_submit,R.id.tv_industry,R.id.ll_back
    ,R.id.iv_image,R.id.ll_company_company,R.id.ll_company_project})
    public void onClick(final View view) {
        try {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.iv_image:
                    mSelectType = 0;
                    // mSelectType 0 sends the picked file to the logo branch of onSelecImage and
                    // onUploadImage.
                    ipresenter.onSelectImageWH(this, ll_layout, true, true, 1, false, true, 1, 1);
                    break;
                case R.id.ll_back:
                    oppoOnBack();
                    break;
                case R.id.tv_add_draft:
                    action = "1";
                    ipresenter.onCreateOppo();
                    break;
                case R.id.tv_issue_submit:
                    //触发事件2次

                    if (isButtonClickable) {
                        isButtonClickable = false;
                        view.setEnabled(false); // 将按钮设置为不可点击状态
                        //执行逻辑代码
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 在1秒后重新设置标记，允许点击按钮
                                System.out.println("zoule");
                                isButtonClickable = true;
                                view.setEnabled(true);
                            }
                        }, 1000);
                        action = "0";
                        ipresenter.onCreateOppo();
                    }

                    break;
                case R.id.tv_industry:
                    Intent intent_industry = new Intent(getContext(), IndustryActivity.class);
                    intent_industry.putExtra("single", true);
                    intent_industry.putExtra("square", true);
                    // The industry result is read in onActivityResult by its result code (2000 or
                    // 220), not by request code 200.
                    startActivityForResult(intent_industry, 200);
                    break;
                case R.id.ll_company_company:
                    Intent intent_company_company = new Intent(getContext(), WebEditActivity.class);
                    intent_company_company.putExtra("type", 1);
                    intent_company_company.putExtra("details", enterprise_introduce);
                    // Both introduction editors use request code 1. The "type" extra, 1 for
                    // enterprise and 2 for project, tells the results apart in onActivityResult.
                    startActivityForResult(intent_company_company, 1);
                    break;
                case R.id.ll_company_project:
                    Intent intent_company_project = new Intent(getContext(), WebEditActivity.class);
                    intent_company_project.putExtra("type", 2);
                    intent_company_project.putExtra("details", project_introduce);
                    startActivityForResult(intent_company_project, 1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int i, Intent data) {
        super.onActivityResult(requestCode, i, data);
        try {
            // Result code 2000 carries a trade name and id and returns early, so none of the
            // checks below run for it.
            if (i == 2000) {
                tv_industry.setText(data.getStringExtra("trade_name"));
                trade_id = data.getStringExtra("id");
                return;
            }
            // Request code 201 carries picker results, which go to onSelecImage with the
            // mSelectType set before the pick.
            if (requestCode == 201) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                onSelecImage(selectList);
            }

            if (i == 220) {
                List<IndustryBean> mSelects = (List<IndustryBean>) data.getSerializableExtra("industry");
                // Only a single selection is applied; a list of any other size leaves the current
                // industry unchanged.
                if (mSelects.size() == 1) {
                    curIndustry = mSelects.get(0);
                    trade_id = curIndustry.getId();
                    tv_industry.setText(curIndustry.getTrade_name());
                }
            }

            // The editor result is stored by its "type" extra, and any other type is ignored.
            if (requestCode == 1 && data != null) {
                int type = data.getIntExtra("type", 0);
                if (type == 1) {
                    enterprise_introduce = data.getStringExtra("details");
                    System.out.println("企业介绍"+enterprise_introduce);
                } else if (type == 2) {
                    project_introduce = data.getStringExtra("details");
                    System.out.println("项目介绍"+project_introduce);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> response) {
        super.onResponse(api, response);
        // "1100" is not a server path; the clear popup uses it to trigger a delete.
        if (api.equals("1100")) {
            onDeleteImage();
        } else if (api.equals("api/upload")) {
            onUploadImage(response);
        } else if (api.equals("api/promotionEdit")) {
            dismissLoadding();
            // A submit shows a confirmation before leaving; a draft leaves at once.
            if (action.equals("0")) {
                onShowDialog("提示", "提交成功，等待审核", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        commitOnBack();
                    }
                });

            } else if (action.equals("1")) {
                commitOnBack();
            }
        } else if (api.equals("api/nicheInfo")) {
            setData((Map<String, Object>) response.get("data"));
        }
    }

    /**
     * New forms go back to MainFragment through the INTERFACE_BACK function; edit mode, status 1,
     * uses onBack.
     */
    public void commitOnBack() {
        if (status == 0) {
            System.out.println("11111111111");
            mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
        } else if (status == 1) {
            System.out.println("22222222222");
            onBack();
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
        return et_oppo_name.getText().toString().trim();
    }

    @Override
    public String getTrade_Id() {
        return trade_id;
    }

    @Override
    public String getOppo_desc() {
        return et_oppo_describe.getText().toString().trim();
    }

    @Override
    public String getLogo() {
        return oppo_icon;
    }

    /**
     * Joins the ids of the non-null entries in display order with commas. For example, ids 12 and
     * 15 give "12,15", and no images give "".
     */
    @Override
    public String getBanner() {
        String ids = "";
        for (Map<String, Object> item : mGoodsData) {
            if (item != null) {
                if (TextUtils.isEmpty(ids)) {
                    ids += item.get("id");
                } else {
                    ids += "," + item.get("id");
                }
            }
        }
        return ids;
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
    public String getApplyId() {
        // Empty when the form was opened without an "id" argument.
        return getArguments().containsKey("id") ? getArguments().getString("id") : "";
    }

    @Override
    public String getOppo_id() {
        return getArguments().containsKey("oppo_id") ? getArguments().getString("oppo_id") : "";
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getOutTradeNo() {
        return out_trade_no;
    }

    @Override
    public void setData(Map<String, Object> data) {
        try {
            mGoodsData.clear();

            et_oppo_name.setText("" + data.get("oppo_name"));
            et_oppo_describe.setText("" + data.get("oppo_describe"));

            et_contact_name.setText("" + data.get("contact_name"));
            et_contact_phone.setText("" + data.get("contact_phone"));
            et_contact_address.setText("" + data.get("contact_address"));

            project_introduce = "" + data.get("project_introduce");
            enterprise_introduce = "" + data.get("enterprise_introduce");

            trade_id = data.get("industry_id")+"";
            tv_industry.setText(data.get("trade_name")+"");


            Map<String, Object> logo = (Map<String, Object>) data.get("enterprise_logo");
            // The logo id and image are applied only when the logo map has an "id" key.
            if (logo.containsKey("id")) {
                oppo_icon = "" + logo.get("id");
                ImageLoad.onImage(getActivity(), iv_image, "" + logo.get("file_path"));
            }

            List<Map<String, Object>> banner = (List<Map<String, Object>>) data.get("banner");
            for (Map<String, Object> item : banner) {
                // Loaded banners are tagged type 2, while local picks in onSelecImage are tagged
                // type 1.
                item.put("type", 2);
            }
            // The add cell is appended only when fewer than six banners came back, keeping the
            // six-cell limit.
            if (banner.size() < 6) {
                banner.add(null);
            }
            mGoodsData.addAll(banner);

            mGoodsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * These overrides return fixed values for fields this company form does not collect; the
     * promotion type is always "2".
     */
    @Override
    public List<String> getDelIds() {
        return null;
    }

    @Override
    public String getPromotionType() {
        return "2";
    }

    @Override
    public String getCategoryId() {
        return null;
    }

    @Override
    public String getCompany() {
        return "";
    }

    @Override
    public String getProjectArea() {
        return null;
    }

    @Override
    public String getProjectCity() {
        return null;
    }

    @Override
    public String getProjectType() {
        return null;
    }

    @Override
    public String getProjectprovince() {
        return null;
    }

    @Override
    public List<Map<String, Object>> getSku() {
        return null;
    }

    /**
     * Which slot a pick or delete targets: 0 means the logo and 1 means a banner at
     * mSelectPosition, the tapped cell's index.
     */
    private int mSelectType = 0;
    private int mSelectPosition = 0;

    @Override
    public void onSelecImage(List<LocalMedia> list) {
        try {
            // An empty pick, such as a cancelled picker, changes nothing.
            if (list.size() == 0) {
                return;
            }
            if (mSelectType == 0) {
                // The logo is shown from the compressed local file right away, and its upload is
                // sent with type 2.
                Bitmap bitmap = ImageUtils.getBitmap(list.get(0).getCompressPath());
                iv_image.setImageBitmap(bitmap);
                ipresenter.onUploadFileList(2, Arrays.asList(new File(list.get(0).getCompressPath())));
            } else if (mSelectType == 1) {
                List<File> files = new ArrayList<>();
                int insertPosition = mSelectPosition;
                for (LocalMedia localMedia : list) {
                    files.add(new File(localMedia.getCompressPath()));
                    Map<String, Object> item = new HashMap<>();
                    item.put("file_path", localMedia.getCompressPath());
                    item.put("type", 1);
                    // Picks are inserted in selection order, so a multi-pick lands in order
                    // before the tapped cell.
                    mGoodsData.add(insertPosition++, item);
                }
                // Restores the add-cell rule. With no trailing null and fewer than six entries,
                // one is added; a trailing null with more than six entries is dropped. For
                // example, five images plus the add cell, with one pick inserted, give size 7, and
                // the null is removed, leaving six images.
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
                // All banner picks go in one upload with type 3, and their ids are matched back in
                // onUploadImage.
                ipresenter.onUploadFileList(3, files);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onDeleteImage() {
        try {
            if (mSelectType == 1) {
                int l = mGoodsData.size();
                mGoodsData.remove(mSelectPosition);
                mGoodsAdapter.notifyItemRemoved(mSelectPosition);
                l = mGoodsData.size();
                if (l == 0) {
                    mGoodsData.add(null);
                    mGoodsAdapter.notifyItemInserted(mGoodsData.size() - 1);
                } else {
                    if (l < 6 && mGoodsData.get(l - 1) != null) {
                        mGoodsData.add(null);
                        mGoodsAdapter.notifyItemInserted(mGoodsData.size() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onUploadImage(Map<String, Object> response) {
        try {
            // Each returned item carries the stored file name and its id.
            List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
            for (Map<String, Object> item : data) {
                String name = "" + item.get("name");
                if (mSelectType == 0) {
                    // For the logo, each returned item overwrites oppo_icon, so the last one is
                    // kept.
                    oppo_icon = "" + item.get("id");
                } else if (mSelectType == 1) {
                    for (Map<String, Object> goodsItem : mGoodsData) {
                        if (goodsItem != null) {
                            // Matches an uploaded file to its entry by the local path ending with
                            // the returned name, and every entry that matches gets that id.
                            if (("" + goodsItem.get("file_path")).endsWith(name)) {
                                goodsItem.put("id", "" + item.get("id"));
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
     * Asks before leaving. OK saves the form as a draft (action "1"), and the screen is then left
     * when the save response arrives; cancel leaves without saving.
     */
    public void oppoOnBack() {
        CustomFeeDialog.Builder builder = new CustomFeeDialog.Builder(getContext());
        builder.setTitle("提示")
                .setOkBtn(new CustomFeeDialog.OnDialogResultLisenter() {
                    @Override
                    public void onResult(String result, int code) {
                        action = "1";
                        try {
                            ipresenter.onCreateOppo();
                        } catch (Exception e) {
                           // onResult cannot throw checked exceptions, so the failure is shown
                           // in a dialog.
                           e.printStackTrace();
                           onShowDialog(e.getMessage());
                        }
                    }
                }).setCancelBtn(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                        commitOnBack();
                    }
                });
        builder.create().show();
    }
}
