package com.sm.chamber.app.fragment.chamber.auth;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DensityUtil;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.CreateRoleActivity;
import com.sm.chamber.app.adapter.DefaultAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 角色管理：新增、编辑(CreateRoleActivity)、左滑删除、长按拖动排序商会的角色。
 * 参数 chamber_id 和 data（组织机构的角色列表）
 */
public class ChamberRoleFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberRoleFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srv_RecyclerView)
    SwipeMenuRecyclerView srv_RecyclerView;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    private DefaultAdapter mAdapter;
    private List<Map<String, Object>> mData;
    private String chamber_id = "";
    /**
     * 当前编辑或删除的角色位置，-1 为新增
     */
    private int mSelectPosition = -1;

    public static ChamberRoleFragment getInstance() {
        return new ChamberRoleFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_role;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("角色管理");
        tv_affirm.setText("新增");
        chamber_id = getArguments().getString("chamber_id");
        if (getArguments().containsKey("data")) {
            for (Map<String, Object> map : (List<Map<String, Object>>) getArguments().getSerializable("data")) {
                mData.add(onRoleName(new HashMap<>(map)));
            }
        }
        onInitRecyclerView_L(srv_RecyclerView, 1f);
        onInitSwipeMenu();
        mAdapter = new DefaultAdapter(getContext(), mData, mListener);
        srv_RecyclerView.setAdapter(mAdapter);
        onShowNoData();
    }

    /**
     * 列表显示的名称：角色名和人数上限
     */
    private Map<String, Object> onRoleName(Map<String, Object> map) {
        String count = "" + map.get("max_count");
        map.put("name", map.get("role_name") + ("0".equals(count) || "null".equals(count) ? "" : "（" + count + "人）"));
        return map;
    }

    private void onShowNoData() {
        srv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onInitSwipeMenu() {
        srv_RecyclerView.setLongPressDragEnabled(true);
        srv_RecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setWidth(DensityUtil.dp2px(getContext(), 80))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setBackgroundColor(getResources().getColor(R.color.color_red))
                        .setTextColor(getResources().getColor(R.color.color_white))
                        .setText("删除");
                rightMenu.addMenuItem(deleteItem);
            }
        });
        srv_RecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                mSelectPosition = menuBridge.getAdapterPosition();
                try {
                    ipresenter.onDeleteChamberRole(chamber_id, "" + mData.get(mSelectPosition).get("role_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        srv_RecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(mData, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
    }

    /**
     * 点击角色进行编辑
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            mSelectPosition = position;
            Map<String, Object> map = mData.get(position);
            Intent intent = new Intent(getContext(), CreateRoleActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("role_id", "" + map.get("role_id"));
            intent.putExtra("inputMsg", "" + map.get("role_name"));
            try {
                intent.putExtra("max_count", Integer.parseInt("" + map.get("max_count")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivityForResult(intent, 200);
        }
    };

    @OnClick({R.id.ll_back, R.id.tv_create_role, R.id.tv_affirm})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_create_role: {
                    // 保存排序，角色id按当前顺序用逗号连接
                    String ids = "";
                    for (Map<String, Object> map : mData) {
                        ids = ids.length() == 0 ? "" + map.get("role_id") : ids + "," + map.get("role_id");
                    }
                    if (mData.size() > 1) {
                        ipresenter.onSetOrgOrderSort(chamber_id, 0, ids);
                    }
                }
                break;
                case R.id.tv_affirm: {
                    mSelectPosition = -1;
                    Intent intent = new Intent(getContext(), CreateRoleActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("hintMsg", "请输入角色名称");
                    startActivityForResult(intent, 200);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 203) {
            try {
                String role_id = data.hasExtra("role_id") ? data.getStringExtra("role_id") : "";
                ipresenter.onEditChamberRole(chamber_id, role_id, data.getStringExtra("inputMsg"), data.getIntExtra("max_count", 0) + "");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    }

    @Override
    public void onResponse(String tag, Map<String, Object> info) {
        super.onResponse(tag, info);
        try {
            switch (tag) {
                case "api/deleterole":
                    mData.remove(mSelectPosition);
                    mSelectPosition = -1;
                    mAdapter.notifyDataSetChanged();
                    onShowNoData();
                    break;
                case "api/setrole": {
                    Map<String, Object> map;
                    if (info.containsKey("role_id")) {
                        map = mData.get(mSelectPosition);
                    } else {
                        map = new HashMap<>();
                        map.put("role_id", ((Map<String, Object>) info.get("data")).get("role_id"));
                        map.put("list", new ArrayList<>());
                        mData.add(map);
                    }
                    map.put("role_name", info.get("name"));
                    map.put("max_count", Integer.parseInt("" + info.get("max_count")));
                    onRoleName(map);
                    mAdapter.notifyDataSetChanged();
                    onShowNoData();
                }
                break;
                case "api/orgsort":
                    onShowDialog("" + info.get("msg"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
}
