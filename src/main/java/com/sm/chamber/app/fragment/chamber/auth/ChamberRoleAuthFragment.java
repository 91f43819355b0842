package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.DefaultAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 权限配置：选择角色，勾选该角色的权限（只列出当前管理员拥有的权限）后保存。
 * 参数 chamber 为当前商会（含管理员的权限标记）
 */
public class ChamberRoleAuthFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberRoleAuthFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    private Map<String, Object> mCurChamber;
    private String chamber_id = "";
    private List<Map<String, Object>> mRoles;
    private DefaultAdapter mAdapter;
    private Map<String, Object> mRole;
    private List<Map<String, Object>> mAuth;

    public static ChamberRoleAuthFragment getInstance() {
        return new ChamberRoleAuthFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_role_auth;
    }

    @Override
    protected void initView() throws Exception {
        mRoles = new ArrayList<>();
        mAuth = new ArrayList<>();
        tv_title.setText("权限配置");
        tv_affirm.setText("保存");
        mCurChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        chamber_id = "" + mCurChamber.get("chamber_id");
        onInitRecyclerView_L(rv_RecyclerView, 1f);
        mAdapter = new DefaultAdapter(getActivity(), mRoles, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        ipresenter.onGetChamberRoleList(chamber_id);
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            onSelectRole(position);
        }
    };

    /**
     * 角色的权限标记（0/1）在角色数据中，与管理员拥有的权限一起生成权限列表
     */
    private void onSelectRole(int position) {
        try {
            mRole = mRoles.get(position);
            tv_title.setText(mRole.get("name") + "的权限");
            ipresenter.onLoadChamberRoleAuth(mCurChamber, mRole);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_affirm:
                    if (mRole != null) {
                        ipresenter.onEditRoleAuth(chamber_id, "" + mRole.get("role_id"), mAuth);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        if (url.equals("api/rolelist")) {
            mRoles.clear();
            mRoles.addAll((List<Map<String, Object>>) result.get("data"));
            mAdapter.notifyDataSetChanged();
            if (mRoles.size() > 0) {
                onSelectRole(0);
            }
        } else if (url.equals("1")) {
            mAuth = (List<Map<String, Object>>) result.get("data");
            ll_layout.removeAllViews();
            for (Map<String, Object> group : mAuth) {
                TextView tv_group = new TextView(getActivity());
                tv_group.setText("" + group.get("name"));
                tv_group.setPadding(20, 30, 20, 10);
                ll_layout.addView(tv_group);
                for (final Map<String, Object> child : (List<Map<String, Object>>) group.get("child")) {
                    CheckBox cb_auth = new CheckBox(getActivity());
                    cb_auth.setText("" + child.get("name"));
                    cb_auth.setChecked((boolean) child.get("state"));
                    cb_auth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            child.put("state", b);
                        }
                    });
                    ll_layout.addView(cb_auth);
                }
            }
        } else if (url.equals("api/editpower")) {
            // 保存成功后更新本地角色的权限标记
            for (Map<String, Object> group : mAuth) {
                for (Map<String, Object> child : (List<Map<String, Object>>) group.get("child")) {
                    mRole.put("" + child.get("key"), (boolean) child.get("state") ? "1" : "0");
                }
            }
            onShowDialog("" + result.get("msg"));
        }
    }
}
