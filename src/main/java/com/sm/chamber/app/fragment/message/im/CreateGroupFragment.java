/*
 * Form for creating either an online meeting or a group chat, chosen by the "type" argument, where
 * 1 means a meeting. initView reads the arguments and relabels the form. onClick collects members
 * from MemberFragment into mSelectUser and a deadline from a date picker into group_valid, then
 * asks the presenter to create the group. That presenter call takes no arguments, and the
 * CreateGroupView getters expose the form state. When the "api/creategroup" reply arrives, a
 * dialog confirms success, and its button hands the group name, the group id and a notice text to
 * the function manager before leaving.
 */
package com.sm.chamber.app.fragment.message.im;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.manu.mdatepicker.MDatePicker;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.view.CreateGroupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CreateGroupFragment extends BaseFragment<CreateGroupView, MessagePresenter<CreateGroupView>> implements CreateGroupView {

    public static final String TAG = CreateGroupFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_group_chat_name)
    EditText et_group_chat_name;// 会议名称
    @BindView(R.id.tv_create_wechat)
    TextView tv_create_wechat;
    @BindView(R.id.ll_group_valid)
    LinearLayout ll_group_valid;
    @BindView(R.id.tv_select_user)
    TextView tv_select_user;// 添加人员
    @BindView(R.id.tv_time)// 会议时间
    TextView tv_time;

    private EditText et_group_chat_message;// 会议介绍
    private TextView tv_group_chat_introduce;// 会议介绍
    private TextView tv_nike_name;// 会议名称

    /**
     * Deadline sent with the request. It is "0" until set, then holds either a "yyyy-MM-dd HH:mm"
     * string from the picker or a number from onRadioSelect, whichever came last.
     */
    private String group_valid = "0";

    private List<Map<String,Object>> data;
    /**
     * Members picked in MemberFragment. The whole list is replaced on each selection.
     */
    private List<ContactBean> mSelectUser;
    private String chamber_id;
    private boolean isButtonClickable=true;

    public static CreateGroupFragment getInstance(){
        return new CreateGroupFragment();
    }

    @Override
    protected MessagePresenter<CreateGroupView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        data = new ArrayList<>();
        mSelectUser = new ArrayList<>();
        // These views have no @BindView, so they are looked up in the inflated view here.
        tv_group_chat_introduce = getView().findViewById(R.id.tv_group_chat_introduce);
        et_group_chat_message = getView().findViewById(R.id.et_group_chat_message);
        tv_nike_name = getView().findViewById(R.id.tv_nike_name);

        tv_title.setText(getArguments().getString("title"));
        chamber_id = getArguments().getString("chamber_id");
        // A type of 1 shows the deadline row and uses meeting wording. Any other value hides the
        // row and uses group-chat wording ("create group chat", "group nickname", "group
        // introduction").
        ll_group_valid.setVisibility(getArguments().getInt("type") == 1 ? View.VISIBLE : View.GONE);
        tv_create_wechat.setText(getArguments().getInt("type") == 1 ? "创建会议" : "创建群聊");
        tv_nike_name.setText(getArguments().getInt("type") == 1 ? "会议名称" : "群昵称");
        tv_group_chat_introduce.setText(getArguments().getInt("type") == 1 ? "会议介绍" : "群介绍");
    }

    @OnClick({R.id.ll_back, R.id.ll_select_user, R.id.ll_time, R.id.tv_create_wechat})
    public void onClick(View v) {
        try{
            // A fresh bundle is made on each click, and only the member picker fills it.
            Bundle mBundle = new Bundle();
            switch (v.getId()){
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_create_wechat:
                    ipresenter.onCreateGroup();
                    break;
                case R.id.ll_select_user:
                    // The arguments are copied first, so the type 1 and message "2" set next
                    // override any values the caller passed under those keys.
                    mBundle.putAll(getArguments());
                    mBundle.putInt("type",1);
                    mBundle.putString("message","2");
                    MemberFragment mMemberFragment = MemberFragment.getInstance();
                    mMemberFragment.setOnSelectUserListener(new MemberFragment.OnSelectUserListener() {
                        @Override
                        public void onSelect(List<ContactBean> result) {
                            String temp = "";
                            for(ContactBean item:result){
                                // Names are joined with commas, with no comma before the first
                                // name.
                                temp += TextUtils.isEmpty(temp) ? item.getName() : ","+item.getName();
                            }
                            // Truncation happens only when no group name has been typed yet. For
                            // example, "abcd,efgh,ijkl,mnop" (19 chars) for 4 members is cut to 15
                            // chars and shows as "abcd,efgh,ijkl,(4人)".
                            if(TextUtils.isEmpty(et_group_chat_name.getText().toString()) && temp.length()>15){
                                temp = temp.substring(0,15);
                            }
                            tv_select_user.setText(""+temp+"("+result.size()+"人)");
                            // Clearing and then adding keeps the list object that onGroupMember
                            // returns, but drops any earlier picks.
                            mSelectUser.clear();
                            mSelectUser.addAll(result);
                        }
                    });
                    onStartFragment(mMemberFragment,MemberFragment.TAG,mBundle);
                    break;
                case R.id.ll_time:
                    // The picker offers time selection on a 24-hour clock. The confirmed time
                    // overwrites both the label and group_valid.
                    MDatePicker.create(getActivity())
                            .setCanceledTouchOutside(true)
                            .setGravity(Gravity.BOTTOM)
                            .setSupportTime(true)
                            .setTwelveHour(false)
                            .setCancelTextColor(getResources().getColor(R.color.color_theme))
                            .setConfirmTextColor(getResources().getColor(R.color.color_theme))
                            .setDateSelectTextColor(getResources().getColor(R.color.black))
                            .setDateNormalTextColor(getResources().getColor(R.color.default_color_gray_4))
                            .setOnDateResultListener(new MDatePicker.OnDateResultListener() {
                                @Override
                                public void onDateResult(long dateResult) {
                                    // Formatting uses the device's default locale and time zone.
                                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(dateResult));
                                    tv_time.setText(date);
                                    group_valid = date;
                                }
                            }).build().show();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String key, Map<String, Object> result) {
        super.onResponse(key, result);
        if(key.equals("api/creategroup")){
            // This local map hides the List field of the same name. It holds the reply's "data"
            // object, from which group_id is read.
            Map<String, Object> data = (Map<String, Object>) result.get("data");
            onShowDialog("提示", "创建成功", "返回",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            String msg = "";
                            // The text is built when the button is tapped, so it uses the name and
                            // deadline present then. The meeting text says the meeting 「name」 is
                            // ready, with its deadline 「valid」. The chat text says the
                            // collaboration group 「name」 has been set up.
                            if(getArguments().getInt("type") == 1){
                                msg = "「"+getGroupName()+"」"+"线上会议已就绪，随时可开始。会议截止时间为「"+getGroupValid()+"」。";
                            }else{
                                msg = "协作群「"+getGroupName()+"」已建立，大家可以开始沟通。";
                            }
                            // The array order is name, group id, then message.
                            mFunctionsManage.invokeFunction("create_group_chat", new String[]{
                                    getGroupName(),data.get("group_id")+"",msg});
                            onBack();
                        }
                    });
        }
    }

    @Override
    public String getChamber_id() {
        return chamber_id;
    }

    @Override
    public String getGroupName() {
        return et_group_chat_name.getText().toString().toString();
    }

    @Override
    public String getGroupValid() {
        return group_valid+"";
    }

    @Override
    public boolean isMeeting() {
        // Read from the arguments on each call, so it matches the layout choice made in initView.
        return getArguments().getInt("type") == 1;
    }

    @Override
    public String geIintroduce() {
        return et_group_chat_message.getText().toString();
    }

    @Override
    public List<ContactBean> onGroupMember() {
        return mSelectUser;
    }

    @Override
    public void onRadioSelect(int p) {
        // The radio position overwrites any date chosen in the picker.
        group_valid = p+"";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_create_meeting;
    }
}
