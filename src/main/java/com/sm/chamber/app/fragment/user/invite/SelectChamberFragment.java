/*
 * Lets the user pick a chamber they belong to and opens that chamber's invite page. initView
 * requests the chamber list once. onResponse fills the list with approved entries only. A tap
 * builds the invite URL from the chamber id and the stored user id and opens it in WebFragment.
 */
package com.sm.chamber.app.fragment.user.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.DefaultAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.constant.Urls;
import com.sm.chamber.app.presenter.AppPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 邀请：选择已加入的商会，打开该商会的邀请注册页面
 */
public class SelectChamberFragment extends BaseFragment<BaseView, AppPresenter<BaseView>> implements BaseView {

    public static final String TAG = SelectChamberFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    private List<Map<String, Object>> mData;
    private DefaultAdapter mAdapter;

    public static SelectChamberFragment getInstance() {
        return new SelectChamberFragment();
    }

    @Override
    protected AppPresenter<BaseView> createPresenter() {
        return new AppPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("选择商会");
        onInitRecyclerView_L(rv_RecyclerView, 1f);
        mAdapter = new DefaultAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        // The only request this page makes. The list stays empty until the "api/chambers" response
        // arrives.
        ipresenter.onloadChamberList(1);
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        if (url.equals("api/chambers")) {
            // 只列出已通过审核的商会
            for (Map<String, Object> map : (List<Map<String, Object>>) result.get("data")) {
                // Converting the value to text lets both the integer 1 and the string "1" match. A
                // missing state becomes "null", and a value rendered as "1.0" does not match.
                if ("1".equals("" + map.get("state"))) {
                    mData.add(map);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "邀请");
            // position indexes the filtered mData, the same list the adapter shows. With
            // chamber_id 12 and user_id 34, the URL is the invite base followed by "12/34".
            bundle.putString("url", Urls.app_register_invate + mData.get(position).get("chamber_id")
                    + "/" + SharedTools.getInstance(getContext()).onGetInt("user_id"));
            onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        onBack();
    }
}
