/*
 * Collects a chamber application: chamber name, area, a document image, and the president's mobile
 * number, validation code and password. Button clicks go to the presenter, which reports results
 * back by tag to onResponse, or to onStartTimer. The area popup fills curProvince, curCity,
 * curCounty, curNation and mstatus, which getArea and getAreaCode read later. An image picked in
 * onActivityResult is uploaded, and a one-file upload reply replaces the local path in mImageDatum
 * with the returned id.
 */
package com.sm.chamber.app.fragment.chamber;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.tools.RequestParamValidate;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.view.city.OnCityResultCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.CreateChamberView;
import com.sm.chamber.app.weight.CitySelectPopupNew;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateChamberFragment extends BaseFragment<CreateChamberView, ChamberPersenter<CreateChamberView>> implements CreateChamberView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_provice)
    TextView tv_provice;
    @BindView(R.id.ll_c_name)
    LinearLayout ll_c_name;
    @BindView(R.id.et_c_name)
    EditText et_c_name;
    @BindView(R.id.et_chamber_area)
    EditText et_chamber_area;
    @BindView(R.id.et_chamber_vest)
    EditText et_chamber_vest;
    @BindView(R.id.tv_l_title)
    TextView tv_l_title;
    @BindView(R.id.ll_user_name)
    LinearLayout ll_user_name;
    @BindView(R.id.ll_user_inf)
    LinearLayout ll_user_inf;
    @BindView(R.id.ll_register_user)
    LinearLayout ll_register_user;
    @BindView(R.id.et_user_mobile)
    EditText et_user_mobile;
    @BindView(R.id.et_user_password)
    EditText et_user_password;
    @BindView(R.id.et_user_password_affirm)
    EditText et_user_password_affirm;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;
    @BindView(R.id.tv_text)
    TextView tv_text;

    public static final String TAG = CreateChamberFragment.class.getName();
    /**
     * These start as empty beans rather than null, so they can be passed to the popup and
     * dereferenced by the getters before any selection is made.
     */
    private CityInfoBean curProvince = new CityInfoBean();
    private CityInfoBean curCity = new CityInfoBean();
    private CityInfoBean curCounty = new CityInfoBean();
    private CityInfoBean curNation = new CityInfoBean();
    /**
     * Area mode, starting at 1. In mode 1 the province, city and county are used; in mode 2 only
     * curNation is used. getArea and getAreaCode branch on this value.
     */
    private int mstatus = 1;
    /**
     * Holds the local compressed path right after a pick, then the server id once a one-file
     * upload succeeds; tag 1100 resets it to empty.
     */
    private String mImageDatum = "";
    /**
     * Set from the is_account flag in the validation-code reply (1 or 0) and passed to
     * onCreateChamber.
     */
    private int isRegister = 0;
    /**
     * Read from the type argument; the value 1 hides ll_user_inf, and the value is also passed to
     * onCreateChamber.
     */
    private int mType = 0;
    public static CreateChamberFragment getInstance() {
        return new CreateChamberFragment();
    }

    @Override
    protected ChamberPersenter<CreateChamberView> createPresenter() {
        return new ChamberPersenter();
    }

    @Override
    protected void initView() throws Exception {
        // A title argument sets both the toolbar and the heading text; without one, only the
        // toolbar gets the default title.
        if (getArguments() != null && getArguments().containsKey("title")) {
            tv_title.setText(getArguments().getString("title"));
            tv_title_name.setText(getArguments().getString("title"));
        } else {
            tv_title.setText("商会注册申请");
        }
        if (getArguments() != null && getArguments().containsKey("type")) {
            // getInt returns 0 when type was stored under a non-int type, so the value must be put
            // with putInt to take effect.
            mType =  getArguments().getInt("type");
        }
        tv_l_title.setText("会长信息");
        ll_user_name.setVisibility(View.GONE);
        ll_user_inf.setVisibility(mType==1?View.GONE:View.VISIBLE);
        tv_text.setText("上传");
        ll_c_name.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.ll_back, R.id.ll_province, R.id.rl_datum, R.id.tv_get_validate, R.id.tv_submit_check})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_submit_check:
                    // The three state values go along with the request; any exception raised while
                    // submitting is caught below and shown in a dialog.
                    ipresenter.onCreateChamber(isRegister, mType, mstatus);
                    break;
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.ll_province:
                    // The popup starts from the current selection. Its callback replaces all four
                    // beans and mstatus. In mode 1 the label joins the three names with no
                    // separator, so names A, B and C show as "ABC"; in any other mode it shows
                    // only the nation name.
                    CitySelectPopupNew citySelectPopup = new CitySelectPopupNew(getActivity(), curProvince, curCity, curCounty,mstatus,curNation, new OnCityResultCallBack() {
                        @Override
                        public void onCallBack(CityInfoBean pCity, CityInfoBean cCity, CityInfoBean tCity, int status, CityInfoBean nCity) {
                            curProvince = pCity;
                            curCity = cCity;
                            curCounty = tCity;
                            curNation = nCity;
                            if (status == 1) {
                                tv_provice.setText(curProvince.getName() + curCity.getName() + curCounty.getName());
                            } else {
                                tv_provice.setText(curNation.getName());
                            }
                            mstatus = status;
                        }
                    });
                    citySelectPopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case R.id.rl_datum:
                    // Requests a single image; the picked result is handled in onActivityResult.
                    ipresenter.onSelectImage(this, ll_layout, false, 1);
                    break;
                case R.id.tv_get_validate:
                    ipresenter.onGetValidateCode();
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
        // Only request code 201 is treated as an image pick; an empty selection leaves the preview
        // and mImageDatum as they were.
        if (requestCode == 201) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() == 0) {
                return;
            }
            // The first pick is previewed and its path stored at once, so mImageDatum holds a path
            // until the upload reply swaps in an id.
            Bitmap bitmap = ImageUtils.getBitmap(selectList.get(0).getCompressPath());
            iv_image.setImageBitmap(bitmap);
            mImageDatum = selectList.get(0).getCompressPath();
            try {
                List<File> fileList = new ArrayList();
                // Every selected file is uploaded, although only the first is previewed.
                for (int i = 0; i < selectList.size(); i++) {
                    File fileEntity = new File(selectList.get(i).getCompressPath());
                    fileList.add(fileEntity);
                }
                ipresenter.onUploadFileList(5, fileList);
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    }


    @Override
    public void onResponse(String tag, Map<String, Object> data) {
        super.onResponse(tag, data);
        try {
            // Tag 1100 clears both the stored image value and the preview.
            if (tag.equals("1100")) {
                mImageDatum = "";
                iv_image.setImageBitmap(null);
            } else if (tag.equals("api/upload")) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
                // The id is taken only when exactly one file came back; with two files returned,
                // for example, mImageDatum keeps the local path.
                if (list.size() == 1) {
                    mImageDatum = list.get(0).get("id")+"";
                }
            } else if (tag.equals("api/create") || tag.equals("api/newchamber")) {
                // Both creation tags show the server message in a dialog whose button dismisses it
                // and leaves the screen.
                onShowDoubleBtnDilog(data.get("msg")+"", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBack();
                    }
                });
            }

        } catch (Exception e) {
            // Failures here, such as a failed cast of the reply, are only printed; no dialog is
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTimer(Map<String, Object> data) {
        // is_account is compared as text, so an integer 1 and the string "1" both count. An
        // existing account hides the registration fields and sets isRegister to 1. Any other value
        // shows those fields and resets isRegister to 0. The countdown on tv_get_validate starts
        // in both cases.
        Map<String, Object> map = (Map<String, Object>) data.get("data");
        if (map.containsKey("is_account")&&"1".equals(map.get("is_account")+"")){
            isRegister = Integer.parseInt( map.get("is_account")+"");
            ll_register_user.setVisibility(View.GONE);
            onShowDialog("该手机号码已经存在，将直接使用原有账号");
        }else {
            isRegister = 0;
            ll_register_user.setVisibility(View.VISIBLE);
        }
        ipresenter.onStartTimer(tv_get_validate);
    }

    @Override
    public String getUserName() {
        // Returns the trimmed text of et_c_name.
        return et_c_name.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return et_user_mobile.getText().toString().trim();
    }

    @Override
    public String getChamberName() throws Exception {
        // Trimmed first, so a blank entry throws an Exception whose message the click handler
        // shows in a dialog.
        String chamber = et_chamber_vest.getText().toString().trim();
        if (TextUtils.isEmpty(chamber)) {
            throw new Exception("商会名称不能为空");
        }
        return chamber;
    }

    @Override
    public String getValidateCode() {
        return et_validate_code.getText().toString().trim();
    }

    @Override
    public String getPassword() throws Exception {
        // Both entries are trimmed and handed to onValidatePassword, which may throw; only the
        // first entry is returned.
        String[] params = new String[]{et_user_password.getText().toString().trim(), et_user_password_affirm.getText().toString().trim()};
        RequestParamValidate.onValidatePassword(params);
        return params[0];
    }

    @Override
    public String[] getArea() {
        if (mstatus == 1) {
            // Mode 1 returns four names, including curNation's; mode 2 returns one name; any other
            // mode returns null.
            return new String[]{curProvince.getName(), curCity.getName(), curCounty.getName(), curNation.getName()};
        } else if (mstatus == 2) {
            return new String[]{curNation.getName()};
        }
        return null;
    }

    @Override
    public String getAreaCode() {
        if (mstatus == 1) {
            // Mode 1 uses the county's adcode; mode 2 uses the nation's id as text; any other mode
            // returns null.
            return curCounty.getAdcode();
        } else if (mstatus == 2) {
            return curNation.getId()+"";
        }
        return null;
    }

    @Override
    public String getImagePath() {
        return mImageDatum;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_create;
    }

}
