/*
 * Shows the outcome of an advice submission from its arguments: "title" and "type" pick the
 * heading, the icon and the label of the second button. With type "1" that button opens a
 * follow-up screen with the same arguments. It opens ShowReportFragment when the arguments hold a
 * "state" key and ChamberAdviceDetailsFragment otherwise. With type "2" the button goes back, like
 * the back row, and the home button asks the host to go back to MainFragment by its tag.
 */
package com.sm.chamber.app.fragment.chamber.advice;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.fragment.message.im.ShowReportFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.Map;

/**
 * 提交结果
 */
public class ChamberAdviceSucceedFragment extends
        BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberAdviceSucceedFragment.class
            .getName();


    /**
     * 创建实例
     */
    public static ChamberAdviceSucceedFragment getInstance() {
        // The new instance has no arguments, and initView reads title and type from them, so a
        // bundle with both keys must be set before the view is built.
        return new ChamberAdviceSucceedFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * 返回首页
     */
    @BindView(R.id.tv_go_main)
    TextView tv_go_main;
    /**
     * 查看提交或再次提交
     */
    @BindView(R.id.tv_re_commit)
    TextView tv_re_commit;

    /**
     * 类型
     * 1成功
     * 2失败
     */
    private String type = "0";

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_advice_succeed;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText(getArguments().getString("title"));
        tv_content.setText(getArguments().getString("title"));
        // Any type other than "1" gets the failure icon and the retry label here, but in onClick
        // only "2" gives that button an action; other values make it do nothing.
        type = getArguments().getString("type");
        if (type.equals("1")) {
            tv_content.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.mipmap.img_adivce_s), null, null, null);
            tv_content.setCompoundDrawablePadding(10);
        } else {
            tv_content.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.mipmap.img_advice_l), null, null, null);
            tv_content.setCompoundDrawablePadding(10);
        }
        tv_re_commit.setText(type.equals("1") ? "查看提交" : "再次提交");
    }

    @OnClick({R.id.ll_back, R.id.tv_go_main, R.id.tv_re_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                break;
            case R.id.tv_go_main:
                // Passing MainFragment.TAG, instead of the empty argument the back row uses, names
                // MainFragment as the target of the back request.
                mFunctionsManage.invokeFunction(INTERFACE_BACK, MainFragment.TAG);
                break;
            case R.id.tv_re_commit:
                if (type.equals("1")) {
                    if (getArguments().containsKey("state")) {
                        // The argument bundle is forwarded as it is, so the next screen receives
                        // the same keys this one was given.
                        onStartFragment(ShowReportFragment.getInstance(), ShowReportFragment.TAG, getArguments());
                    } else {
                        onStartFragment(ChamberAdviceDetailsFragment.getInstance(), ChamberAdviceDetailsFragment.TAG, getArguments());
                    }
                } else if (type.equals("2")) {
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                }
                break;

        }
    }

    /**
     * Only the base handling runs, since nothing in this class sends a request.
     */
    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
    }

}
