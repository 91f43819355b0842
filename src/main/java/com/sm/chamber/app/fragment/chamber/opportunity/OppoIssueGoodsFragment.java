/*
 * Screen for publishing or editing a promoted goods entry: it collects name, description, contact
 * data, a two-level category, a logo, up to six product images and a list of sku rows. It
 * implements IssueOppoView itself, so the presenter reads every value through the getters here
 * when onCreateOppo runs. initView requests the category tree and, in edit mode, the stored
 * record. Presenter replies come back through onResponse, keyed by API path, and setData then
 * fills the form. Picked images come in through onActivityResult and onSelecImage. They are shown
 * at once and uploaded, and the upload reply attaches server ids to them. mGoodsData keeps a
 * trailing null as the add cell while it holds fewer than six images. Submit and draft differ only
 * in the action value. After success, commitOnBack chooses the exit route from status.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.example.wsq.library.view.popup.List_c_Popup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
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

/**
 * 发布商机  发布商品界面
 */


public class OppoIssueGoodsFragment extends BaseFragment<IssueOppoView, ChamberPersenter<IssueOppoView>> implements IssueOppoView {
    /**
     * Cleared for one second after a submit tap, together with disabling the button, so a second
     * tap inside that window does nothing.
     */
    private boolean isButtonClickable = true; // 初始时按钮可点击
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_oppo_name)
    EditText et_oppo_name;
    @BindView(R.id.et_oppo_describe)
    EditText et_oppo_describe;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.rl_logo)
    RelativeLayout rl_logo;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.rv_RecyclerView_goods)
    SwipeMenuRecyclerView rv_RecyclerView_goods;
    public static final String TAG = OppoIssueGoodsFragment.class.getName();

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_category_p)
    TextView tv_category_p;
    @BindView(R.id.ll_category_p)
    LinearLayout ll_category_p;
    @BindView(R.id.tv_category_c)
    TextView tv_category_c;
    @BindView(R.id.ll_category_c)
    LinearLayout ll_category_c;

    @BindView(R.id.et_contact_address)
    EditText et_contact_address;


    private List<Map<String, Object>> mData;
    private MyAdapter mAdapter;

    //图片适配器
    private ImageSelectAdapter mGoodsAdapter;
    /**
     * Handles taps on cells of the product image grid. It is built in onInitPageView and passed to
     * the image adapter.
     */
    OnRecyclerListener mListener;

    //商品图片列表
    private List<Map<String, Object>> mGoodsData;

    /**
     * Sku rows, each a map holding sku_name and sku_price, plus change=true once the user edits a
     * value. getSku returns this same list, so what the row watchers write is what gets submitted.
     */
    private List<Map<String, Object>> mskuData;
    /**
     * Filled from the logo upload reply or from the enterprise_logo id in setData, and sent as the
     * logo.
     */
    private String oppo_icon = "";  //logo图片id
    private String chamber_id = ""; //商会id
    /**
     * Set from setData, from an activity result carrying id, or from the first selected industry.
     */
    private String trade_id = "";   //行业id
    //操作  0 提交   1保存草稿
    private String action = "0";

    //订单编号
    private String out_trade_no = "";

    /**
     * Second-level category id sent by getCategoryId. A new entry defaults it to the first child
     * of the first top-level category, and both category popups overwrite it.
     */
    private String CategoryId = "";//类别id
    private int back = 0;

    /**
     * 0 for a new entry and 1 for edit mode, which is set only when the arguments hold both id and
     * oppo_id. commitOnBack picks the exit route from it.
     */
    private int status = 0;
    //商品详情
    private String enterprise_introduce = "";

    private List<String> mDelIds = new ArrayList<>();

    //一级类别数据
    private List<Map<String, Object>> mCategoryPData;
    //二级类别数据
    private List<Map<String, Object>> mCategoryCData;

    /**
     * Held in a field so that the inline click handlers created with it can dismiss it.
     */
    private CustomPopup popup;
    //选择类型  0 logo    1 商品图片
    private int mSelectType = 0;

    /**
     * Grid index of the last tapped image cell. onSelecImage uses it as the insert point and
     * onDeleteImage as the index to remove.
     */
    private int mSelectPosition = 0;

    //传过来的
    private List<IndustryBean> mSelectIndustry;


    /**
     * The instance has no arguments, but initView reads getArguments() without a null check.
     * Callers must therefore attach a bundle, carrying at least chamber_id, before the fragment is
     * shown.
     */
    public static OppoIssueGoodsFragment getInstance() {
        OppoIssueGoodsFragment fragment = new OppoIssueGoodsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_opportunity_goods;
    }

    @Override
    protected ChamberPersenter<IssueOppoView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        //获取商品分类
        ipresenter.onLoadGoodsCategory("");
        tv_title.setText("推广商品");

        mGoodsData = new ArrayList<>();
        mSelectIndustry = new ArrayList<>();
        mCategoryPData = new ArrayList<>();
        mCategoryCData = new ArrayList<>();
        mskuData = new ArrayList<>();


        //编辑时加载详情，否则默认添加一条规格
        if (getArguments().containsKey("id") && getArguments().containsKey("oppo_id")) {
            // Both keys present means edit mode. A non-empty id is preferred over oppo_id, and the
            // second argument marks which of the two ids was passed.
            status = 1;
            String id = getArguments().getString("id");
            String oppo_id = getArguments().getString("oppo_id");
            if (!TextUtils.isEmpty(id)) {
                ipresenter.onLoadOppoInf(id, "0");
            }
            else if (!TextUtils.isEmpty(oppo_id)) {
                ipresenter.onLoadOppoInf(oppo_id, "1");
            }
        } else {
            // A new entry starts with one empty sku row, so the list shows a single editable row
            // with the add icon.
            onAddChamberFee();
        }

        chamber_id = getArguments().getString("chamber_id");
        // The null entry is the add cell, so an empty grid still shows something to tap.
        mGoodsData.add(null);
        // Defers onInitPageView to a later pass of this thread's message queue instead of running
        // it inside initView.
        handler.sendEmptyMessage(0);


        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView, 0.0f);
        mAdapter = new MyAdapter();
        rv_RecyclerView.setAdapter(mAdapter);

        // Optional argument; when it is absent, getOutTradeNo returns an empty string.
        if (getArguments().containsKey("out_trade_no")) {
            out_trade_no = getArguments().getString("out_trade_no");
            System.out.println("订单编号" + out_trade_no);
        }
    }

    /**
     * Every message, whatever its what value, runs onInitPageView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            onInitPageView();
        }
    };


    /**
     * Grid and logo cells share one size: (screen width − 120dp) / 3. For example, a 1080px screen
     * at density 3 gives 120dp = 360px, so each cell is (1080 − 360) / 3 = 240px.
     */
    private void onInitPageView() {
        //计算屏幕宽度
        onInitRecyclerView_G(rv_RecyclerView_goods, 0.0f, R.color.color_white, 3);
        int screenWidth = (int) ((ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 120)) / 3);
        //重新设置图片宽高

        LinearLayout.LayoutParams linearParamslogo = (LinearLayout.LayoutParams) rl_logo.getLayoutParams();//取控件rl_logo当前的布局参数
        linearParamslogo.width = screenWidth;// 宽高设为计算出的尺寸
        linearParamslogo.height = screenWidth;

        rl_logo.setLayoutParams(linearParamslogo);//使设置好的布局参数应用到控件rl_logo

        // A non-null last entry means the grid is full at six images with no add cell. In that
        // case any tap offers only "clear" for that image. Otherwise any tap, on an image or on
        // the add cell, opens the picker and inserts the picks at that position.
        mListener = (position, view) -> {
            if (mGoodsData.get(mGoodsData.size() - 1) != null) {
                mSelectType = 1;
                mSelectPosition = position;
                popup = new CustomPopup(getActivity(), Arrays.asList("清除"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                }, new CustomPopup.PopupItemListener() {
                    @Override
                    public void onClickItemListener(int pos, String title) {
                        // The internal path "1100" makes onResponse call onDeleteImage, which
                        // removes mSelectPosition from the grid.
                        onResponse("1100", null);
                        popup.dismiss();
                    }
                });
                popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                return;
            }
            mSelectType = 1;
            mSelectPosition = position;
            // Limits the picker so the grid cannot pass six images. For example, two images plus
            // the add cell give size 3, so 6 − 3 + 1 = 4 more may be picked.
            int num = (6 - mGoodsData.size()) + 1;
            ipresenter.onSelectImage(OppoIssueGoodsFragment.this, ll_layout, false, false, num, true, true);
        };
        mGoodsAdapter = new ImageSelectAdapter(getActivity(), mGoodsData, screenWidth, mListener);
        //设置可拖拽，可滑动
        rv_RecyclerView_goods.setLongPressDragEnabled(true);
        rv_RecyclerView_goods.setOnItemMoveListener(new OnRecyclerViewMoveListener<>(mGoodsAdapter, mGoodsData, 1));
        rv_RecyclerView_goods.setAdapter(mGoodsAdapter);
    }

    /**
     * Replies are routed by API path after the base class has handled them. "1100" is not a server
     * path; the clear popup above sends it.
     */
    @Override
    public void onResponse(String apiPath, Map<String, Object> response) {
        super.onResponse(apiPath, response);
        if (apiPath.equals("1100")) {
            onDeleteImage();
        } else if (apiPath.equals("api/upload")) {
            onUploadImage(response);
        } else if (apiPath.equals("api/promotionEdit")) {
            dismissLoadding();
            // action "0" (submit) shows a confirmation dialog before leaving, while "1" (draft)
            // leaves right away.
            if (action.equals("0")) {
                onShowDialog("提示", "提交成功，等待审核", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commitOnBack();
                    }
                });

            } else if (action.equals("1")) {
                commitOnBack();
            }
        } else if (apiPath.equals("api/nicheInfo")) {
            Map<String, Object> data = (Map<String, Object>) response.get("data");
            setData(data);
        } else if (apiPath.equals("api/getGoodsCategoryList")) {
            // Both option lists are replaced. The children of the first top-level category become
            // the second-level options, so the reply must hold at least one category with at least
            // one child.
            mCategoryPData.clear();
            mCategoryCData.clear();
            List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
            mCategoryPData.addAll(data);
            List<Map<String, Object>> children = (List<Map<String, Object>>) data.get(0).get("children");
            mCategoryCData.addAll(children);
            // Only an entry whose arguments lack an id key takes the first/first defaults. An edit
            // keeps the labels that setData wrote.
            if (!getArguments().containsKey("id")){
                tv_category_p.setText(data.get(0).get("category_name") + "");
                tv_category_c.setText(children.get(0).get("category_name") + "");
                CategoryId = children.get(0).get("id") + "";
            }
        }
    }



    //提交后的返回请求
    public void commitOnBack() {
        // A new entry returns through the functions manager to MainFragment's tag, while an edit
        // simply goes back.
        if (status == 0) {
            System.out.println("11111111111");
            mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
        } else if (status == 1) {
            System.out.println("22222222222");
            onBack();
        }
    }


    /**
     * Text getters trim their input, so a field holding only spaces reads as empty.
     */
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

    //商品图片id，逗号分隔
    @Override
    public String getBanner() {
        // Joins the ids of the non-null grid entries in grid order. For example, ids 11 and 12
        // give "11,12". Concatenation turns a missing id into the text null.
        String banner = "";
        for (Map<String, Object> item : mGoodsData) {
            if (item == null) {
                continue;
            }
            if (TextUtils.isEmpty(banner)) {
                banner = item.get("id") + "";
            } else {
                banner = banner + "," + item.get("id");
            }
        }
        return banner;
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
    public List<Map<String, Object>> getSku() {
        return mskuData;
    }

    @Override
    public List<String> getDelIds() {
        return mDelIds;
    }

    @Override
    public String getCategoryId() {
        return CategoryId;
    }

    @Override
    public String getContact_Address() {
        return et_contact_address.getText().toString().trim();
    }

    @Override
    public String getApplyId() {
        // Falls back to an empty string when the key is absent.
        String id = getArguments().containsKey("id") ? getArguments().getString("id") : "";
        return id;
    }

    @Override
    public String getOppo_id() {
        String id = getArguments().containsKey("oppo_id") ? getArguments().getString("oppo_id") : "";
        return id;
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
            //清空商品图片
            mGoodsData.clear();
            // Edit mode always carries the id argument, so this category reply refreshes the
            // option lists without overwriting the labels set below.
            ipresenter.onLoadGoodsCategory(data.get("id") + "");

            //名称
            et_oppo_name.setText(data.get("oppo_name") + "");

            //描述
            et_oppo_describe.setText(data.get("oppo_describe") + "");

            //联系人名字
            et_contact_name.setText(data.get("contact_name") + "");

            //联系人电话
            et_contact_phone.setText(data.get("contact_phone") + "");

            //联系地址
            et_contact_address.setText(data.get("contact_address") + "");

            //商品详情
            enterprise_introduce = data.get("goods_introduce") + "";
            CategoryId = data.get("category_id") + "";

            trade_id = data.get("industry_id") + "";
            // Concatenating with "" turns a missing key into the text null, so the fallbacks below
            // run only when the server sends an empty string.
            String p_name = data.get("one_trade_name") + "";
            String c_name = data.get("trade_name") + "";
            if (!"".equals(p_name)) {
                tv_category_p.setText(p_name);
            } else {
                // The fallbacks read the lists from an earlier category reply. If those lists are
                // still empty, get(0) throws, and the catch below shows the message.
                tv_category_p.setText(mCategoryPData.get(0).get("category_name") + "");
            }

            if (!"".equals(c_name)) {
                tv_category_c.setText(c_name);
            } else {
                tv_category_c.setText(mCategoryCData.get(0).get("category_name") + "");
                CategoryId = mCategoryCData.get(0).get("id") + "";
            }

            //企业logo
            Map<String, Object> logo = (Map<String, Object>) data.get("enterprise_logo");
            // The logo is replaced only when the record's logo map carries an id.
            if (logo.containsKey("id")) {
                oppo_icon = logo.get("id") + "";
                ImageLoad.onImage(getActivity(), iv_image, logo.get("file_path") + "");
            }

            //商品图片
            List<Map<String, Object>> banner = (List<Map<String, Object>>) data.get("banner");
            for (Map<String, Object> item : banner) {
                // type 2 marks images loaded from the server, while fresh picks get type 1.
                item.put("type", 2);
            }
            // Appends the add cell only while there is room. Exactly six server images leave the
            // grid full, with no add cell.
            if (banner.size() < 6) {
                banner.add(null);
            }
            mGoodsData.addAll(banner);

            List<Map<String, Object>> sku = (List<Map<String, Object>>) data.get("sku");
            mskuData.addAll(sku);
            // Ensures at least one sku row is shown even when the record has none.
            if (mskuData.size() == 0) {
                onAddChamberFee();
            }
            mAdapter.notifyDataSetChanged();
            mGoodsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @OnClick({R.id.iv_image, R.id.ll_back, R.id.tv_issue_submit, R.id.ll_category_c,
            R.id.tv_add_draft, R.id.ll_category_p, R.id.ll_goods_project})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.iv_image:
                    mSelectType = 0;
                    // mSelectType 0 makes the next picker result and its upload reply apply to the
                    // logo instead of the grid.
                    ipresenter.onSelectImageWH(this, ll_layout, true, true, 1, false, true, 1, 1);
                    break;
                case R.id.ll_back:
                    oppoOnBack();
                    break;
                case R.id.tv_issue_submit:
                    // The first tap disables the button and schedules its re-enable 1000ms later.
                    // Any tap inside that window returns before anything is submitted.
                    if (isButtonClickable) {
                        isButtonClickable = false;
                        // 更新Button状态为不可点击
                        view.setEnabled(false);
                        // 延时恢复，实现点击后的防抖功能
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isButtonClickable = true; // 重置按钮状态为可点击
                                view.setEnabled(true); // 更新Button可点击状态
                            }
                        }, 1000); // 这里设置了延时1秒
                    } else {
                        return;
                    }
                    action = "0";
                    ipresenter.onCreateOppo();
                    break;
                case R.id.tv_add_draft:
                    // The draft action uses the same presenter call without the one-second guard.
                    action = "1";
                    ipresenter.onCreateOppo();
                    break;
                //一级类别
                case R.id.ll_category_p:
                    onSelectCategoryP();
                    break;
                //二级类别
                case R.id.ll_category_c:
                    onSelectCategoryC();
                    break;
                case R.id.ll_goods_project:
                    Intent intent = new Intent(getContext(), WebEditActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("details",enterprise_introduce);
                    // Request code 1 brings the edited details back through onActivityResult.
                    startActivityForResult(intent, 1);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A result code of 2000 only takes trade_id from its id extra and skips every other
            // branch.
            if (resultCode == 2000) {
                trade_id = data.getStringExtra("id");
            } else {
                //选择图片
                if (requestCode == 201) {
                    List<LocalMedia> mSelectImages = PictureSelector.obtainMultipleResult(data);
                    //压缩后的地址
                    onSelecImage(mSelectImages);
                }

                //所属行业
                if (resultCode == 220) {
                    List<IndustryBean> temp = (List<IndustryBean>) data.getSerializableExtra("industry");
                    // Repeated selections append to the list, so trade_id stays on the first
                    // industry ever returned.
                    mSelectIndustry.addAll(temp);
                    if (mSelectIndustry.size() > 0) {
                        trade_id = mSelectIndustry.get(0).getId();
                    }
                }

                if (requestCode == 1) {
                    if (data != null) {
                        enterprise_introduce = data.getStringExtra("details");
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Members of IssueOppoView that this form does not collect return empty or null.
     * getPromotionType always returns "3".
     */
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
    public String getProjectIntroduce() {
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
    public String getPromotionType() {
        return "3";
    }

    @Override
    public void onSelecImage(List<LocalMedia> mSelectImages) {
        try {
            List<File> mFileList = new ArrayList<>();
            if (mSelectImages.size() == 0) {
                return;
            }
            if (mSelectType == 0) {
                // Shows the compressed logo at once, then uploads it with 2 as the first argument.
                // Grid pictures are uploaded with 3 instead.
                iv_image.setImageBitmap(ImageUtils.getBitmap(mSelectImages.get(0).getCompressPath()));
                ((ChamberPersenter) ipresenter).onUploadFileList(2, Arrays.asList(new File(mSelectImages.get(0).getCompressPath())));
            } else if (mSelectType == 1) {
                int insertPosition = mSelectPosition;
                for (LocalMedia image : mSelectImages) {
                    mFileList.add(new File(image.getCompressPath()));
                    Map<String, Object> map = new HashMap<>();
                    map.put("file_path", image.getCompressPath());
                    map.put("type", 1);
                    // Picks are inserted in selection order, so later picks end up after earlier
                    // ones. For example, picks A and B at position 2 leave A at 2 and B at 3.
                    mGoodsData.add(insertPosition++, map);
                }
                //不足6张时末尾保留添加占位，超过6张时移除占位
                if (mGoodsData.get(mGoodsData.size() - 1) != null) {
                    if (mGoodsData.size() < 6) {
                        mGoodsData.add(null);
                    }
                } else {
                    // Removes the add cell once the grid exceeds six. For example, five images
                    // plus the add cell, with one pick at index 5, give seven entries; dropping
                    // the trailing null leaves six images.
                    if (mGoodsData.size() > 6) {
                        mGoodsData.remove(mGoodsData.size() - 1);
                    }
                }
                mGoodsAdapter.notifyDataSetChanged();
                ((ChamberPersenter) ipresenter).onUploadFileList(3, mFileList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Removes the tapped entry and restores the add cell when needed. For example, deleting from a
     * full grid of six leaves five images with a non-null last entry, so a null is appended and
     * the size is six again.
     */
    @Override
    public void onDeleteImage() {
        try {
            if (mSelectType == 1) {
                mGoodsData.remove(mSelectPosition);
                mGoodsAdapter.notifyItemRemoved(mSelectPosition);
                //删除后不足6张且末尾没有占位时，补回添加占位
                if (mGoodsData.size() == 0) {
                    mGoodsData.add(null);
                    mGoodsAdapter.notifyItemInserted(mGoodsData.size() - 1);
                } else if (mGoodsData.size() < 6) {
                    if (mGoodsData.get(mGoodsData.size() - 1) != null) {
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

    /**
     * Gives each grid entry its server id by matching the reply's name against the end of the
     * entry's local file_path. For a logo upload, oppo_icon takes the id of the last map in the
     * reply.
     */
    @Override
    public void onUploadImage(Map<String, Object> response) {
        try {
            List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
            for (Map<String, Object> map : data) {
                String img_name = map.get("name") + "";
                if (mSelectType == 0) {
                    oppo_icon = map.get("id") + "";
                } else if (mSelectType == 1) {
                    // Every non-null entry is checked, including server-loaded ones whose
                    // file_path comes from the record, so matching rests only on the file-name
                    // suffix.
                    for (Map<String, Object> item : mGoodsData) {
                        if (item == null) {
                            continue;
                        }
                        String file_path = item.get("file_path") + "";
                        if (file_path.endsWith(img_name)) {
                            item.put("id", map.get("id") + "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    //返回时弹出提示框
    public void oppoOnBack() {
        CustomFeeDialog.Builder builder = new CustomFeeDialog.Builder(getContext());
        builder.setTitle("提示")
                .setOkBtn(new CustomFeeDialog.OnDialogResultLisenter() {
                    @Override
                    public void onResult(String text, int type) {
                        action = "1";
                        try {
                            ipresenter.onCreateOppo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onShowDialog(e.getMessage());
                        }
                    }
                })
                .setCancelBtn(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commitOnBack();
                    }
                });
        builder.create().show();
    }


    /**
     * Shows one row per mskuData entry and has no data of its own.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //加载布局
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sku_setting, parent, false);
            //创建ViewHolder
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            // Only the last row shows the add icon. With three rows, only position 2 shows it.
            if (position == mskuData.size() - 1) {
                holder.iv_add.setVisibility(View.VISIBLE);
            } else {
                holder.iv_add.setVisibility(View.GONE);
            }
            // setText fires the watchers, but their equality check keeps this from setting the
            // change flag.
            holder.et_input_day.setText(mskuData.get(position).get("sku_name") + "");
            holder.et_day_money.setText(mskuData.get(position).get("sku_price") + "");
        }

        @Override
        public int getItemCount() {
            return mskuData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.et_input_day)
            EditText et_input_day;
            @BindView(R.id.et_day_money)
            EditText et_day_money;
            @BindView(R.id.iv_add)
            ImageView iv_add;
            @BindView(R.id.iv_delete)
            ImageView iv_delete;

            /**
             * Watchers are added once per holder and look up the row by getAdapterPosition, so a
             * recycled holder writes to whichever row it currently shows.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                //绑定控件
                ButterKnife.bind(this, itemView);
                et_input_day.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the trimmed text and sets change only when it differs from the
                        // stored value.
                        if (!(mskuData.get(getAdapterPosition()).get("sku_name") + "").equals(s.toString().trim())) {
                            mskuData.get(getAdapterPosition()).put("sku_name", s.toString().trim());
                            mskuData.get(getAdapterPosition()).put("change", true);
                        }
                    }
                });
                //商品价格
                et_day_money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!(mskuData.get(getAdapterPosition()).get("sku_price") + "").equals(s.toString().trim())) {
                            mskuData.get(getAdapterPosition()).put("sku_price", s.toString().trim());
                            mskuData.get(getAdapterPosition()).put("change", true);
                        }
                    }
                });
            }

            @OnClick({R.id.iv_add, R.id.iv_delete})
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        // A full refresh moves the add icon to the new last row.
                        onAddChamberFee();
                        MyAdapter.this.notifyDataSetChanged();
                        break;
                    case R.id.iv_delete:
                        if (mskuData.size() == 0) {
                            return;
                        }
                        // Row 0 cannot be deleted, which keeps at least one row once there is one.
                        if (getAdapterPosition() == 0) {
                            return;
                        }
                        mskuData.remove(getAdapterPosition());
                        MyAdapter.this.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * Appends an empty row with no change flag. Callers refresh the adapter themselves, or call
     * this before the adapter exists.
     */
    private void onAddChamberFee() {
        Map<String, Object> map = new HashMap();
        map.put("sku_name", "");
        map.put("sku_price", "");
        mskuData.add(map);
    }


    /**
     * 选择一级类别
     */
    private void onSelectCategoryP() {
        // Choosing a top-level category replaces the second-level options with its children and
        // resets the label and CategoryId to the first child.
        List_c_Popup pop = new List_c_Popup(getActivity(), mCategoryPData, ll_category_p.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int pos, Map item) {
                popupWindow.dismiss();
                try {
                    tv_category_p.setText(item.get("category_name") + "");
                    List<Map<String, Object>> children = (List<Map<String, Object>>) item.get("children");
                    tv_category_c.setText(children.get(0).get("category_name") + "");
                    CategoryId = children.get(0).get("id") + "";
                    mCategoryCData.clear();
                    mCategoryCData.addAll(children);

                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        pop.showAsDropDown(ll_category_p);
    }

    /**
     * 选择二级类别
     */
    private void onSelectCategoryC() {
        // Changes only the label and CategoryId; the top-level choice and the option list stay as
        // they are.
        List_c_Popup pop = new List_c_Popup(getActivity(), mCategoryCData, ll_category_c.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int pos, Map item) {
                popupWindow.dismiss();
                try {
                    tv_category_c.setText(item.get("category_name") + "");
                    CategoryId = item.get("id") + "";

                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        pop.showAsDropDown(ll_category_c);
    }

}
