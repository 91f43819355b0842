/*
 * Shows a chamber's organization: roles as groups in an expandable list, each with its list of
 * members. The data is reloaded from the "api/organization" response every time the fragment
 * becomes visible. Arguments must hold a "chamber" map and may hold "type". With type 1 and an
 * edit_role of "1", the header button opens role management. A long press switches to a reorder
 * mode, where the same button sends the changed member orders. Adding members opens
 * MemberFragment, and its selection comes back through onSelectUserResult. Deletions go through
 * the presenter and are applied when the "api/roleandmember" reply arrives, using the group and
 * child positions stored in the listener.
 */
package com.sm.chamber.app.fragment.chamber;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.view.listview.SwipeExpandableListView;
import com.example.wsq.library.view.listview.SwipeItemLayout;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.adapter.OriganizationAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.auth.ChamberRoleFragment;
import com.sm.chamber.app.listener.OrganizationItemClistener;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrganizationFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView, ExpandableListView.OnGroupClickListener,
        AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {
    public final static String TAG = OrganizationFragment.class.getName();

    public static final int FLAG_LOAD_USER_LIST = 101;
    @BindView(R.id.elv_listeview)
    SwipeExpandableListView elv_listeview;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_edit_hint)
    LinearLayout ll_edit_hint;
    /**
     * Each group map holds a "list" of member maps plus "role_id" and "max_count". A member map
     * holds "user_id", "user_sort" and sometimes "leader". The whole list is replaced on each
     * "api/organization" response.
     */
    private List<Map<String, Object>> mData;
    private OriganizationAdapter mAdapter;
    private Map<String, Object> chamber;
    /**
     * Read from the arguments. Only type 1 allows reorder mode and shows the role-management
     * button.
     */
    private int type = 0;

    int i = 0;
    private String chamber_id = "";
    private String role_auth = "0";

    /**
     * Sets no arguments, so the caller must supply a Bundle with a "chamber" map before the view
     * is built, because initView reads it.
     */
    public static OrganizationFragment getInstance() {
        OrganizationFragment fragment = new OrganizationFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_g_r;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();


        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("type")) {
            this.type = bundle.getInt("type");
        }


        chamber = (Map<String, Object>) bundle.getSerializable("chamber");
        // The leading "" turns the value into a string, so a missing key becomes the text "null".
        chamber_id = "" + chamber.get("chamber_id");

        tv_title.setText("组织机构");
        String edit_role = chamber.get("edit_role") + "";
        // edit_role is compared as the string "1". For other values the button keeps its layout
        // text and visibility.
        if (edit_role.equals("1")) {
            tv_affirm.setText("角色管理");
            tv_affirm.setVisibility(this.type == 1 ? View.VISIBLE : View.GONE);
        }

        mAdapter = new OriganizationAdapter(getActivity(), mData, this.type, edit_role, mListener);
        elv_listeview.setAdapter(mAdapter);
        elv_listeview.setDivider(null);
        elv_listeview.setOnGroupClickListener(this);
        elv_listeview.setOnItemLongClickListener(this);
        elv_listeview.setOnItemClickListener(this);
        elv_listeview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    protected void onVisible() {
        // Reloading on every visible call means that coming back from MemberFragment or
        // ChamberRoleFragment shows fresh data.
        super.onVisible();
        try {
            ipresenter.onLoadJobList(chamber_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;
                case R.id.tv_affirm:
                    // The same button either saves the member order, when reorder mode is on, or
                    // opens role management.
                    if (isEditChildSort) {
                        JSONObject mParams = new JSONObject();
                        // Collects user_id → new index only for members whose index differs from
                        // their stored user_sort. Indices restart at 0 in each group. E.g. a group
                        // shown as B(sort 1), A(sort 0), C(sort 2) yields {B:1→0, A:0→1}, i.e.
                        // {"B":0,"A":1}, and C is left out.
                        for (int i = 0; i < mData.size(); i++) {
                            List<Map<String, Object>> child = (List<Map<String, Object>>) mData.get(i).get("list");
                            for (int j = 0; j < child.size(); j++) {
                                Map<String, Object> map = child.get(j);
                                if (j != Integer.parseInt(map.get("user_sort") + "")) {
                                    mParams.put(map.get("user_id") + "", j);
                                }
                            }
                        }
                        // Reorder mode is left before the empty check, so pressing save with no
                        // changes still exits the mode without sending a request.
                        mAdapter.setSelectState(false);
                        tv_affirm.setText("角色管理");
                        isEditChildSort = false;
                        if (mParams.length() == 0) {
                            return;
                        }
                        ipresenter.onSetOrgOrderSort(chamber_id, 1, mParams.toString());
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("chamber_id", chamber_id);
                        // The whole group list goes to ChamberRoleFragment. The cast holds because
                        // mData is an ArrayList.
                        mBundle.putSerializable("data", (Serializable) mData);
                        onStartFragment(ChamberRoleFragment.getInstance(), ChamberRoleFragment.TAG, mBundle);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }


    /**
     * Set by onAddMember and onDeleteMember, and read later by onResponse and onSelectUserResult.
     * They stay -1 until the first add or delete.
     */
    private int mDelGroupPosition = -1;
    private int mDelChildPosition = -1;

    OrganizationItemClistener mListener = new OrganizationItemClistener() {
        @Override
        public void onAddMember(int position) {
            try {
                mDelGroupPosition = position;
                int max_count = Integer.parseInt(mData.get(position).get("max_count") + "");
                List<Map<String, Object>> child = (List<Map<String, Object>>) mData.get(position).get("list");
                // A max_count of 0 means no limit. Otherwise the picker opens only while slots
                // remain, e.g. a limit of 5 with 3 members passes "count" 2, while 5 members shows
                // the limit dialog.
                if (max_count == 0 || max_count - child.size() > 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("chamber_id", chamber_id);
                    mBundle.putInt("type", 1);
                    if (max_count != 0) {
                        mBundle.putInt("count", max_count - child.size());
                    }
                    mBundle.putSerializable("data", (Serializable) onAllUserId());
                    mBundle.putSerializable("chamber", (Serializable) chamber);

                    MemberFragment mMemberFragment = MemberFragment.getInstance();
                    // The listener is set before the fragment starts, so the picked users come
                    // back to onSelectUserResult with mDelGroupPosition already stored.
                    mMemberFragment.setOnSelectUserListener(new MemberFragment.OnSelectUserListener() {
                        @Override
                        public void onSelect(List<ContactBean> list) {
                            onSelectUserResult(list);
                        }
                    });
                    onStartFragment(mMemberFragment, MemberFragment.TAG, mBundle);
                } else {
                    onShowDialog("该角色下用户已达到最大！");
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }

        @Override
        public void onDeleteMember(int pi, int ci, SwipeItemLayout I_s) {
            mDelGroupPosition = pi;
            mDelChildPosition = ci;

            Map<String, Object> mGroup = mData.get(pi);
            List<Map<String, Object>> mMember = (List<Map<String, Object>>) mGroup.get("list");
            Map<String, Object> mChild = mMember.get(ci);
            // A member with a "leader" key, whatever its value, cannot be deleted and gets only a
            // dialog.
            if (mChild.containsKey("leader")) {
                onShowDialog("不能删除该用户");
            } else {
                try {
                    ipresenter.onDeleteRoleUser(mGroup.get("role_id") + "", mMember.get(ci).get("user_id") + "", chamber_id);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        }
    };


    @Override
    public void onResponse(String url, Map<String, Object> map) {
        super.onResponse(url, map);
        try {
            if (url.equals("api/organization")) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("data");
                mData.clear();
                mData.addAll(list);
                ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                elv_listeview.setVisibility(mData.size() != 0 ? View.VISIBLE : View.GONE);
                // Every group is expanded after the data is replaced, so members show without
                // tapping.
                for (int i = 0; i < mData.size(); i++) {
                    elv_listeview.expandGroup(i);
                }
                System.out.println(i);
                System.out.println("刷新");
                System.out.println(map);
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("api/roleandmember")) {
                Log.d(TAG, map.toString());
                // A reply type of "0" removes the stored child locally. Any other type reloads the
                // whole organization.
                if ("0".equals(map.get("type") + "")) {
                    ((List<Map<String, Object>>) mData.get(mDelGroupPosition).get("list")).remove(mDelChildPosition);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ipresenter.onLoadJobList(chamber_id);
                }
            } else if (url.equals("api/orgsort")) {
                // The sort reply is only reported: mData already holds the new order shown in the
                // list.
                onShowDialog(map.get("msg") + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Turns each picked ContactBean into a member map with the same keys as the server rows. It
     * then sends them to the presenter under the role of the group stored by onAddMember.
     */
    public void onSelectUserResult(List<ContactBean> data) {
        try {
            List<Map<String, Object>> child = new ArrayList<>();
            for (ContactBean mInf : data) {
                Map<String, Object> item = new HashMap<>();
                item.put("user_id", mInf.getId());
                item.put("user_name", mInf.getName());
                item.put("company_name", mInf.getCompany_name());
                item.put("user_head", mInf.getAvatar());
                child.add(item);
            }
            Map<String, Object> group = mData.get(mDelGroupPosition);
            if (group.containsKey("list")) {
                List<Map<String, Object>> old_child = (List<Map<String, Object>>) group.get("list");
                List<Map<String, Object>> new_child = new ArrayList<>(old_child);
                new_child.addAll(child);
            } else {
                mData.get(mDelGroupPosition).put("child", child);
            }

            String role_id = mData.get(mDelGroupPosition).get("role_id") + "";
            ipresenter.onAddRoleUser(role_id, chamber_id, child);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
        // Placed outside the try, so the "select_user" cache is cleared whether or not the add
        // succeeded.
        mFunctionsManage.invokeFunction(MainActivity.CLEAR_CACHE_DATA, "select_user");
    }


    /**
     * Starts with the current user's id from SharedTools, then adds every member of every group,
     * so MemberFragment can exclude them. An id in two groups appears twice. Each group must have
     * a "list", or the inner loop throws.
     */
    private List<String> onAllUserId() {
        List<String> user_id = new ArrayList<>();
        user_id.add(SharedTools.getInstance(getActivity()).onGetInt("user_id") + "");
        for (Map<String, Object> group : mData) {
            List<Map<String, Object>> child = (List<Map<String, Object>>) group.get("list");
            for (Map<String, Object> item : child) {
                user_id.add(item.get("user_id") + "");
            }
        }
        return user_id;
    }


    private boolean isEditChildSort = false;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Reorder mode starts only for type 1 while the swipe layout is in TAP mode, not
            // mid-swipe. Returning false leaves the long press unconsumed.
            if (type == 1 && elv_listeview.getItemView().getTouchMode() == SwipeItemLayout.Mode.TAP) {
                mAdapter.setSelectState(true);
                isEditChildSort = true;
                tv_affirm.setText("保存");
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In type 1 a plain tap leaves reorder mode without sending any order.
        if (type == 1) {
            mAdapter.setSelectState(false);
            isEditChildSort = false;
            tv_affirm.setText("角色管理");
        }

    }
}
