/*
 * Form for adding or editing a party-building conference: title, publisher, address, time and
 * rich-text content. initView sets the screen title from the arguments. When an "id" argument is
 * present, it loads the existing conference, and the response fills the form through setData. The
 * time field opens a date-time picker, and the content row opens WebEditActivity for a result that
 * onActivityResult stores. Submit calls add when id is empty and edit otherwise, and each reply
 * shows the server message and goes back once the dialog is confirmed.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.manu.mdatepicker.MDatePicker;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 添加党建活动
 */
public class AddDjConferenceFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    final public static String TAG = AddDjConferenceFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_oppo_name)
    EditText et_oppo_name;
    @BindView(R.id.et_oppo_describe)
    EditText et_oppo_describe;
    @BindView(R.id.ed_adress)
    EditText ed_adress;

    private Map<String, Object> mCurChamber;
    private List<Map<String, Object>> mData;
    private List<Map<String, Object>> mGoodsData;

    private boolean isButtonClickable = true;
    private String oppo_icon = "";
    private String chamber_id = "";
    /**
     * Empty means a new conference; set from the "id" argument, it switches the submit button to
     * the edit call.
     */
    private String id = "";
    private String action = "0";
    private int status = 0;
    /**
     * Holds the rich-text content. setData fills it from the loaded conference, or the editor's
     * result does, and it is sent with add or edit. It is also passed to the editor so the editor
     * opens with the current text.
     */
    private String enterprise_introduce = "";

    private List<String> mDelIds = new ArrayList<>();

    public static AddDjConferenceFragment getInstance() {
        AddDjConferenceFragment fragment = new AddDjConferenceFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {

        ipresenter.onLoadGoodsCategory("");
        tv_title.setText("" + getArguments().get("title"));
        // The "id" argument selects edit mode; the form stays empty until the getPartyConference
        // response reaches setData.
        if (getArguments().containsKey("id")) {
            status = 1;
            id = getArguments().getString("id");
            ipresenter.getPartyConference(id);

        }
        chamber_id = getArguments().getString("chamber_id");
        handler.sendEmptyMessage(0);
        mData = new ArrayList<>();
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.ll_back, R.id.tv_create_chamber,R.id.ll_goods_project,R.id.tv_time})
    public void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_time:{
                    MDatePicker.create(getActivity())
                            .setCanceledTouchOutside(true)
                            .setGravity(Gravity.BOTTOM)
                            .setSupportTime(true)
                            .setTwelveHour(true)
                            .setOnDateResultListener(new MDatePicker.OnDateResultListener() {
                                @Override
                                public void onDateResult(long millis) {
                                    // The picked time is shown as year-month-day with a 24-hour
                                    // hour and minutes, and this displayed text is what gets
                                    // submitted.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                                    String result = dateFormat.format(new Date(millis));
                                    tv_time.setText(result);
                                }
                            }).build().show();
                }
                    break;
                case R.id.ll_goods_project: {

                    Intent intent = new Intent(getContext(), WebEditActivity.class);
                    // The editor gets type 1 and the current content; request code 1 is what
                    // onActivityResult matches to read the edited text back.
                    intent.putExtra("type", 1);
                    intent.putExtra("details", enterprise_introduce);
                    startActivityForResult(intent, 1);
                }
                break;
                case R.id.tv_create_chamber:
                    // Add and edit take the same form fields in a different order: edit adds id
                    // and moves the time to the last argument.
                    if(id.equals("")){
                        ipresenter.addPartyConference(""+getArguments().get("chamber_id"),et_oppo_name.getText().toString(),et_oppo_describe.getText().toString(),
                                tv_time.getText().toString(),ed_adress.getText().toString(),enterprise_introduce);
                    }else{
                        ipresenter.editPartyConference(""+getArguments().get("chamber_id"),et_oppo_name.getText().toString(),et_oppo_describe.getText().toString(),
                                id,ed_adress.getText().toString(),enterprise_introduce,tv_time.getText().toString());
                    }
                    break;
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: {
                // With no intent returned, the previous content is kept.
                if (data != null) {
                    try {
                        enterprise_introduce = data.getStringExtra("details");
                    } catch (Exception e) {
                        e.printStackTrace();
                        onShowDialog(e.getMessage());
                    }

                }
            }
            break;

        }
    }

    @Override
    public void onResponse(String tag, Map<String, Object> info) {
        super.onResponse(tag, info);
        // Add and edit replies both leave the form only after the user confirms the message
        // dialog.
        if(tag.equals("api/chamber/addPartyConference")){
            onShowDialog("提示", ""+info.get("msg"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    onBack();

                }
            });
        }else if(tag.equals("api/chamber/getPartyConference")){
            setData((Map)info.get("data"));
        }else if(tag.equals("api/chamber/editPartyConference")) {
            onShowDialog("提示", "" + info.get("msg"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    onBack();

                }
            });
        }
    }
    /**
     * Each value is turned into text with "" +, so a missing key shows as the text "null" rather
     * than throwing.
     */
    public void setData(Map<String,Object> info){
        try {
            et_oppo_name.setText(""+info.get("title"));
            et_oppo_describe.setText(""+info.get("publisher"));
            // The content has no view on this form; it lives only in enterprise_introduce, for the
            // editor and for saving.
            enterprise_introduce = ""+info.get("content");
            ed_adress.setText(""+info.get("address"));
            tv_time.setText(""+info.get("time"));
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_add_dj_conference;
    }
}
