/*
 * Lets a user create or edit a chamber news item with a title, a publisher, one of four fixed
 * categories, a cover image and HTML content. initView builds the category list and reads the
 * chamber_id argument. When an id argument is present, it switches to edit mode (status 1) and
 * asks the presenter for the existing item; the reply reaches onResponse and fills the form
 * through setData. A picked image is shown at once and uploaded, and onUploadImage later records
 * the server path, while content returns from WebEditActivity through onActivityResult. Submitting
 * calls create when id is empty and edit otherwise, and both replies show the server message
 * before going back.
 */
package com.sm.chamber.app.fragment.chamber.dynamic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.view.popup.List_c_Popup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.weight.CustomFeeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDynamicFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = AddDynamicFragment.class.getName();

    public static AddDynamicFragment getInstance() {
        return new AddDynamicFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_category_p)
    LinearLayout ll_category_p;
    @BindView(R.id.rl_logo)
    RelativeLayout rl_logo;

    @BindView(R.id.iv_image)
    ImageView iv_image;


    @BindView(R.id.tv_category_p)
    TextView tv_category_p;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_add_dynamic;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }


    @BindView(R.id.et_oppo_name)
    EditText et_oppo_name;
    @BindView(R.id.et_oppo_describe)
    EditText et_oppo_describe;
    private boolean isButtonClickable = true;
    /**
     * Server file path of the cover image, set by onUploadImage or setData and sent on submit and
     * preview.
     */
    private String oppo_icon = "";
    private String chamber_id = "";
    /**
     * Id of the item being edited; it stays empty for a new item, and that emptiness alone decides
     * create versus edit on submit.
     */
    private String id = "";
    private String action = "0";
    /**
     * Category id string from the fixed list ("1" to "4"), chosen in the popup or loaded by
     * setData; it stays empty until one is chosen.
     */
    private String CategoryId = "";
    /**
     * 0 for a new item, 1 once initView has found an id argument; commitOnBack branches on it.
     */
    private int status = 0;
    /**
     * HTML content exchanged with WebEditActivity and sent as content on submit and preview.
     */
    private String enterprise_introduce = "";
    private List<String> mDelIds = new ArrayList<>();
    private Map<String, Object> mCurChamber;
    private List<IndustryBean> mSelectIndustry;
    /**
     * Which image flow a picker or upload result belongs to: 0 for the single cover image, 1 for
     * the goods image list.
     */
    private int mSelectType = 0;
    /**
     * Insert or delete index into mGoodsData, used only by flow 1.
     */
    private int mSelectPosition = 0;
    private List<Map<String, Object>> mData;
    /**
     * Goods image slots; onSelecImage and onDeleteImage keep a trailing null entry while the list
     * is short.
     */
    private List<Map<String, Object>> mGoodsData;
    private List<Map<String, Object>> mCategoryPData;

    @Override
    protected void initView() throws Exception {
        ipresenter.onLoadGoodsCategory("");
        tv_title.setText("商会动态新增");
        // Four fixed categories with string ids "1" to "4". The list is built before getDynamic is
        // requested, so it already exists when setData looks up the loaded type's name.
        mCategoryPData = new ArrayList<>();
        Map<String, Object> mC0 = new HashMap<>();
        mC0.put("category_name", "热点");
        mC0.put("id", "1");
        Map<String, Object> mC1 = new HashMap<>();
        mC1.put("category_name", "活动");
        mC1.put("id", "2");
        Map<String, Object> mC2 = new HashMap<>();
        mC2.put("category_name", "政策");
        mC2.put("id", "3");
        Map<String, Object> mC3 = new HashMap<>();
        mC3.put("category_name", "党建");
        mC3.put("id", "4");
        mCategoryPData.add(mC0);
        mCategoryPData.add(mC1);
        mCategoryPData.add(mC2);
        mCategoryPData.add(mC3);

        // An id argument means edit mode: status becomes 1 and the existing item is fetched, with
        // the reply arriving in onResponse as api/chamber/getDynamic.
        if (getArguments().containsKey("id")) {
            status = 1;
            id = getArguments().getString("id");
            ipresenter.getDynamic(id);
        }

        chamber_id = getArguments().getString("chamber_id");
        // Sizing is posted through the handler rather than done inline, so onInitPageView runs
        // from the message queue after initView returns.
        handler.sendEmptyMessage(0);
        mData = new ArrayList<>();
    }

    private void onInitPageView() {
        // The cover box side is a third of the screen width minus 120 dp. For example, on a 1080
        // px screen where 120 dp is 360 px, the side is (1080 - 360) / 3 = 240 px. The cast
        // assumes rl_logo sits in a LinearLayout.
        int ImageHW = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 120)) / 3;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl_logo.getLayoutParams();
        lp.width = ImageHW;
        lp.height = ImageHW;
        rl_logo.setLayoutParams(lp);
    }

    /**
     * Ignores what the message holds; any message triggers the cover box sizing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onInitPageView();
        }
    };

    @OnClick({R.id.ll_back, R.id.iv_image, R.id.ll_category_p, R.id.ll_goods_project, R.id.tv_add_draft, R.id.tv_issue_submit})
    public void onClick(View V) {
        try {
            Bundle bundle = new Bundle();
            switch (V.getId()) {
                case R.id.ll_back:

                    onBack();

                    break;
                case R.id.iv_image:
                    mSelectType = 0;
                    // Setting mSelectType to 0 tells onSelecImage and onUploadImage that the
                    // result is the single cover; onActivityResult handles picker results under
                    // request code 201.
                    ipresenter.onSelectImageWH(this, ll_layout, true, true, 1, false, true, 1, 1);
                    break;
                case R.id.ll_category_p:
                    onSelectCategoryP();
                    break;
                case R.id.ll_goods_project:
                    // Opens the rich-text editor with the current content; request code 1 brings
                    // the edited HTML back through onActivityResult.
                    Intent intent = new Intent(getContext(), WebEditActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("details", enterprise_introduce);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.tv_add_draft:
                    // Preview passes the form without an id, so DynamicDetailsFragment takes its
                    // local preview branch instead of fetching from the server.
                    bundle.putString("title", et_oppo_name.getText().toString());
                    bundle.putString("create_time", "");
                    bundle.putString("publisher", et_oppo_describe.getText().toString());
                    bundle.putString("thumb", oppo_icon);
                    bundle.putString("content", enterprise_introduce);
                    onStartFragment(DynamicDetailsFragment.getInstance(),DynamicDetailsFragment.TAG,bundle);
                    break;
                case R.id.tv_issue_submit:
                    // An empty id means a new item; both the create and the edit reply end in a
                    // dialog that goes back on confirm.
                    if (id.equals("")) {
                        ipresenter.onCreateDynamic(getArguments().get("chamber_id") + "", et_oppo_name.getText().toString(), et_oppo_describe.getText().toString(), CategoryId, oppo_icon, enterprise_introduce);
                    } else {
                        ipresenter.onEditDynamic(id, getArguments().get("chamber_id") + "", et_oppo_name.getText().toString(), et_oppo_describe.getText().toString(), CategoryId, oppo_icon, enterprise_introduce);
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
            // PictureSelector turns the result intent into the chosen media list, which
            // onSelecImage handles according to the current mSelectType.
            if (requestCode == 201)
                onSelecImage(PictureSelector.obtainMultipleResult(data));
            //商会内容回传
            if (requestCode == 1 && (data != null)) {
                // Request 1 comes from the content editor; a null intent leaves the existing
                // content unchanged.
                enterprise_introduce = data.getStringExtra("details");

            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> result) {
        super.onResponse(api, result);
        // Dispatches on the API key string; keys not listed here get only the base class handling.
        if (api.equals("1100")) {
            onDeleteImage();
        } else if (api.equals("api/upload")) {
            onUploadImage(result);
        } else if (api.equals("api/chamber/addDynamic")) {
            onShowDialog("提示", result.get("msg") + "", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        } else if (api.equals("api/chamber/getDynamic")) {
            // This local map shadows the mData list field, which this branch leaves unchanged.
            Map<String, Object> mData = ((Map<String, Object>) result.get("data"));
            setData(mData);
        } else if (api.equals("api/chamber/editDynamic")) {
            onShowDialog("提示", result.get("msg") + "", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        }
    }


    /**
     * Leaves the page: a new item (status 0) asks the function manager to return to MainFragment,
     * while an edited item just pops back.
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

    /**
     * Fills the form from a server item. Each value is concatenated with "", so a missing key
     * shows as the text "null" instead of throwing. The category name is found by comparing ids as
     * strings, so a numeric type 2 still matches "2"; with no match the label keeps its previous
     * text.
     */
    public void setData(Map<String, Object> mData) {

        try {
            oppo_icon = mData.get("thumb") + "";
            et_oppo_name.setText(mData.get("title") + "");//标题
            et_oppo_describe.setText(mData.get("publisher") + "");//发布人
            enterprise_introduce = mData.get("content") + "";//详情
            CategoryId = mData.get("type") + "";//类型

            for (int i = 0; i < mCategoryPData.size(); i++) {
                if ((mCategoryPData.get(i).get("id") + "").equals("" + mData.get("type"))) {
                    tv_category_p.setText(mCategoryPData.get(i).get("category_name") + "");//类型名字
                }
            }
            // oppo_icon keeps the loaded server path, so resubmitting without picking a new image
            // sends the same cover back.
            ImageLoad.onImage(getActivity(), iv_image, mData.get("thumb") + "");

        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    public void onSelecImage(List<LocalMedia> mFiles) {
        try {
            // An empty selection does nothing.
            if (mFiles.size() == 0)
                return;
            if (mSelectType == 0) {
                // For the cover, the compressed file is shown at once and uploaded alone; its
                // server path arrives later in onUploadImage.
                iv_image.setImageBitmap(ImageUtils.getBitmap(mFiles.get(0).getCompressPath()));
                ((ChamberPersenter) ipresenter).onUploadFileList(2, Arrays.asList(new File(mFiles.get(0).getCompressPath())));
            } else if (mSelectType == 1) {
                // Each file is inserted at mSelectPosition, so later files push earlier ones right
                // and the batch ends up in reverse pick order. For example, [a, null] with
                // position 1 and picks x1, x2 becomes [a, x2, x1, null].
                List<File> mFileList = new ArrayList<>();
                for (LocalMedia item : mFiles) {
                    mFileList.add(new File(item.getCompressPath()));
                    Map<String, Object> mImage = new HashMap<>();
                    mImage.put("file_path", item.getCompressPath());
                    mImage.put("type", 1);
                    mGoodsData.add(mSelectPosition, mImage);
                }
                // Keeps the trailing add slot: append a null if the last entry is an image and
                // there are fewer than six entries, or drop the trailing null once the list has
                // grown past six.
                if (mGoodsData.get(mGoodsData.size() - 1) != null) {
                    if (mGoodsData.size() < 6)
                        mGoodsData.add(null);
                } else {
                    if (mGoodsData.size() > 6)
                        mGoodsData.remove(mGoodsData.size() - 1);
                }
                ((ChamberPersenter) ipresenter).onUploadFileList(3, mFileList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Runs on the "1100" key, and only the goods list flow removes anything. After removing the
     * slot at mSelectPosition, a trailing null is restored if the list is empty or is short and
     * ends with an image. For example, deleting index 0 from [a, b, null] leaves [b, null], while
     * deleting it from [a, b] gives [b, null].
     */
    public void onDeleteImage() {
        try {
            if (mSelectType == 1) {
                mGoodsData.remove(mSelectPosition);
                int mLength = mGoodsData.size();
                if (mLength == 0)
                    mGoodsData.add(null);
                else if (mLength < 6 && mGoodsData.get(mLength - 1) != null) {
                    mGoodsData.add(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Applies an upload reply whose data is a list of file maps. In the cover flow each entry
     * overwrites oppo_icon, so the last one wins. In the goods flow an item gets the server id
     * when its local path ends with the returned name.
     */
    public void onUploadImage(Map<String, Object> result) {
        try {
            String mImageType;
            for (Map fileMap : (List<Map>) result.get("data")) {
                mImageType = fileMap.get("name") + "";
                if (mSelectType == 0) {
                    oppo_icon = fileMap.get("file_path") + "";
                } else if (mSelectType == 1) {
                    for (Map goodsItem : mGoodsData) {
                        if (goodsItem != null && (goodsItem.get("file_path") + "").endsWith(mImageType))
                            goodsItem.put("id", fileMap.get("id") + "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    /**
     * Asks for confirmation before leaving. OK sets action to "1" and calls onCreateOppo,
     * rethrowing its checked exception as unchecked; cancel closes the dialog and leaves through
     * commitOnBack.
     */
    public void oppoOnBack() {
        new CustomFeeDialog.Builder(getContext())
                .setTitle("提示")
                .setOkBtn(new CustomFeeDialog.OnDialogResultLisenter() {
                    @Override
                    public void onResult(String text, int index) {
                        action = "1";

                        try {
                            ipresenter.onCreateOppo();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                    }
                })
                .setCancelBtn(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commitOnBack();
                    }
                }).create().show();
    }


    private void onSelectCategoryP() {
        // The popup drops below the category row at the row's width; choosing an entry updates
        // both the shown name and the CategoryId that submit sends.
        List_c_Popup mPopupWindow = new List_c_Popup(getActivity(), mCategoryPData, ll_category_p.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map itemData) {
                popupWindow.dismiss();
                try {
                    tv_category_p.setText(itemData.get("category_name") + "");
                    CategoryId = itemData.get("id") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        mPopupWindow.showAsDropDown(ll_category_p);
    }


}
