/*
 * Screen for changing the user's nickname within a chamber. initView takes chamber_id and the
 * current nick from the fragment arguments. It shows the nick in an edit box that it finds by id
 * instead of binding by annotation. Save reads the box and passes chamber_id and that text
 * straight to the presenter. The api/editmember reply shows the server message in a dialog that
 * returns to the previous page. The ChamberUserView getters return null; the values saved here
 * travel as call arguments instead.
 */
package com.sm.chamber.app.fragment.message.user;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.view.ChamberUserView;

import java.util.Map;

public class EditUserNickNAme extends BaseFragment<ChamberUserView,MessagePresenter<ChamberUserView>> implements ChamberUserView {

    public static final String TAG = EditUserNickNAme.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Starts as the nick passed in and is overwritten with the edit box text on save.
     */
    private String nickName;
    private String chamber_id;
    /**
     * Not bound by annotation, so the binding class never clears it; initView sets it.
     */
    private EditText nick;

    @Override
    protected MessagePresenter<ChamberUserView> createPresenter() {
        return new MessagePresenter<ChamberUserView>();
    }

    public static EditUserNickNAme getInstance(){
        return new EditUserNickNAme();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("商会昵称");
        nick = getContext().findViewById(R.id.et_nick_name);
        chamber_id = getArguments().getString("chamber_id");
        nickName = getArguments().getString("nick");
        // The box is prefilled with the passed nick; if the arguments have no nick entry, setText
        // gets null and the box shows empty.
        nick.setText(nickName);
    }

    @OnClick({R.id.ll_back, R.id.tv_save, R.id.tv_cancle})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_save:
                    // Joining with "" turns the Editable into a String. No trim is applied, so "
                    // abc " is sent with its spaces.
                    nickName = "" + nick.getText();
                    ipresenter.onEditUserNickName(chamber_id, nickName);
                    break;
                case R.id.tv_cancle:
                    //取消
                    onBack();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> dictory) {
        super.onResponse(url, dictory);
        // Only the edit reply is handled here; all other URLs get just the base class handling.
        if (url.equals("api/editmember")) {
            onShowDoubleBtnDilog(dictory.get("msg") + "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_edit_nikename;
    }

    @Override
    public String onChamber_id() {
        return null;
    }

    @Override
    public String onCompany_name() {
        return null;
    }

    @Override
    public String onCompany_job() {
        return null;
    }

    @Override
    public String onUser_Synopsis() {
        return null;
    }
}
