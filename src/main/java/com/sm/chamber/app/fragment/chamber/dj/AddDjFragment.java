/*
 * Form for creating or editing a party-building news item with a title, a publisher, a square
 * thumbnail and content text. initView reads the fragment arguments; when an "id" argument is
 * present it asks the presenter for the existing item, and setData fills the form from that
 * response. A picked thumbnail arrives in onActivityResult under request code 201; onSelecImage
 * shows it and uploads it, and onUploadImage stores the returned server path in oppo_icon. Content
 * text is edited in WebEditActivity under request code 1. Submit calls add when id is empty and
 * edit otherwise, and either success response shows a dialog that closes the form.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增-编辑党建动态
 */
public class AddDjFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rl_logo)
    RelativeLayout rl_logo;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.et_oppo_name)
    EditText et_oppo_name;
    @BindView(R.id.et_oppo_describe)
    EditText et_oppo_describe;

    public static final String TAG = AddDjFragment.class.getName();
    private boolean isButtonClickable = true;
    private List<IndustryBean> mSelectIndustry;
    private List<Map<String, Object>> mGoodsData;
    /**
     * Thumbnail path sent on submit and in the preview; it is filled by the upload response or, in
     * edit mode, by the loaded item's "thumb" value.
     */
    private String oppo_icon = "";
    private List<Map<String, Object>> mData;
    private Map<String, Object> mCurChamber;
    private String chamber_id = "";
    /**
     * Empty means create mode; a non-empty value makes submit call editPartyDynamic with this id.
     */
    private String id = "";
    private String action = "0";
    private String CategoryId = "";
    private int status = 0;
    /**
     * Content text returned from WebEditActivity under the "details" key; it is also passed back
     * to that activity as the starting text.
     */
    private String enterprise_introduce = "";

    private List<String> mDelIds = new ArrayList<>();
    /**
     * 0 routes selection and upload results to the thumbnail, 1 to the mGoodsData list; it is read
     * by onSelecImage, onDeleteImage and onUploadImage.
     */
    private int mSelectType = 0;
    private int mSelectPosition = 0;

    public static AddDjFragment getInstance() {
        return new AddDjFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_add_dj;
    }

    @Override
    protected void initView() throws Exception {
        ipresenter.onLoadGoodsCategory("");
        tv_title.setText("" + getArguments().get("title"));
        // An "id" argument switches to edit mode: the stored id changes what submit calls, and the
        // getPartyDynamic response fills the form through setData.
        if (getArguments().containsKey("id")) {
            status = 1;
            id = getArguments().getString("id");
            ipresenter.getPartyDynamic(id);
        }
        chamber_id = getArguments().getString("chamber_id");
        // Posting a message defers sizing the logo box to a later turn of the message loop, after
        // initView has returned.
        handler.sendEmptyMessage(0);
        mData = new ArrayList<>();
    }

    /**
     * Bound to the looper of the thread that creates the fragment; every message resizes the logo
     * box, whatever its what value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onInitPageView();
        }
    };

    private void onInitPageView() {
        // Three equal squares fit into the width left after a 120dp margin; if dp2px gives 360 px,
        // a 1080 px wide screen yields (1080 - 360) / 3 = 240 px per side.
        int image_sapce = DensityUtil.dp2px(getActivity(), 120);
        int image_width = (ScreenUtils.getScreenWidth(getActivity()) - image_sapce) / 3;
        // The cast requires rl_logo's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_logo.getLayoutParams();
        params.width = image_width;
        params.height = image_width;
        rl_logo.setLayoutParams(params);
    }

    @OnClick({R.id.tv_issue_submit, R.id.ll_goods_project, R.id.ll_back, R.id.iv_image, R.id.tv_add_draft})
    public void onClick(View v) {
        try {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.iv_image:// logo
                    // Set before opening the selector so the selection result and the later upload
                    // response are both treated as the thumbnail.
                    mSelectType = 0;
                    ipresenter.onSelectImageWH(this, ll_layout, true, true, 1, false, true, 1, 1);
                    break;
                case R.id.ll_goods_project:
                    // Opens the content editor seeded with the current text; the edited text comes
                    // back in onActivityResult under request code 1.
                    Intent intent3 = new Intent(getContext(), WebEditActivity.class);
                    intent3.putExtra("type", 1);
                    intent3.putExtra("details", enterprise_introduce);
                    startActivityForResult(intent3, 1);
                    break;
                case R.id.tv_add_draft:
                    // Preview only: packs the unsaved form values into a bundle with type "0" and
                    // opens the detail screen, without contacting the server.
                    bundle.putString("title", et_oppo_name.getText().toString());
                    bundle.putString("create_time", "");
                    bundle.putString("publisher", et_oppo_describe.getText().toString());
                    bundle.putString("thumb", oppo_icon);
                    bundle.putString("content", enterprise_introduce);
                    bundle.putString("type", "0");
                    onStartFragment(ChamberDJDetailsFragment.getInstance(), ChamberDJDetailsFragment.TAG, bundle);
                    break;
                case R.id.tv_issue_submit:
                    // The thumbnail sent is whatever oppo_icon holds at click time, as set by the
                    // upload response or by setData.
                    if (id.equals("")) {
                        ipresenter.addPartyDynamic("" + getArguments().get("chamber_id"),
                                et_oppo_name.getText().toString(), et_oppo_describe.getText().toString(),
                                "" + getArguments().get("type"), oppo_icon, enterprise_introduce);
                    } else {
                        ipresenter.editPartyDynamic("" + getArguments().get("chamber_id"),
                                et_oppo_name.getText().toString(), et_oppo_describe.getText().toString(),
                                id, oppo_icon, enterprise_introduce);
                    }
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
        try {
            // The two request codes are checked independently; the content result is applied only
            // when data is non-null, otherwise the current content stays.
            if (requestCode == 201) {// 选择图片回执
                onSelecImage(PictureSelector.obtainMultipleResult(data));
            }
            if (requestCode == 1 && data != null) {// 商家介绍
                enterprise_introduce = data.getStringExtra("details");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * 请求完成
     *
     * @param action 接口地址
     * @param map    返回集
     */
    @Override
    public void onResponse(String action, Map<String, Object> map) {
        super.onResponse(action, map);
        // Routes each response by its action string; actions not listed here get only the base
        // class handling.
        if (action.equals("1100")) {
            onDeleteImage();
        } else if (action.equals("api/upload")) {
            onUploadImage(map);
        } else if(action.equals("api/chamber/addPartyDynamic")){
            // Shows the server's msg, and confirming closes the form; the edit response below
            // behaves the same way.
            onShowDialog("提示", "" + map.get("msg"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        } else if(action.equals("api/chamber/getPartyDynamic")){
            setData((Map<String, Object>) map.get("data"));
        } else if(action.equals("api/chamber/editPartyDynamic")){
            onShowDialog("提示", "" + map.get("msg"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        }
    }

    /**
     * Concatenating with "" turns a missing key into the text "null" rather than throwing; the
     * thumbnail value is both stored for submit and loaded into the image view.
     */
    public void setData(Map<String, Object> map){
        try {
            oppo_icon = "" + map.get("thumb");
            et_oppo_name.setText("" + map.get("title"));
            et_oppo_describe.setText("" + map.get("publisher"));
            enterprise_introduce = "" + map.get("content");
            ImageLoad.onImage(getActivity(), iv_image, "" + map.get("thumb"));
        } catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }

    /**
     * 选择图片回执
     *
     * @param list 图片数据
     */
    public void onSelecImage(List<LocalMedia> list) {
        try {
            // An empty selection returns without changing the image or starting an upload.
            if (list.size() == 0) {
                return;
            }
            if (mSelectType == 0) {// logo
                // The compressed local file is shown at once and uploaded as a one-element list
                // with first argument 2; the server path arrives later in the api/upload response.
                iv_image.setImageBitmap(ImageUtils.getBitmap(list.get(0).getCompressPath()));
                ((ChamberPersenter) ipresenter).onUploadFileList(2, Arrays.asList(new File[]{new File(list.get(0).getCompressPath())}));
            } else if (mSelectType == 1) { // 商品
                // Each picked file becomes a map holding its local path and type 1, inserted at
                // mSelectPosition; inserting at the same index reverses the picked order, so
                // picking A then B at position 0 gives B, A.
                List<File> fileList = new ArrayList<>();
                for (LocalMedia localMedia : list) {
                    fileList.add(new File(localMedia.getCompressPath()));
                    Map<String, Object> map = new HashMap<>();
                    map.put("file_path", localMedia.getCompressPath());
                    map.put("type", 1);
                    mGoodsData.add(mSelectPosition, map);
                }
                // A trailing null stands for an empty slot: it is added while there are fewer than
                // 6 entries, and dropped once the list grows past 6; for example, 4 images plus
                // null with 2 more added gives 7 entries, so the null is removed, leaving 6.
                if (mGoodsData.get(mGoodsData.size() - 1) != null) {
                    if (mGoodsData.size() < 6) {
                        mGoodsData.add(null);
                    }
                } else {
                    if (mGoodsData.size() > 6) {
                        mGoodsData.remove(mGoodsData.size() - 1);
                    }
                }
                ((ChamberPersenter) ipresenter).onUploadFileList(3, fileList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * 删除图片回执
     */
    public void onDeleteImage() {
        try {
            // In mode 1 the entry at mSelectPosition is removed and the list is topped up with a
            // null slot: an emptied list becomes [null], and 6 images minus one becomes 5 images
            // plus null.
            if (mSelectType == 1) {
                mGoodsData.remove(mSelectPosition);
                int size = mGoodsData.size();
                if (size == 0) {
                    mGoodsData.add(null);
                } else {
                    if (size < 6) {
                        if (mGoodsData.get(size - 1) != null) {
                            mGoodsData.add(null);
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
     * 上传图片回执
     *
     * @param map
     */
    public void onUploadImage(Map<String, Object> map) {
        try {
            // The response's "data" is a list of uploaded files, each read here for its name,
            // file_path and id.
            List<Map<String, Object>> files = (List<Map<String, Object>>) map.get("data");
            for (Map<String, Object> m : files) {
                String name = "" + m.get("name");
                // In thumbnail mode each entry overwrites oppo_icon in turn, so the last file's
                // path wins.
                if (mSelectType == 0) {
                    oppo_icon = "" + m.get("file_path");
                } else if (mSelectType == 1) {
                    // In list mode, server entries are matched to local entries whose path ends
                    // with the server name, and the server id is stored on each match; null slots
                    // are skipped.
                    for (Map<String, Object> object : mGoodsData) {
                        if (object != null && ("" + object.get("file_path")).endsWith(name)) {
                            object.put("id", "" + m.get("id"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }
}
