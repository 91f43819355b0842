/*
 * Shows and edits the user's company information as rows in a RecyclerView. initView creates an
 * empty row list and attaches a RowsAdapter to it. It then asks the presenter first for the row
 * items and then for the user's values. Both answers come back through onResponse, which appends,
 * overwrites or patches the shared mData list depending on the response type. Tapping a row opens
 * an edit dialog, the image picker or the company profile screen. A picked image is uploaded and
 * its returned id is saved as user_head, and saved edits come back as api/updateUser and are
 * matched to rows by item id.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.adapter.RowsAdapter;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.AccountSafetyView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  企业信息
 */

public class UserInfoFragment extends BaseFragment<AccountSafetyView, UserPresenter<AccountSafetyView>>
implements AccountSafetyView{

    public static final String TAG = UserInfoFragment.class.getName();

    /**
     * Creates a new fragment with no arguments on every call.
     */
    public static UserInfoFragment getInstance(){

        return new UserInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected UserPresenter<AccountSafetyView> createPresenter() {
        return new UserPresenter<>();
    }


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    private RowsAdapter mAdapter;
    private List<ItemDataBean> mData;

    /**
     * The order matters here: mData and mAdapter must exist before the presenter calls, because
     * every response branch writes into mData and notifies mAdapter.
     */
    @Override
    protected void initView() throws Exception {

        tv_title.setText("企业信息");

        mData = new ArrayList<>();

        onInitRecyclerView_L(rv_RecyclerView,1f);

        mAdapter = new RowsAdapter(getActivity(), mData, mListener);

        rv_RecyclerView.setAdapter(mAdapter);

        // The type "1" reply appends the row items. The api/getUserInfo reply then writes into
        // rows 0 to 6 by index, so those rows must already have been added.
        ipresenter.onLoadUserInfo();

        ipresenter.onGetUserInf();
    }

    /**
     * Reloads the user values every time the fragment is hidden or shown, because hidden is not
     * checked, and rethrows any checked exception as an unchecked one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            ipresenter.onGetUserInf();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *
     * 注册点击事件
     * @param view
     */
    @OnClick(
            {
                    R.id.ll_back,
            })
    public void onClick(View view){

        // A failure while going back is printed and shown to the user in a dialog instead of
        // crashing.
        try{
            if(view.getId() == R.id.ll_back){
                this.onBack();
            }
        }catch (Exception e){

            e.printStackTrace();

            onShowDialog(e.getMessage());
        }
    }

    /**
     * Dispatches row taps by adapter position, and positions without a case (for example 2, 4 or
     * 10) do nothing. The dialogs prefill from rows filled by api/getUserInfo: row 4 holds the
     * name, row 6 the contact phone, row 2 the company, row 5 the position and row 3 the address.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {

            try {
                switch(position){
                    case 0: //头像
                         ipresenter.onSelectImageWH(UserInfoFragment.this,ll_layout,true,true,1,false,true,1,1);
                        break;
                    case 1: //用户名称
                        ipresenter.onUserShowDialog(1,"请输入姓名","姓名",mData.get(4).getMessage(),12,"",1);
                        break;
                    case 3: //手机号码
                        // Only the phone dialog passes InputType.TYPE_CLASS_PHONE; the other
                        // dialogs pass 1, which is the value of InputType.TYPE_CLASS_TEXT.
                        ipresenter.onUserShowDialog(2,"请输入手机号码","手机号码",mData.get(6).getMessage(),11,"", InputType.TYPE_CLASS_PHONE);
                        break;
                    case 7: //公司名称
                        ipresenter.onUserShowDialog(3,"请输入公司名称","公司名称",mData.get(2).getMessage(),20,"",1);
                        break;
                    case 8: //职位
                        ipresenter.onUserShowDialog(4,"请输入职位","职位",mData.get(5).getMessage(),20,"",1);
                        break;
                    case 9: //公司地址
                        ipresenter.onUserShowDialog(5,"请输入地址","地址",mData.get(3).getMessage(),50,"",1);
                        break;
                    case 12: //企业简介
                        // Passes the profile text cached from api/getUserInfo under the key
                        // "content". The text is still "" if that reply has not arrived yet.
                        Bundle bundle = new Bundle();

                        bundle.putString("content",personal_profile);

                        onStartFragment(CompanyInfoFragment.getInstance(),CompanyInfoFragment.TAG,bundle);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();

                onShowDialog(e.getMessage());
            }

        }
    };

    /**
     * Handles only request code 201 together with RESULT_OK, so cancelled picks and other requests
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // 图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            List<File> files = new ArrayList<>();

            for (LocalMedia bean : selectList) {

                // Each compressed path is added to the upload list. Row 1 is pointed at the local
                // file so the new head image shows before the upload completes, and if several
                // images were picked the last one is the one displayed.
                files.add(new File(bean.getCompressPath()));

                mData.get(1).setImageType(1);
                mData.get(1).setImagePath(bean.getCompressPath());
            }

            mAdapter.notifyItemChanged(1);

            try {
                // Upload failures are shown in a dialog, and row 1 keeps showing the local image.
                ipresenter.onUploadFileList(1,files);
            } catch (Exception e) {
                e.printStackTrace();

                onShowDialog(e.getMessage());
            }
        }
    }

    /**
     * Company profile text from the last api/getUserInfo reply, or "" before that reply; it is
     * handed to CompanyInfoFragment when row 12 is tapped.
     */
    private String personal_profile = "";

    /**
     * Routes presenter replies by their type string. Any exception, such as a failed cast or a
     * missing row, is only printed, and rows already changed before the failure keep their new
     * values.
     */
    @Override
    public void onResponse(String type, Map<String, Object> data) {
        super.onResponse(type, data);

        try{
            if(type.equals("1")){
                //            7 --- 公司名称
                //            1 --- 用户名称
                //            3 --- 手机号码
                //            8 --- 职位
                //            9 --- 公司地址

                List<ItemDataBean> its = (List<ItemDataBean>) data.get("data");

                // Appends rather than replaces, so a second type "1" reply adds the same rows
                // again.
                mData.addAll(its);

                mAdapter.notifyDataSetChanged();
            }
            else if(type.equals("api/upload")){
                // Only the first uploaded file's id is saved as user_head, even when several files
                // were sent.
                List<Map<String,Object>> maps = (List<Map<String, Object>>) data.get("data");

                ipresenter.onUpdateUserInf("user_head",""+maps.get(0).get("id"));

            }
            else if(type.equals("api/updateUser")){
                // Each key present in the reply updates every row with the matching item id: 7
                // company, 1 name, 3 contact phone, 8 position, 9 address and 12 profile. These
                // are the same numbers the tap listener uses as positions, and keys missing from
                // the reply leave their rows untouched.
                if(data.containsKey("company")){

                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i).getId() == 7){
                            mData.get(i).setMessage(""+data.get("company"));
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }

                if(data.containsKey("user_name")){
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i).getId() == 1){
                            mData.get(i).setMessage(""+data.get("user_name"));
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }

                if(data.containsKey("contact_phone")){
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i).getId() == 3){
                            mData.get(i).setMessage(""+data.get("contact_phone"));
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }

                if(data.containsKey("position")){
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i).getId() == 8){
                            mData.get(i).setMessage(""+data.get("position"));
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }


                if(data.containsKey("address")){
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i).getId() == 9){
                            mData.get(i).setMessage(""+data.get("address"));
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }

                // Only the row text changes here; the personal_profile field passed to the profile
                // screen is refreshed only by the api/getUserInfo branch.
                if(data.containsKey("personal_profile")){
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i).getId() == 12){
                            mData.get(i).setMessage(""+data.get("personal_profile"));
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }

            }
            else if(type.equals("api/getUserInfo")){
                // Writes by fixed index, so rows 0 to 6 must already exist. A missing key becomes
                // the text "null" through string concatenation.
                Map<String,Object> maps = (Map<String, Object>) data.get("data");


                mData.get(0).setMessage(""+maps.get("user_mobile")); //手机号码

                // The head row gets blank text because it displays the image path set in
                // onActivityResult rather than a message.
                mData.get(1).setMessage("    "); //头像

                mData.get(2).setMessage(""+maps.get("company")); //公司名称

                mData.get(3).setMessage(""+maps.get("address")); //公司地址

                mData.get(4).setMessage(""+maps.get("user_name")); //姓名

                mData.get(5).setMessage(""+maps.get("position"));  //职位

                mData.get(6).setMessage(""+maps.get("contact_phone")); //联系方式

                personal_profile = ""+maps.get("personal_profile"); // 企业简介

                mAdapter.notifyDataSetChanged();

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the live list itself, so edits made through it reach the adapter on the next notify.
     */
    @Override
    public List<ItemDataBean> getData() {
        return mData;
    }

    @Override
    public void onValidateException(String message) {
        onShowDialog(message);
    }

    /**
     * Ignores code and pass and only redraws every row, which picks up any edits already made to
     * mData.
     */
    @Override
    public void onSubmit(String code, String pass) {
        mAdapter.notifyDataSetChanged();
    }
}
