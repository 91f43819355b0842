/*
 * Edits one text section of a chamber, chosen by the "type" argument: "1" description, "2" rules,
 * "3" contact. initView sets the title and hint and asks the presenter for the current text, which
 * onResponse stores in details. Tapping ll_advice opens WebEditActivity with that text, and its
 * result replaces details. Commit maps type to a field name and sends chamber id, name and details
 * through onEditChamberInfNew. The "api/editchamber" reply shows a toast and goes back with
 * ChamberManagerFragment.TAG.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.Map;

public class EditChamberIntroduceFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = EditChamberIntroduceFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_advice)
    LinearLayout ll_advice;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_hinit)
    TextView tv_hinit;

    /**
     * Taken from the arguments and shown in both tv_title and tv_name.
     */
    private String title = "";

    /**
     * Holds either the loaded text or the editor's result; while it is "" commit is refused.
     */
    private String details = "";

    /**
     * Field key sent on commit, set from type; an unknown type leaves it "".
     */
    private String name = "";
    /**
     * Must be present, since switching on a null String throws; a value other than "1"–"3" sets no
     * hint and loads nothing.
     */
    private String type="";

    public static EditChamberIntroduceFragment getInstance() {
        return new EditChamberIntroduceFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // Arguments must supply "title", "type" and "chamber_id".
        title = getArguments().getString("title");
        tv_title.setText(title);
        tv_name.setText(title);
        type=getArguments().getString("type");
        switch (type) {
            case "1":
                tv_hinit.setText("请输入商会简介");
                ipresenter.getDescription(getArguments().getString("chamber_id"));
                break;
            case "2":
                tv_hinit.setText("请输入商会章程");
                ipresenter.getRules(getArguments().getString("chamber_id"));
                break;
            case "3":
                tv_hinit.setText("请输入联系方式");
                ipresenter.getContact(getArguments().getString("chamber_id"));
                break;

        }
    }

    @OnClick({R.id.ll_back, R.id.ll_advice, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK, "");
                break;
            case R.id.ll_advice:
                Intent intent = new Intent(getContext(), WebEditActivity.class);
                // The editor always gets type 1 plus the current text, whichever section is being
                // edited.
                intent.putExtra("type", 1);
                intent.putExtra("details", details);
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_commit:
                if ("".equals(details)) {
                    ToastUtils.onToast("请填信息");
                    return;
                }
                // Maps the section type to the key the server edit expects, e.g. type "2" sends
                // name "rules".
                switch (type){
                    case "1":
                        name = "description";
                        break;
                    case "2":
                        name = "rules";
                        break;
                    case "3":
                        name = "contact";
                        break;
                }
                try {
                    ipresenter.onEditChamberInfNew(getArguments().getString("chamber_id"), name, details);
                } catch (Exception e) {
                    // Presenter failures are rethrown unchecked here, unlike in onActivityResult,
                    // where they are shown in a dialog.
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> data) {
        super.onResponse(api, data);
        if (api.equals("api/editchamber")) {
            ToastUtils.onToast("提交成功！");
            // Goes back passing ChamberManagerFragment.TAG, while the back button passes "".
            mFunctionsManage.invokeFunction(INTERFACE_BACK, ChamberManagerFragment.TAG);
        } else if (api.equals("api/chamber/getDescription")
                || api.equals("api/chamber/getRules")
                || api.equals("api/chamber/getContact")) {
            System.out.println("获取信息");
            // The response "data" is a map whose own "data" entry holds the text. A null entry
            // becomes "", so the empty check refuses a commit.
            Map<String, Object> list = (Map<String, Object>) data.get("data");
            Object text = list.get("data");
            details = text == null ? "" : text + "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data, such as when the editor returns nothing, leaves details unchanged.
        if (requestCode == 1) {
            if (data != null) {
                try {
                    details = data.getStringExtra("details");
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        }
    }

    /**
     * 功能：获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_edit_introduce;
    }
}
