/*
 * Screen for editing the current user's introduction within one chamber: company name, job title
 * and profile text. On start it reads chamber_id from the fragment arguments. It then asks the
 * presenter to load the member record for that chamber and for the user_id kept in shared
 * preferences. The api/memberInfo reply fills the three edit boxes. Save calls the presenter with
 * no arguments; the values it needs are exposed through the ChamberUserView getters below. An
 * api/editmember reply shows the server message in a dialog whose button returns to the previous
 * page.
 */
package com.sm.chamber.app.fragment.message.user;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.view.ChamberUserView;

import java.util.Map;

public class EditUserIntroFragment extends BaseFragment<ChamberUserView,MessagePresenter<ChamberUserView>> implements ChamberUserView {

    public static final String TAG = EditUserIntroFragment.class.getName();
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_job)
    EditText et_company_job;
    @BindView(R.id.et_user_synopsis)
    EditText et_user_synopsis;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Empty until initView copies it from the arguments; onChamber_id hands it back.
     */
    private String chamber_id = "";

    public static EditUserIntroFragment getInstance(){
        return new EditUserIntroFragment();
    }

    @Override
    protected MessagePresenter<ChamberUserView> createPresenter() {
        return new MessagePresenter<ChamberUserView>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("个人介绍");
        // Needs an arguments bundle holding chamber_id; with no bundle at all this line throws,
        // and initView declares that it may throw.
        chamber_id = getArguments().getString("chamber_id");
        // The stored user id is an int, so it is joined to "" to make the string the presenter
        // takes. The reply comes back through onResponse under api/memberInfo.
        ipresenter.onLoadChamberUserIntro(chamber_id, "" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
    }

    @OnClick({R.id.ll_back, R.id.tv_save, R.id.tv_cancle})
    public void onClick(View view) {
        // An exception from either branch is caught here and its message is shown in a dialog
        // instead of being thrown on.
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    //返回上一层页面
                    onBack();
                    break;
                case R.id.tv_save:
                    //提交个人介绍
                    ipresenter.onEditUserIntro();
                    break;
                case R.id.tv_cancle:
                    //取消
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> dictory) {
        super.onResponse(url, dictory);
        // Replies are told apart by URL. Other URLs get only the base class handling above.
        if (url.equals("api/memberInfo")) {
            Map<String, Object> data = (Map<String, Object>) dictory.get("data");
            Map<String, Object> user = (Map<String, Object>) data.get("user");
            // Joining with "" turns a missing key into the text "null" instead of throwing. For
            // example, a user map with no company key shows null in the box.
            et_company_name.setText("" + user.get("company"));
            et_company_job.setText("" + user.get("position"));
            et_user_synopsis.setText("" + user.get("personal_profile"));
        } else if (url.equals("api/editmember")) {
            onShowDoubleBtnDilog(dictory.get("msg") + "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //返回上一层页面
                    onBack();
                }
            });
        }
    }

    @Override
    public String onChamber_id() {
        return chamber_id;
    }

    @Override
    public String onCompany_name() {
        // Each getter trims surrounding whitespace, so "  Sales " is reported as "Sales".
        return et_company_name.getText().toString().trim();
    }

    @Override
    public String onCompany_job() {
        return et_company_job.getText().toString().trim();
    }

    @Override
    public String onUser_Synopsis() {
        return et_user_synopsis.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_edit_user_intro;
    }
}
