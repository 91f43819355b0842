/*
 * Screen that edits one text value of a group, either its name or its introduction, chosen by the
 * "title" argument. initView fills in the title, hint and current value from the arguments. Save
 * sends the new text through the presenter. The "api/editgroup" reply then updates the local
 * message database for names and shows the server message. When the user confirms, the new text
 * goes to editListener and the screen goes back.
 */
package com.sm.chamber.app.fragment.message.im;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.util.Map;

public class EditGroupName extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {

    public static final String TAG = EditGroupName.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    private EditText nick;
    private TextView tv_group_ts;
    private String nickName;
    private String group_id;

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }

    public static EditGroupName getInstance(){
        return new EditGroupName();
    }

    /**
     * The title also decides which field is saved, so callers must pass one of the exact titles
     * compared in onClick.
     */
    String title = "";
    @Override
    protected void initView() throws Exception {
        title = getArguments().getString("title");
        tv_title.setText(title);
        String hint = getArguments().getString("hint");
        nick = getContext().findViewById(R.id.et_nick_name);
        nick.setHint(hint);
        tv_group_ts = getView().findViewById(R.id.tv_group_ts);
        tv_group_ts.setText(title);
        group_id = getArguments().getString("group_id");
        // Prefilled from "group_name" even when the title names an introduction.
        nickName = getArguments().getString("group_name");
        nick.setText(nickName);
    }

    @OnClick({R.id.ll_back, R.id.tv_cancle, R.id.tv_save})
    public void onClick(View v) {
        try{
            switch (v.getId()){
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_cancle:
                    onBack();
                    break;
                case R.id.tv_save:
                    // The text is captured here, and the reply handler and editListener use this
                    // same value.
                    nickName = nick.getText()+"";
                    // "群组名称" (group name) saves to "group_name". "群组介绍" or "会议介绍" (group or
                    // meeting introduction) save to "group_introduction". Any other title sends
                    // nothing.
                    if("群组名称".equals(title)){
                        ipresenter.onUpdateGroupName(group_id,nickName,"group_name");
                    }else if("群组介绍".equals(title) || "会议介绍".equals(title) ){
                        ipresenter.onUpdateGroupName(group_id,nickName,"group_introduction");
                    }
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
        if(key.equals("api/editgroup")){
            if("群组名称".equals(title)){
                // Only name changes are copied into MessageDB, keyed by group_id.
                MessageDB.getIntance().updataUserName(group_id,nickName);
            }
            onShowDoubleBtnDilog(""+result.get("msg"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // editListener is called without a null check, so setEditListener must be
                    // called before a save reply is confirmed.
                    editListener.onEdit(nickName);
                    onBack();
                }
            });
        }
    }



    private OnEditListener editListener;
    public void setEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_edit_nikename;
    }

    /**
     * Callback that receives the saved text after the user dismisses the result dialog.
     */
    public interface OnEditListener{
        void onEdit(String name);
    }
}
