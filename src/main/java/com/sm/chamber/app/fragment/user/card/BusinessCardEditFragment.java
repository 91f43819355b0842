/*
 * Runs the screen for editing a business card. It asks the presenter for the card and for the
 * background choices, fills the form, and lets the user change text, section titles, background,
 * avatar, QR code, video and two image grids before submitting. Replies arrive in onResponse,
 * which dispatches on the URL string. Picking media is a two-step flow that shares mSelectType,
 * plus mSelectPosition for the grids: a click sets the type, the picker result shows and uploads
 * the file, and onUploadImage stores the returned path wherever that same mSelectType points. The
 * product and honor lists keep a trailing null as the add slot only while they hold fewer than six
 * images.
 */
package com.sm.chamber.app.fragment.user.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.tools.DividerGridItemDecoration;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.CardHonnerSelectAdapter;
import com.sm.chamber.app.adapter.CardImageSelectAdapter;
import com.sm.chamber.app.adapter.SelectBackgroundAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.OnRecyclerViewMoveListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.tools.UriUtils;
import com.sm.chamber.app.view.CardView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑名片
 */
public class BusinessCardEditFragment extends BaseFragment<CardView, ChamberPersenter<CardView>> implements CardView {
    public static final String TAG = BusinessCardEditFragment.class.getName();
    @BindView(R.id.tv_card_bgk)
    ImageView tv_card_bgk;
    @BindView(R.id.tv_addCard_bgk)
    TextView tv_addCard_bgk;
    @BindView(R.id.rc_product)
    SwipeMenuRecyclerView rc_product;
    @BindView(R.id.rc_honor)
    SwipeMenuRecyclerView rc_honor;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_qcode)
    ImageView tv_qcode;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_userName)
    EditText et_userName;

    @BindView(R.id.et_duty)
    EditText et_duty;
    @BindView(R.id.et_companyName)
    EditText et_companyName;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_web_name)
    EditText et_web_name;
    @BindView(R.id.et_web_link)
    EditText et_web_link;
    @BindView(R.id.et_person_description_title)
    EditText et_person_description_title;
    @BindView(R.id.et_individual_resume)
    EditText et_individual_resume;
    @BindView(R.id.et_firm_product_images_title)
    EditText et_firm_product_images_title;
    @BindView(R.id.et_company_description_title)
    EditText et_company_description_title;
    @BindView(R.id.et_firm_server_idea_title)
    EditText et_firm_server_idea_title;
    @BindView(R.id.et_firm_honor_images_title)
    EditText et_firm_honor_images_title;
    @BindView(R.id.et_company_profile)
    EditText et_company_profile;
    @BindView(R.id.et_firm_video_title)
    EditText et_firm_video_title;
    @BindView(R.id.et_idea)
    EditText et_idea;

    @BindView(R.id.ll_person_show)
    LinearLayout ll_person_show;
    @BindView(R.id.ll_product_show)
    LinearLayout ll_product_show;
    @BindView(R.id.ll_company_show)
    LinearLayout ll_company_show;
    @BindView(R.id.ll_video_show)
    LinearLayout ll_video_show;
    @BindView(R.id.ll_idea_show)
    LinearLayout ll_idea_show;
    @BindView(R.id.ll_honor_show)
    LinearLayout ll_honor_show;
    @BindView(R.id.ll_person_edit)
    LinearLayout ll_person_edit;
    @BindView(R.id.ll_product_edit)
    LinearLayout ll_product_edit;
    @BindView(R.id.ll_company_edit)
    LinearLayout ll_company_edit;
    @BindView(R.id.ll_video_edit)
    LinearLayout ll_video_edit;
    @BindView(R.id.ll_idea_edit)
    LinearLayout ll_idea_edit;
    @BindView(R.id.ll_honor_edit)
    LinearLayout ll_honor_edit;

    @BindView(R.id.tv_person_save)
    TextView tv_person_save;
    @BindView(R.id.tv_product_save)
    TextView tv_product_save;
    @BindView(R.id.tv_company_save)
    TextView tv_company_save;
    @BindView(R.id.tv_video_save)
    TextView tv_video_save;
    @BindView(R.id.tv_company_idea_save)
    TextView tv_company_idea_save;
    @BindView(R.id.tv_honner_save)
    TextView tv_honner_save;
    @BindView(R.id.tv_go_square)
    TextView tv_go_square;
    @BindView(R.id.iv_go_square)
    ImageView iv_go_square;

    @BindView(R.id.tv_person_description_title)
    TextView tv_person_description_title;
    @BindView(R.id.tv_firm_product_images_title)
    TextView tv_firm_product_images_title;
    @BindView(R.id.tv_firm_description_title)
    TextView tv_firm_description_title;
    @BindView(R.id.tv_firm_video_title)
    TextView tv_firm_video_title;
    @BindView(R.id.tv_idea_title)
    TextView tv_idea_title;
    @BindView(R.id.tv_firm_honor_images_title)
    TextView tv_firm_honor_images_title;

    @BindView(R.id.tv_person_description_title_edit)
    TextView tv_person_description_title_edit;
    @BindView(R.id.tv_firm_product_images_title_edit)
    TextView tv_firm_product_images_title_edit;
    @BindView(R.id.tv_firm_description_title_edit)
    TextView tv_firm_description_title_edit;
    @BindView(R.id.tv_firm_video_title_edit)
    TextView tv_firm_video_title_edit;
    @BindView(R.id.tv_idea_title_edit)
    TextView tv_idea_title_edit;
    @BindView(R.id.tv_honor_title_edit)
    TextView tv_honor_title_edit;

    @BindView(R.id.ll_dz)
    LinearLayout ll_dz;
    @BindView(R.id.ll_comapny_type)
    LinearLayout ll_comapny_type;
    @BindView(R.id.ll_video_type)
    LinearLayout ll_video_type;
    @BindView(R.id.ll_product_type)
    LinearLayout ll_product_type;
    @BindView(R.id.ll_idea_card)
    LinearLayout ll_idea_card;
    @BindView(R.id.ll_honner_card)
    LinearLayout ll_honner_card;
    @BindView(R.id.ll_other_card)
    LinearLayout ll_other_card;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Paths for the background, QR code, avatar and video. setData fills them from the card info
     * reply, and onUploadImage replaces one of them when mSelectType names it. The getters return
     * them as they are.
     */
    String top_Url = "";
    String qRCode = "";
    String headUrl = "";
    String videoUrl = "";
    String bkgimageUrl = "";
    String productUrl = "";
    @BindView(R.id.ll_v_bar)
    LinearLayout ll_v_bar;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    /**
     * Kept in a field so the anonymous listeners can dismiss the video delete menu they belong to.
     */
    CustomPopup customPopup;
    /**
     * The card info reply. The background popup is opened only once this is set, because it reads
     * template_id from it.
     */
    Map<String, Object> data;

    /**
     * Says which target the current pick and upload belong to: 0 background, 1 QR code, 2 product
     * grid, 3 honor grid, 4 avatar, 5 video. It must still hold the same value when the upload
     * reply reaches onUploadImage.
     */
    private int mSelectType = 0;
    /**
     * Grid index of the last tapped item. New images are inserted here, and onDeleteImage removes
     * the item here.
     */
    private int mSelectPosition = 0;
    /**
     * Honor grid entries: maps with file_path and type, possibly followed by a null that the
     * adapter shows as the add slot.
     */
    private List<Map<String, Object>> honnerData;
    private CardHonnerSelectAdapter mHonnerAdapter;
    private CardImageSelectAdapter mGoodsAdapter;
    /**
     * Product grid entries, with the same layout and null add-slot rule as honnerData.
     */
    private List<Map<String, Object>> productData;
    /**
     * Background choices appended from the background images reply and handed to the background
     * popup.
     */
    List<Map<String, Object>> bgkData;
    /**
     * Clear menu for a grid item, held in a field so its own listeners can dismiss it.
     */
    private CustomPopup popup;

    /**
     * 荣誉图片点击：选择图片或清除图片
     */
    OnRecyclerListener mListener1 = new OnRecyclerListener() {
        @Override
        public void onListener(int i, View view) {
            mSelectType = 3;
            mSelectPosition = i;
            // The picker opens when the add slot itself is tapped; the clear menu appears
            // otherwise.
            if (honnerData.get(i) == null) {
                // The count passed is six minus the images already present. With three images plus
                // the add slot, the size is 4, so s = 6 - 4 + 1 = 3.
                int s = 6 - honnerData.size() + 1;
                ipresenter.onSelectImageWH(BusinessCardEditFragment.this, ll_layout, true, false, s, true, true, 4, 3);
            } else {
                popup = new CustomPopup(getActivity(), Arrays.asList(new String[]{"清除"}), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                    }
                }, new CustomPopup.PopupItemListener() {
                    @Override
                    public void onClickItemListener(int i, String s) {
                        // The clear menu routes through onResponse with the pseudo-URL "1100",
                        // which calls onDeleteImage using the mSelectType and mSelectPosition set
                        // when the item was tapped.
                        onResponse("1100", null);
                        popup.dismiss();
                    }
                });
                popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        }
    };

    /**
     * Product grid tap handler. It works like the honor handler but sets mSelectType to 2 and
     * passes 3, 4 instead of 4, 3 as the last two picker arguments.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int i, View view) {
            mSelectType = 2;
            mSelectPosition = i;
            if (productData.get(i) == null) {
                // Same remaining-slot count as the honor grid: six minus the number of images.
                int s = 6 - productData.size() + 1;
                ipresenter.onSelectImageWH(BusinessCardEditFragment.this, ll_layout, true, false, s, true, true, 3, 4);
            } else {
                popup = new CustomPopup(getActivity(), Arrays.asList(new String[]{"清除"}), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                    }
                }, new CustomPopup.PopupItemListener() {
                    @Override
                    public void onClickItemListener(int i, String s) {
                        onResponse("1100", null);
                        popup.dismiss();
                    }
                });
                popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        }
    };

    /**
     * initView reads "id" and "type" from getArguments(), so a bundle with those keys must be set
     * on this instance before it is shown.
     */
    public static BusinessCardEditFragment getInstance() {
        return new BusinessCardEditFragment();
    }


    @Override
    protected ChamberPersenter<CardView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_edit_card;
    }


    @Override
    protected void initView() throws Exception {
        // Each grid list starts with a lone null, so an empty grid still shows the add slot before
        // the card reply arrives.
        bgkData = new ArrayList<>();
        productData = new ArrayList<>();
        productData.add(null);
        honnerData = new ArrayList<>();
        honnerData.add(null);
        tv_title.setText("编辑名片信息");
        tv_go_square.setVisibility(View.GONE);
        iv_go_square.setVisibility(View.VISIBLE);
        ll_v_bar.setVisibility(View.GONE);
        // Both requests answer later through onResponse, which fills bgkData and calls setData.
        ipresenter.getCardBackgroundImages();
        ipresenter.getCardDetails(getArguments().get("id") + "");
        // Concatenation turns a missing key into the text "null", which matches neither branch, so
        // every section stays visible.
        String type = getArguments().get("type") + "";

        // Type "1" hides the video, product, idea and honor sections. Type "3" hides those and
        // also ll_dz, ll_other_card and ll_comapny_type.
        if (type.equals("1")) {
            ll_video_type.setVisibility(View.GONE);
            ll_product_type.setVisibility(View.GONE);
            ll_idea_card.setVisibility(View.GONE);
            ll_honner_card.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            ll_video_type.setVisibility(View.GONE);
            ll_product_type.setVisibility(View.GONE);
            ll_idea_card.setVisibility(View.GONE);
            ll_honner_card.setVisibility(View.GONE);
            ll_dz.setVisibility(View.GONE);
            ll_other_card.setVisibility(View.GONE);
            ll_comapny_type.setVisibility(View.GONE);
        }

        onInitRecyclerView_G(rc_product, 10, R.color.color_white, 2);
        // Item width is half of the screen width less 120 dp. For example, on a 1080 px screen
        // where 120 dp is 360 px, each item is (1080 - 360) / 2 = 360 px.
        int mWdith = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 60 * 2)) / 2;
        mGoodsAdapter = new CardImageSelectAdapter(getActivity(), productData, mWdith, mListener);
        rc_product.setLongPressDragEnabled(true);
        // Long-press drag reorders the items in productData itself, so getProductUrl reports them
        // in the dragged order.
        rc_product.setOnItemMoveListener(new OnRecyclerViewMoveListener<>(mGoodsAdapter, productData, 1));
        rc_product.setAdapter(mGoodsAdapter);
        onInitRecyclerView_G(rc_honor, 10, R.color.color_white, 2);
        mHonnerAdapter = new CardHonnerSelectAdapter(getActivity(), honnerData, mWdith, mListener1);
        rc_honor.setLongPressDragEnabled(true);
        rc_honor.setOnItemMoveListener(new OnRecyclerViewMoveListener<>(mHonnerAdapter, honnerData, 1));
        rc_honor.setAdapter(mHonnerAdapter);
    }


    /**
     * One handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.iv_go_square, R.id.tv_submit_card, R.id.tv_company_save, R.id.tv_person_save, R.id.tv_honor_title_edit, R.id.tv_idea_title_edit, R.id.tv_firm_video_title_edit, R.id.tv_firm_description_title_edit, R.id.tv_person_description_title_edit, R.id.tv_firm_product_images_title_edit, R.id.tv_product_save, R.id.tv_video_save, R.id.tv_company_idea_save, R.id.tv_honner_save, R.id.tv_addCard_bgk, R.id.tv_select_video, R.id.tv_add_head_icon, R.id.tv_add_weacht_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_go_square:
                onBack();
                break;
            case R.id.tv_addCard_bgk:
                //背景图
                if (data == null) {
                    break;
                }
                try {
                    // Needs the card info reply to have set data; with a non-numeric
                    // template_id, the failure is rethrown unchecked.
                    onSetBackgroundView(bgkData, ll_layout, Integer.parseInt(data.get("template_id") + ""));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case R.id.tv_select_video:
                System.out.println(videoUrl);
                // Set before either branch so that an upload started from the video picker is
                // routed to videoUrl in onUploadImage.
                mSelectType = 5;
                if (TextUtils.isEmpty(videoUrl)) {
                    // 选择视频
                    Intent intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // Request code 100 is matched in onActivityResult, which reads the chosen
                    // video.
                    startActivityForResult(intent, 100);
                } else {
                    // When a video is already set, the tap offers deletion instead. After deletion
                    // videoUrl is empty, so the next tap opens the picker.
                    onDelevideo();
                }

                break;
            case R.id.tv_firm_description_title_edit:
                editTitle(ll_company_show, ll_company_edit);
                break;
            case R.id.tv_honor_title_edit:
                editTitle(ll_honor_show, ll_honor_edit);
                break;
            case R.id.tv_firm_video_title_edit:
                editTitle(ll_video_show, ll_video_edit);
                break;
            case R.id.tv_idea_title_edit:
                editTitle(ll_idea_show, ll_idea_edit);
                break;
            case R.id.tv_person_description_title_edit:
                editTitle(ll_person_show, ll_person_edit);
                break;
            case R.id.tv_firm_product_images_title_edit:
                editTitle(ll_product_show, ll_product_edit);
                break;
            case R.id.tv_person_save:
                saveTitle(ll_person_show, ll_person_edit, tv_person_description_title, et_person_description_title);
                break;
            case R.id.tv_company_save:
                saveTitle(ll_company_show, ll_company_edit, tv_firm_description_title, et_company_description_title);
                break;
            case R.id.tv_product_save:
                saveTitle(ll_product_show, ll_product_edit, tv_firm_product_images_title, et_firm_product_images_title);
                break;
            case R.id.tv_video_save:
                saveTitle(ll_video_show, ll_video_edit, tv_firm_video_title, et_firm_video_title);
                break;
            case R.id.tv_company_idea_save:
                saveTitle(ll_idea_show, ll_idea_edit, tv_idea_title, et_firm_server_idea_title);
                break;
            case R.id.tv_honner_save:
                saveTitle(ll_honor_show, ll_honor_edit, tv_firm_honor_images_title, et_firm_honor_images_title);
                break;
            case R.id.tv_add_head_icon:
                mSelectType = 4;
                // Avatar and QR code both use a single-image pick with 1, 1 as the last two picker
                // arguments. Only mSelectType tells their results apart.
                setbgk(1, 1);
                break;
            case R.id.tv_add_weacht_icon:
                mSelectType = 1;
                setbgk(1, 1);
                break;
            case R.id.tv_submit_card:
                try {
                    // Sends the card id from the arguments. The form values are available to the
                    // presenter through the CardView getters below.
                    ipresenter.getCardEdit("" + getArguments().get("id"));
                } catch (Exception e) {
                    // The message is shown to the user before the exception is rethrown unchecked.
                    onShowDialog(e.getMessage());
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    /**
     * Swaps a section title row to its editing row.
     */
    public void editTitle(View ll_show, View ll_edit) {
        ll_show.setVisibility(View.GONE);
        ll_edit.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the edit text into the shown title. The title getters read the TextView, so a title
     * typed but not saved here is not what they return.
     */
    public void saveTitle(View ll_show, View ll_edit, TextView tv, TextView et) {
        ll_show.setVisibility(View.VISIBLE);
        ll_edit.setVisibility(View.GONE);
        tv.setText(et.getText().toString());

    }

    @Override
    public void onResponse(String url, Map<String, Object> params) {
        super.onResponse(url, params);
        // The list sits under data.data. addAll appends, so a second reply would add duplicates
        // rather than replace the list.
        if (url.equals("api/getCardBackgroundImages")) {
            Map<String, Object> dt = (Map<String, Object>) params.get("data");
            List<Map<String, Object>> list = (List<Map<String, Object>>) dt.get("data");
            bgkData.addAll(list);
        } else if (url.equals("api/card/info")) {
            // Kept for the background popup, then used to fill the form.
            data = (Map<String, Object>) params.get("data");
            setData(data);
        } else if (url.equals("api/upload")) {
            onUploadImage(params);
        } else if (url.equals("1100")) {
            // Clear request from a grid menu.
            onDeleteImage();
        } else if (url.equals("api/card/edit")) {
            // A successful edit returns to the screen tagged BusinessCardFragment.TAG.
            mFunctionsManage.invokeFunction(INTERFACE_BACK, BusinessCardFragment.TAG);
        }
    }

    /**
     * Shows the background chooser at the bottom of ll_layout. Tapping an item previews it at
     * once. Submit switches to picking a custom image instead. image_name is the card's current
     * template_id, passed to the adapter.
     */
    public void onSetBackgroundView(List<Map<String, Object>> mListResource, LinearLayout ll_layout, int image_name) throws Exception {
        //创建布局视图与控制器
        final int[] isSendAction = {0};
        final String[] filePath = {"0"};
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_selector_background, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView rv = (RecyclerView) popupView.findViewById(R.id.rv_RecyclerView);
        TextView tv_submit = (TextView) popupView.findViewById(R.id.tv_submit);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        final int[] selectedId = new int[1];
        // image_name is handed to the adapter unchanged.
        SelectBackgroundAdapter mAdapter = new SelectBackgroundAdapter(getActivity(), mListResource, image_name, new OnRecyclerListener() {
            @Override
            public void onListener(int i, View view) {
                isSendAction[0] = 0;
                Map<String, Object> data = mListResource.get(i);
                LogUtils.d("背景资源： " + data.toString());
                // A non-numeric id makes parseInt throw inside the click handler.
                selectedId[0] = Integer.parseInt(data.get("id") + "");
                // Previewing sets top_Url right away, so getTopUrl returns the chosen image even
                // if the popup is closed without submitting.
                top_Url = data.get("image") + "";
                ImageLoad.onImage(getActivity(), tv_card_bgk, top_Url);
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag must be set before dismiss(), which runs the dismiss listener.
                // Otherwise bkgimageUrl would be copied from top_Url as for a plain close.
                isSendAction[0] = 1;
                popupWindow.dismiss();
                // mSelectType 0 routes the picked image and its upload to the background, using 5,
                // 3 as the last two picker arguments.
                mSelectType = 0;
                setbgk(5, 3);
            }
        });
        rv.setAdapter(mAdapter);
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.shape_default_stroke);
        // The window gets a background drawable together with focusability, so a touch outside or
        // the back key can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), bitmap));
        //设置特性并显示
        popupWindow.setFocusable(true);
        // A close without submit records the previewed background in bkgimageUrl.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isSendAction[0] == 0) {
                    bkgimageUrl = top_Url;

                }
            }
        });
        popupWindow.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    /**
     * Opens the image picker for one item. i and i2 are passed through as its last two arguments:
     * 1, 1 for avatar and QR code, 5, 3 for the background.
     */
    public void setbgk(int i, int i2) {
        ipresenter.onSelectImageWH(BusinessCardEditFragment.this, ll_layout, true, true, 1, false, true, i, i2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            onSelecImage(images);
        } else if (requestCode == 100 && data != null) {
            // 选择视频
            Uri uri = data.getData();

            // UriUtils turns the content Uri into a file path, which both the frame grab and the
            // upload need.
            String filePath = UriUtils.getPath(getActivity(), uri);

            File file = new File(filePath);
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(file.getAbsolutePath());
            // With no time given, getFrameAtTime returns a representative frame, used as the video
            // box background.
            Bitmap bitmap = mmr.getFrameAtTime();
            BitmapDrawable bkg = new BitmapDrawable(bitmap);
            ll_video.setBackground(bkg);

            // The duration metadata is in milliseconds, as text.
            String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("ddd", "duration==" + time);
            int times = Integer.parseInt(time);
            HashMap<String, Object> params = new HashMap<>();
            // 300000 ms is five minutes. A longer video is refused with a toast and nothing is
            // uploaded.
            if (times > 300000) {
                ToastUtils.onToast("视频时长已超过5分钟，请重新选择");
                return;
            }

            try {
                // The upload reply lands in onUploadImage with mSelectType 5, set when the button
                // was tapped.
                ipresenter.onUploadFileList(9, Arrays.asList(new File(filePath)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles images returned by the picker. The single-image targets (0, 4, 1) show the first
     * file and upload it with code 2. The grid targets (2, 3) insert every file and upload them
     * all with code 3. An empty result does nothing. Any exception is shown in a dialog.
     */
    public void onSelecImage(List<LocalMedia> selectImages) {
        try {
            if (selectImages.size() == 0) {
                return;
            }
            // Only the first picked image is used for background, avatar and QR code. Its
            // compressed path is both shown and uploaded.
            if (mSelectType == 0) {
                //背景图
                tv_card_bgk.setImageBitmap(ImageUtils.getBitmap(selectImages.get(0).getCompressPath()));
                ipresenter.onUploadFileList(2, Arrays.asList(new File(selectImages.get(0).getCompressPath())));
            } else if (mSelectType == 4) {
                iv_head.setImageBitmap(ImageUtils.getBitmap(selectImages.get(0).getCompressPath()));
                ipresenter.onUploadFileList(2, Arrays.asList(new File(selectImages.get(0).getCompressPath())));
            } else if (mSelectType == 1) {
                tv_qcode.setImageBitmap(ImageUtils.getBitmap(selectImages.get(0).getCompressPath()));
                ipresenter.onUploadFileList(2, Arrays.asList(new File(selectImages.get(0).getCompressPath())));
            } else if (mSelectType == 2) {
                // Local picks are stored with type 1 and their compressed local path.
                // onUploadImage later swaps that path for the uploaded one.
                List<File> list = new ArrayList<>();
                int insertPosition = mSelectPosition;
                for (LocalMedia localMedia : selectImages) {
                    list.add(new File(localMedia.getCompressPath()));
                    Map<String, Object> map = new HashMap<>();
                    map.put("file_path", localMedia.getCompressPath());
                    map.put("type", 1);
                    // Each image goes after the ones picked before it, so a batch keeps its
                    // order. Example: picking A then B at position 2 gives A, B.
                    productData.add(insertPosition++, map);
                }
                // Keeps at most one trailing null. Example: five images plus null, with the add
                // slot at index 5 tapped and one image picked, gives seven entries ending in null;
                // since that is more than six, the null is dropped. If the list ends with an image
                // and has fewer than six entries, a null add slot is appended.
                if (productData.get(productData.size() - 1) == null) {
                    if (productData.size() > 6) {
                        productData.remove(productData.size() - 1);
                    }
                } else {
                    if (productData.size() < 6) {
                        productData.add(null);
                    }
                }
                mGoodsAdapter.notifyDataSetChanged();
                ipresenter.onUploadFileList(3, list);
            } else if (mSelectType == 3) {
                List<File> list = new ArrayList<>();
                int insertPosition = mSelectPosition;
                for (LocalMedia localMedia : selectImages) {
                    list.add(new File(localMedia.getCompressPath()));
                    Map<String, Object> map = new HashMap<>();
                    map.put("file_path", localMedia.getCompressPath());
                    map.put("type", 1);
                    honnerData.add(insertPosition++, map);
                }
                if (honnerData.get(honnerData.size() - 1) == null) {
                    if (honnerData.size() > 6) {
                        honnerData.remove(honnerData.size() - 1);
                    }
                } else {
                    if (honnerData.size() < 6) {
                        honnerData.add(null);
                    }

                }
                mHonnerAdapter.notifyDataSetChanged();
                // Both grids upload with code 3. The reply is matched back to entries by file name
                // in onUploadImage.
                ipresenter.onUploadFileList(3, list);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Handles the upload reply. Each returned item carries name and file_path. For single targets
     * the last item's file_path is kept. For grids, each entry whose local path ends with name
     * gets the returned file_path. Errors go to a dialog.
     */
    public void onUploadImage(Map<String, Object> params) {
        try {
            List<Map<String, Object>> list = (List<Map<String, Object>>) params.get("data");
            for (Map<String, Object> temp : list) {
                // Example of matching: a local path /x/abc.jpg matches an item named abc.jpg
                // through endsWith.
                String name = temp.get("name") + "";
                if (mSelectType == 0) {
                    top_Url = temp.get("file_path") + "";
                } else if (mSelectType == 4) {
                    headUrl = temp.get("file_path") + "";
                } else if (mSelectType == 1) {
                    qRCode = temp.get("file_path") + "";
                } else if (mSelectType == 5) {

                    videoUrl = temp.get("file_path") + "";
                    System.out.println(videoUrl + "视频地址");

                } else if (mSelectType == 2) {
                    // Null add slots are skipped. A product entry also takes the returned id.
                    for (Map<String, Object> map : productData) {
                        if (map == null) {
                            continue;
                        }
                        String file_path = map.get("file_path") + "";
                        System.out.println(file_path);
                        if (file_path.endsWith(name)) {
                            map.put("id", "" + temp.get("id"));
                            map.put("file_path", temp.get("file_path"));
                        }
                    }
                } else if (mSelectType == 3) {
                    for (Map<String, Object> map : honnerData) {
                        if (map == null) {
                            continue;
                        }
                        String file_path = map.get("file_path") + "";
                        if (file_path.endsWith(name)) {
                            map.put("file_path", file_path);
                            map.put("file_path", temp.get("file_path"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    @Override
    public String getTopUrl() {
        return top_Url;
    }

    @Override
    public String getName() {
        return et_userName.getText().toString();
    }

    @Override
    public String getPosition() {
        return et_duty.getText().toString();
    }

    @Override
    public String getCompany() {
        return et_companyName.getText().toString();
    }

    @Override
    public String getPhone() {
        return et_mobile.getText().toString();
    }

    @Override
    public String getEmail() {
        return et_email.getText().toString();
    }

    @Override
    public String getAddress() {
        return et_address.getText().toString();
    }

    @Override
    public String getWebName() {
        return et_web_name.getText().toString();
    }

    @Override
    public String getWebUrl() {
        return et_web_link.getText().toString();
    }

    @Override
    public String getQRcode() {
        return qRCode;
    }

    @Override
    public String getPersonName() {
        return tv_person_description_title.getText().toString();
    }

    @Override
    public String getPersonInfo() {
        return et_individual_resume.getText().toString();
    }

    @Override
    public String getCompanyName() {
        return tv_firm_description_title.getText().toString();
    }

    @Override
    public String getCompanyInfo() {
        return et_company_profile.getText().toString();
    }

    @Override
    public String getVideoName() {
        return tv_firm_video_title.getText().toString();
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getProductName() {
        return tv_firm_product_images_title.getText().toString();
    }

    @Override
    public String getProductUrl() {
        String temp = "";
        for (Map<String, Object> map : productData) {
            if (map == null) {
                continue;
            }
            if (TextUtils.isEmpty(temp)) {
                temp = map.get("file_path") + "";
            } else {
                temp += "," + map.get("file_path");
            }
        }
        return temp;
    }


    @Override
    public String getCompanyIdeaName() {
        return tv_idea_title.getText().toString();
    }

    @Override
    public String getCompanyIdeaInfo() {
        return et_idea.getText().toString();
    }

    @Override
    public String getHonnerName() {
        return tv_firm_honor_images_title.getText().toString();
    }

    @Override
    public String getHonnerUrl() {
        String temp = "";
        for (Map<String, Object> map : honnerData) {
            if (map == null) {
                continue;
            }
            if (TextUtils.isEmpty(temp)) {
                temp = map.get("file_path") + "";
            } else {
                temp += "," + map.get("file_path");
            }
        }
        return temp;
    }

    @Override
    public String getHeaderUrl() {
        return headUrl;
    }

    /**
     * Rebuilds both image lists from the card info reply. Apart from the video URL, any missing key
     * becomes the text "null" through string concatenation, which is not empty.
     */
    public void setData(Map<String, Object> data) {
        // Both lists are rebuilt from the reply, which drops the initial null and any local picks.
        productData.clear();
        honnerData.clear();
        // The explicit null check keeps a missing video as "" rather than "null", so the select
        // button opens the picker.
        videoUrl = data.get("company_video_content") == null ? "" : data.get("company_video_content") + "";
        if (!TextUtils.isEmpty(videoUrl)) {
            // A thumbnail is made only when a video path exists. If the frame cannot be read, the
            // helper returns null.
            Bitmap bitmap = createVideoThumbnail(videoUrl, 800, 600);
            BitmapDrawable bkg = new BitmapDrawable(bitmap);
            ll_video.setBackground(bkg);
        }

        top_Url = data.get("background_image") + "";
        ImageLoad.onImage(getActivity(), tv_card_bgk, top_Url);
        et_userName.setText(data.get("name") + "");
        et_duty.setText(data.get("job") + "");
        et_companyName.setText(data.get("company") + "");
        et_mobile.setText(data.get("phone") + "");
        et_email.setText(data.get("email") + "");
        et_address.setText(data.get("address") + "");
        et_web_name.setText(data.get("website_name") + "");
        et_web_link.setText(data.get("website_url") + "");


        headUrl = data.get("avatar") + "";
        ImageLoad.onImage(getActivity(), iv_head, headUrl);
        qRCode = data.get("qrcode") + "";
        // Only an empty string clears the QR image. Anything else, including "null", is handed to
        // ImageLoad.
        if (qRCode.equals("")) {
            tv_qcode.setImageBitmap(null);
        } else {
            ImageLoad.onImage(getActivity(), tv_qcode, qRCode);
        }

        // Each section title falls back to a fixed default only when the reply value is exactly
        // "".
        tv_person_description_title.setText("".equals(data.get("personal_profile_name") + "") ? "个人简介" : data.get("personal_profile_name") + "");
        et_individual_resume.setText(data.get("personal_profile_content") + "");
        tv_firm_description_title.setText("".equals(data.get("company_profile_name") + "") ? "公司简介" : data.get("company_profile_name") + "");
        et_company_profile.setText(data.get("company_profile_content") + "");
        tv_firm_video_title.setText("".equals(data.get("company_video_name") + "") ? "企业视频" : data.get("company_video_name") + "");
        videoUrl = data.get("company_video_content") == null ? "" : data.get("company_video_content") + "";
        tv_firm_product_images_title.setText("".equals(data.get("product_display_name") + "") ? "企业视频" : data.get("product_display_name") + "");
        tv_idea_title.setText("".equals(data.get("company_philosophy_name") + "") ? "公司理念" : data.get("company_philosophy_name") + "");
        et_idea.setText(data.get("company_philosophy_content") + "");
        tv_firm_honor_images_title.setText("".equals(data.get("company_honors_name") + "") ? "公司荣誉" : data.get("company_honors_name") + "");
        // The reply must hold a list of strings here. Server images are stored with type 2, unlike
        // local picks with type 1.
        List<String> list = (List<String>) data.get("product_display_content");
        for (String url : list) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", 2);
            params.put("file_path", url);
            productData.add(params);
        }
        // Six or more server images leave no add slot. Fewer get the trailing null.
        if (list.size() < 6) {
            productData.add(null);
        }
        mGoodsAdapter.notifyDataSetChanged();
        List<String> list2 = (List<String>) data.get("company_honors_content");

        for (String url : list2) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", 2);
            params.put("file_path", url);
            honnerData.add(params);
        }
        // Same add-slot rule for the honor grid.
        if (list2.size() < 6) {
            honnerData.add(null);
        }
        mHonnerAdapter.notifyDataSetChanged();

    }

    /**
     * Shows a one-item menu. Choosing it resets the video box background and empties videoUrl, so
     * the next submit carries no video.
     */
    public void onDelevideo() {
        List<String> strings = new ArrayList<>();
        strings.add("删除");
        customPopup = new CustomPopup(getActivity(), strings, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int i, String s) {
                if (i == 0) {
                    ll_video.setBackgroundResource(R.drawable.shape_gray_bkg_3);
                    videoUrl = "";
                }
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Removes the grid entry at mSelectPosition for mSelectType 2 or 3 and restores the add slot
     * when needed. Errors, such as an index that is no longer valid, go to a dialog.
     */
    public void onDeleteImage() {
        try {
            if (mSelectType == 2) {
                productData.remove(mSelectPosition);
                mGoodsAdapter.notifyItemRemoved(mSelectPosition);
                int mSize = productData.size();
                // If the lone entry was removed, a null add slot is put back so the grid stays
                // usable.
                if (mSize == 0) {
                    productData.add(null);
                    mGoodsAdapter.notifyItemInserted(productData.size() - 1);
                } else if (mSize < 6) {
                    if (productData.get(mSize - 1) != null) {
                        productData.add(null);
                        mGoodsAdapter.notifyItemInserted(productData.size() - 1);
                    }
                }
            }
            if (mSelectType == 3) {
                honnerData.remove(mSelectPosition);
                mHonnerAdapter.notifyItemRemoved(mSelectPosition);
                int mSize = honnerData.size();
                if (mSize == 0) {
                    honnerData.add(null);
                    mHonnerAdapter.notifyItemInserted(honnerData.size() - 1);
                } else if (mSize < 6) {
                    if (honnerData.get(mSize - 1) != null) {
                        honnerData.add(null);
                        mHonnerAdapter.notifyItemInserted(honnerData.size() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Returns the default frame of a video path or URL, or null if reading fails. width and height
     * are not applied to the frame. The retriever is released in every case.
     */
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // On API 14 and above, the overload with a header map (empty here) is used, which
            // accepts network URLs.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }

            bitmap = retriever.getFrameAtTime();

        } catch (RuntimeException ex) {
            // 读取失败时返回 null
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        // null when setDataSource or getFrameAtTime threw a RuntimeException.
        return bitmap;
    }
}
