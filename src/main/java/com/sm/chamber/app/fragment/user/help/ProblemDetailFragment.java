/*
 * Shows one question and its answer as two rows of a list. initView adds the title from the
 * arguments as a type 0 row and then asks the presenter for the detail of argument "id". When the
 * "api/helpinfo" response arrives, its content is appended as a type 1 row.
 */
package com.sm.chamber.app.fragment.user.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ProblemAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常见问题详情：问题（type 0）和 api/helpinfo 返回的解答（type 1）
 */
public class ProblemDetailFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {

    public static final String TAG = ProblemDetailFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    /**
     * Each row is a map with "content" and "type", built only by onAddItem.
     */
    private List<Map<String, Object>> mData;
    private ProblemAdapter mAdapter;

    public static ProblemDetailFragment getInstance() {
        return new ProblemDetailFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("问题详情");
        onInitRecyclerView_L(rv_RecyclerView, 10f);
        mAdapter = new ProblemAdapter(getActivity(), mData);
        rv_RecyclerView.setAdapter(mAdapter);
        // The question row is added before the request is sent, so it stays ahead of the answer
        // row.
        onAddItem(getArguments().getString("title"), 0);
        ipresenter.onLoadProblemDetail(getArguments().getInt("id"));
    }

    private void onAddItem(Object content, int type) {
        // A new map per row. content is stored as an Object, so a non-string answer is passed
        // through unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("type", type);
        mData.add(map);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(String function, Map<String, Object> data) {
        super.onResponse(function, data);
        if (function.equals("api/helpinfo")) {
            // Expects "data" to be a map holding "content". Each helpinfo response appends another
            // answer row.
            onAddItem(((Map<String, Object>) data.get("data")).get("content"), 1);
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        onBack();
    }
}
