/*
 * Hosts two record pages, opportunity records and recommendation records, in the
 * layout_records_content container and swaps them when a radio button is tapped. It makes no
 * requests, so it has no presenter. initView shows the opportunity page first. onDestroy removes
 * whichever page is still in the container.
 */
package com.sm.chamber.app.fragment.user.records;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;

/**
 * 发布记录：商机发布记录(OppoRecordsFragment)和推荐位记录(RecommendRecordsFragment)两页切换
 */
public class IssueReacordFragment extends BaseFragment {

    public static final String TAG = IssueReacordFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rb_oppo_records)
    RadioButton rb_oppo_records;

    private FragmentManager fragmentManager;

    public static IssueReacordFragment getInstance() {
        return new IssueReacordFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen sends no requests itself, so no presenter is created.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_issue_records;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("发布记录");
        // 子页面加在Activity的FragmentManager里，页面销毁时一起移除
        fragmentManager = getActivity().getSupportFragmentManager();
        // Checks the first tab so that the radio group matches the page shown on the next line.
        rb_oppo_records.setChecked(true);
        onEnter(OppoRecordsFragment.getInstance(), OppoRecordsFragment.TAG);
    }

    @OnClick({R.id.ll_back, R.id.rb_oppo_records, R.id.rb_recommend_records})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBack();
                break;
            case R.id.rb_oppo_records:
                onEnter(OppoRecordsFragment.getInstance(), OppoRecordsFragment.TAG);
                break;
            case R.id.rb_recommend_records:
                onEnter(RecommendRecordsFragment.getInstance(), RecommendRecordsFragment.TAG);
                break;
        }
    }

    private void onEnter(Fragment fragment, String tag) {
        // replace drops the current page, and each tap creates a new instance, so switching tabs
        // reloads the chosen page. commit runs asynchronously.
        fragmentManager.beginTransaction().replace(R.id.layout_records_content, fragment, tag).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fragmentManager is null if initView never ran.
        Fragment fragment = fragmentManager == null ? null : fragmentManager.findFragmentById(R.id.layout_records_content);
        if (fragment != null) {
            // commitAllowingStateLoss is used because onDestroy can run after the activity has
            // saved its state, where a plain commit throws IllegalStateException.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
