/*
 * Lets a user write advice for a chamber, choose whether it is sent openly or as secret, and
 * submit it through the presenter. The text is not typed in this screen. Tapping the advice row
 * opens WebEditActivity with the current text, and onActivityResult copies the returned "details"
 * back into the field. Submitting sends the chamber_id argument, the text and the secrecy type as
 * a string to onAddAdvice. When onResponse sees the addAdvice url, it builds a result bundle and
 * opens ChamberAdviceSucceedFragment, so a submit only succeeds after the editor round trip has
 * filled in details.
 */
package com.sm.chamber.app.fragment.chamber.advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 在线建言
 */
public class ChamberAdviceFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberAdviceFragment.class.getName();

    /**
     * 创建实例
     */
    public static ChamberAdviceFragment getInstance() {
        // The new instance has no arguments, but the submit path reads chamber_id from
        // getArguments(), so whoever shows this fragment must give it a bundle holding that key.
        return new ChamberAdviceFragment();
    }

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * 建言
     */
    @BindView(R.id.ll_advice)
    LinearLayout ll_advice;
    /**
     * 提交
     */
    @BindView(R.id.tv_create_advice)
    TextView tv_create_advice;
    /**
     * 保密
     */
    @BindView(R.id.rg_secrecy)
    RadioGroup rg_secrecy;
    /**
     * 不保密
     */
    @BindView(R.id.rb_no_secrecy)
    RadioButton rb_no_secrecy;

    /**
     * 类型
     */
    private int type = 1;
    /**
     * 内容
     */
    private String details = "";


    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_add_advice;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("建言献策");
        // The open button is checked before the listener is attached, so no callback fires here;
        // type already starts at 1, which keeps the radio state and the sent value in agreement.
        rb_no_secrecy.setChecked(true);
        rg_secrecy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The open button maps to type 1 and the secret button to type 2; any other id
                // leaves type unchanged. The value is later sent as text, e.g. "2", and on success
                // it decides which name goes into the result data.
                switch (checkedId) {
                    case R.id.rb_no_secrecy:
                        type = 1;
                        break;
                    case R.id.rn_is_secrecy:
                        type = 2;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_advice, R.id.tv_create_advice})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back://返回
                // Going back is handed to the host through the function manager, with an empty
                // argument.
                mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                break;
            case R.id.ll_advice://建言
                // The current text is passed so the editor opens prefilled. Request code 1 is the
                // one onActivityResult handles, and the "type" extra is a fixed 1, separate from
                // the secrecy type field.
                intent = new Intent(getContext(), WebEditActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("details",details);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_create_advice://提交
                // Only the exact empty string is rejected; text made only of spaces passes this
                // check.
                if ("".equals(details)) {
                    ToastUtils.onToast("请填写建议");
                    return;
                }
                try {
                    // Any exception from reading the arguments or from the presenter call is
                    // rethrown unchecked instead of being shown to the user.
                    ipresenter.onAddAdvice(getArguments().getString("chamber_id"), details, type + "");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;

        }
    }


    @Override
    public void onResponse(String url, Map<String, Object> result) {
        // The base class sees every response first; only the addAdvice url gets further handling
        // here.
        super.onResponse(url, result);
        Bundle bundle = new Bundle();
        if (url.equals("api/chamber/addAdvice")) {//建言
            // Success means the code's string form is exactly "2000"; any other code leads to the
            // failure screen with type "2". On success the bundle also carries a data map holding
            // the submitted content and a name: the fixed anonymous label when type is 2,
            // otherwise the stored user_name.
            if (result.get("code").toString().equals("2000")) {
                bundle.putString("title", "提交成功");
                bundle.putString("type", "1");
                Map<String, String> map = new HashMap<>();
                map.put("content", details);
                if (type == 2) {
                    map.put("name", "匿名");
                } else {
                    map.put("name", SharedTools.getInstance(getActivity()).onGetString("user_name"));
                }
                // HashMap is Serializable, so this cast holds for the bundle.
                bundle.putSerializable("data", (Serializable) map);
            } else {
                bundle.putString("title", "提交失败");
                bundle.putString("type", "2");
            }
            // The result screen opens for both outcomes and reads title and type from this bundle.
            onStartFragment(ChamberAdviceSucceedFragment.getInstance(),
                    ChamberAdviceSucceedFragment.TAG, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the editor started from the advice row, is handled, and resultCode
        // is not checked.
        switch (requestCode) {
            case 1:
                // A null intent, as when the editor finishes without setting a result, keeps the
                // previous text.
                if (data != null) {
                    try {
                        details = data.getStringExtra("details");
                    } catch (Exception e) {
                        e.printStackTrace();
                        onShowDialog(e.getMessage());
                    }
                }
                break;
        }
    }
}
