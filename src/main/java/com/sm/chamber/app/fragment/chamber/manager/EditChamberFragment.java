/*
 * Lets a user fill in a chamber's details: province, city, district, description, industries and
 * logo. initView reads the serialized chamber map from the arguments and asks the presenter for
 * the detail record, and onResponse fills the screen when the "api/chamberinfo" reply arrives.
 * Picking a logo shows the chosen image and uploads it, and the "api/upload" reply stores the
 * returned id in logo_img. Picking industries goes through IndustryActivity, whose result replaces
 * mCurIndustry. Save sends the chamber id, the trimmed description, logo_img and both industry
 * lists, and the "api/editchamber" reply shows a confirmation that leads back.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.IndustryActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class EditChamberFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = EditChamberFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name;
    @BindView(R.id.et_description)
    EditText et_description;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_chamner_industry)
    TextView tv_chamner_industry;
    @BindViews({R.id.tv_provice, R.id.tv_city, R.id.tv_district})
    TextView[] tv_area;
    /**
     * Argument map that must hold "name" and "chamber_id"; both are read with + "", so a missing
     * key shows or sends the text "null".
     */
    private Map<String, Object> curChamber;
    /**
     * Stays empty until the industry picker returns a result, so an empty list here means the user
     * has not picked yet.
     */
    private List<IndustryBean> mCurIndustry = new ArrayList<>();//当前选中的行业信息
    /**
     * Filled from the detail reply and used to seed the picker and as the existing set on save.
     */
    private List<IndustryBean> mAlreadyExist = new ArrayList<>();//当前已经存在的行业信息
    /**
     * Stays "" until an upload reply arrives, so saving without a new image sends an empty id.
     */
    private String logo_img = "";//上传的logo图片

    public static EditChamberFragment getInstance() {
        return new EditChamberFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("完善商会信息");
        // getArguments() must carry a "chamber" map; otherwise the next line throws, and the
        // failure leaves initView.
        curChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        tv_chamber_name.setText(curChamber.get("name") + "");
        //获取商会详情
        ipresenter.onLoadChamberDetails(curChamber.get("chamber_id") + "");

    }

    @OnClick({R.id.ll_back, R.id.tv_chamner_industry, R.id.tv_save, R.id.iv_image})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.iv_image:
                    // Starts image selection through the presenter; onActivityResult treats
                    // request code 201 as the picked image.
                    ipresenter.onSelectImageWH(this, ll_layout, true, false, 1, false, true, 1, 1);
                    break;
                case R.id.tv_chamner_industry:
                    Intent intent = new Intent(getContext(), IndustryActivity.class);
                    intent.putExtra("single", false);
                    // Before any pick the picker starts from mAlreadyExist, and afterwards from
                    // the last pick, so reopening it keeps the user's choice; the cast selects the
                    // Serializable putExtra overload.
                    intent.putExtra("selectData", (Serializable) (mCurIndustry.size() == 0 ? mAlreadyExist : mCurIndustry));
                    intent.putExtra("max_count", -1);
                    // The reply is recognised in onActivityResult by result code 220, not by this
                    // request code.
                    startActivityForResult(intent, 200);
                    break;
                case R.id.tv_save:
                    //保存数据
                    ipresenter.onEditChamberInf(curChamber.get("chamber_id") + "", et_description.getText().toString().trim(), logo_img, mAlreadyExist, mCurIndustry);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image result: preview the first picked item and upload its compressed file.
        if (requestCode == 201) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection returns before upload, so logo_img keeps its earlier value.
            if (selectList.size() == 0) return;
            iv_image.setImageBitmap(ImageUtils.getBitmap(selectList.get(0).getCompressPath()));
            //上传图片
            try {
                // Only one file is sent; the "api/upload" branch of onResponse turns the reply
                // into logo_img.
                ipresenter.onUploadFileList(6, Arrays.asList(new File(selectList.get(0).getCompressPath())));
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
        //选择行业类型回调
        if (resultCode == 220) {
            // Expects data with an "industry" extra holding a list of IndustryBean.
            List<IndustryBean> res = (List<IndustryBean>) data.getSerializableExtra("industry");
            // The old selection is replaced, not extended, before the label is redrawn.
            mCurIndustry.clear();
            mCurIndustry.addAll(res);
            onSetIndustry(res);
        }
    }

    /**
     * Joins trade names, each followed by "、": names A and B give "A、B、", and an empty list gives
     * "", which clears the label.
     */
    private void onSetIndustry(List<IndustryBean> data) {
        String text = "";
        for (IndustryBean bean : data) {
            text += (bean.getTrade_name() + "、");
        }
        tv_chamner_industry.setText(text);
    }

    /**
     * 功能：实现数据回调方法
     *
     * @param data：后台传回的数据
     */
    @Override
    public void onResponse(String api, Map<String, Object> data) {
        // The base class sees every reply first; the branches below then switch on the api path.
        super.onResponse(api, data);
        if (api.equals("api/upload")) {
            // The reply's "data" is a list of maps; the loop leaves the id of the last entry,
            // which is the single uploaded file here.
            List<Map<String, Object>> pic = (List<Map<String, Object>>) data.get("data");
            for (Map<String, Object> map : pic) {
                logo_img = map.get("id") + "";
            }
        } else if (api.equals("api/chamberinfo")) {
            //获取商会详情
            Map<String, Object> map = (Map<String, Object>) data.get("data");
            //更新商会信息
            tv_area[0].setText(map.get("province") + "");
            // tv_area follows the province, city, district order set by the binding.
            tv_area[1].setText(map.get("city") + "");
            tv_area[2].setText(map.get("district") + "");
            et_description.setText(map.get("description") + "");
            // Each entry becomes an IndustryBean with id, trade_name and parent_id as strings and
            // is appended to mAlreadyExist.
            List<Map<String, Object>> industry = (List<Map<String, Object>>) map.get("industry");
            for (Map<String, Object> inv : industry) {
                IndustryBean bean = new IndustryBean();
                bean.setId(inv.get("id") + "");
                bean.setTrade_name(inv.get("trade_name") + "");
                bean.setParent_id(inv.get("parent_id") + "");
                mAlreadyExist.add(bean);
            }
            onSetIndustry(mAlreadyExist);
            // The remote logo is loaded only when logo_img is a non-empty string; otherwise the
            // view keeps its layout image.
            if (!TextUtils.isEmpty((String) map.get("logo_img"))) {
                //加载网络图片
                ImageLoad.onImage(getContext(), iv_image, (String) map.get("logo_img"));
            }
        } else if (api.equals("api/editchamber")) {
            //修改成功
            onShowDialog("提示", "编辑成功", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is dismissed before going back so it does not outlive the
                    // fragment.
                    dialog.dismiss();
                    onBack();
                }
            });
        }
    }

    /**
     * 功能：获取布局文件
     *
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_edit;
    }
}
