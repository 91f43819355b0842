/*
 * Collects the details for real-name verification: name, sex, census area and card number come
 * from the form. Four photos (card front, card back, holding the card, selfie) are picked, shown
 * and uploaded one slot at a time. Tapping a photo slot records it in selectType and opens the
 * presenter's image picker. The picker result (request code 201) is drawn into that slot and
 * uploaded, and the id in the api/upload response is stored for the slot saved in uploadType. The
 * getters implement RealNameAuthView, through which the form values and stored ids are read, and
 * an api/identification response shows its message and then goes back.
 */
package com.sm.chamber.app.fragment.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.tools.RequestParamValidate;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.view.RealNameAuthView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 实名认证
 */
public class RealNameAuthFragment extends BaseFragment<RealNameAuthView, UserPresenter<RealNameAuthView>> implements RealNameAuthView {
    public static final String TAG = RealNameAuthFragment.class.getName();

    public static RealNameAuthFragment getInstance(){
        return new RealNameAuthFragment();
    }


    @Override
    protected UserPresenter<RealNameAuthView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_real_auth;
    }

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_user_name)
    EditText et_user_name;

    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;

    @BindView(R.id.rb_secret)
    RadioButton rb_secret;

    @BindView(R.id.et_census_area)
    EditText et_census_area;

    @BindView(R.id.et_card_num)
    EditText et_card_num;

    @BindView(R.id.iv_card_front)
    ImageView iv_card_front;

    @BindView(R.id.iv_card_versa)
    ImageView iv_card_versa;

    @BindView(R.id.iv_card_hand)
    ImageView iv_card_hand;

    @BindView(R.id.iv_selfies)
    ImageView iv_selfies;

    /**
     * Written only by onSelectedChange, as the text of the reported position; null until the sex
     * listener reports a change.
     */
    private String user_sex;
    /**
     * Upload ids for the four photo slots, set in onResponse for api/upload and returned by the
     * matching getters; each stays null until its upload answers.
     */
    private String card_front_img;
    private String card_versa_img;
    private String card_hand_img;
    private String selfies_img;

    /**
     * =======================================
     *  0：身份证正面照      1：身份证反面照    2：手持身份证照 3: 自拍照片
     * =======================================
     */
    private int selectType = 0;

    /**
     * Slot of the upload in progress, taken from selectType when the upload starts.
     */
    private int uploadType = 0;


    @Override
    protected void initView() throws Exception {
        tv_title.setText("实名认证");

        // Installed before rb_secret is checked, so the default check passes through this listener
        // instead of going unobserved.
        rg_sex.setOnCheckedChangeListener(new OnCheckListener<>(this));

        rb_secret.setChecked(true);
    }

    @OnClick({R.id.ll_back, R.id.iv_card_front, R.id.iv_card_versa, R.id.iv_card_hand, R.id.iv_selfies, R.id.tv_submit})
    public void onClick(View view) {
        // Any exception thrown while handling a click is printed and its message shown in a
        // dialog, so it never leaves onClick.
        try {
            switch (view.getId()) {
                case R.id.ll_back: mFunctionsManage.invokeFunction(INTERFACE_BACK, ""); break;
                case R.id.iv_card_front: {
                    // Records which slot the next picked image fills. It is read again when the
                    // picker result returns.
                    selectType = 0;
                    ipresenter.onSelectImage(this, ll_layout, false);

                    break;
                }

                case R.id.iv_card_versa: {
                    selectType = 1;
                    ipresenter.onSelectImage(this, ll_layout, false);
                    break;
                }

                case R.id.iv_card_hand: {
                    selectType = 2;
                    ipresenter.onSelectImage(this, ll_layout, false);
                    break;
                }

                case R.id.iv_selfies: {

                    selectType = 3;
                    ipresenter.onSelectImage(this, ll_layout, false);
                    break;
                }
                case R.id.tv_submit: {
                    ipresenter.onRealNameAuth();
                    break;
                }

                default:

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
        // Only request code 201 is handled here, and its data is read as a PictureSelector result.
        // Other codes only reach super.
        if (requestCode == 201) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // An empty selection returns before any upload, leaving that slot's stored id
            // unchanged.
            if (localMedia.size() == 0) {
                return;
            }

            List<File> fileList = new ArrayList<>();
            // With several picked images, each is drawn into the same slot in turn, so the last
            // one stays visible, and all of them are uploaded together.
            for (LocalMedia media : localMedia) {
                File file = new File(media.getCompressPath());
                fileList.add(file);

                if (selectType == 0) {
                    ImageLoad.onNativeImage(getActivity(), iv_card_front,  media.getCompressPath());
                } else if (selectType == 1) {
                    ImageLoad.onNativeImage(getActivity(), iv_card_versa,  media.getCompressPath());

                } else if (selectType == 2) {
                    ImageLoad.onNativeImage(getActivity(), iv_card_hand,  media.getCompressPath());

                }else if(selectType == 3){
                    ImageLoad.onNativeImage(getActivity(), iv_selfies,  media.getCompressPath());

                }

            }
            try {
                // Copied just before the upload so that tapping another slot while the upload
                // runs, which changes selectType, does not send the returned id to the wrong slot.
                uploadType = selectType;
                ((UserPresenter) ipresenter).onUploadFileList(7, fileList);
            }catch (Exception e){
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }

    }

    @Override
    public void onResponse(String url, Map<String, Object> mResultMaps) {
        super.onResponse(url, mResultMaps);

        // Responses are told apart by url: api/upload fills a photo id, api/identification
        // confirms the submission, and any other url only reaches super.
        if (url.equals("api/upload")) {

            List<Map<String, Object>> list = (List<Map<String, Object>>) mResultMaps.get("data");

            // Every returned id goes into the slot chosen when the upload started, so with several
            // entries the last id wins. A missing id is stored as the string "null".
            for (Map<String, Object> map:list){
                if (uploadType == 0) {
                    card_front_img = ""+map.get("id");
                } else if (uploadType == 1) {
                    card_versa_img = ""+map.get("id");

                } else if (uploadType == 2) {
                    card_hand_img = ""+map.get("id");

                }else if(uploadType == 3){
                    selfies_img = ""+map.get("id");
                }
            }


        }else if(url.equals("api/identification")){

            // Shows the response's msg entry, or "null" if it is absent. Confirming dismisses the
            // dialog and leaves the screen through onBack.
            onShowDialog("提示", ""+mResultMaps.get("msg"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });

        }
    }




    @Override
    public String onGetUserName() {
        // Trimmed, so input made only of spaces comes back as an empty string. The census area
        // getter does the same.
        return et_user_name.getText().toString().trim();
    }

    @Override
    public String onGetUserSex() {
        return user_sex;
    }

    @Override
    public String onGetUserCardNum() throws Exception{
        // Validation runs before the value is returned, so an invalid number comes out of this
        // getter as an exception rather than as a value.
        RequestParamValidate.onValidateCardNum(et_card_num.getText().toString().trim());
        return et_card_num.getText().toString().trim();
    }

    @Override
    public String onGetCensusArea() {
        return et_census_area.getText().toString().trim();
    }

    @Override
    public String onFrontImage() {
        return card_front_img;
    }

    @Override
    public String onVersaImage() {
        return card_versa_img;
    }

    @Override
    public String onHandImage() {
        return card_hand_img;
    }

    @Override
    public String onSelfImages() {
        return selfies_img;
    }

    @Override
    public void onSelectedChange(int mPosition) {
        // Stored as text, so a reported position of 2 becomes "2". Which position means which sex
        // depends on OnCheckListener and the layout.
        user_sex = ""+mPosition;
    }
}
