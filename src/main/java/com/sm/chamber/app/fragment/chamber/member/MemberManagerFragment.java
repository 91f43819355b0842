/*
 * Shows the member-management menu of one chamber and sends each entry to its page. initView reads
 * the chamber map from the arguments and asks the presenter to load the menu; the items arrive in
 * onResponse under api "1" and are appended to mData. Entry 4 opens a member picker whose callback
 * calls transfer, which sends a president-transfer request. Its reply writes the new leader into
 * mCurChamber, blanks three permission keys, clears the list and loads the menu again with the
 * changed map.
 */
package com.sm.chamber.app.fragment.chamber.member;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.DefaultAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.fragment.chamber.OrganizationFragment;
import com.sm.chamber.app.fragment.chamber.auth.ChamberRoleAuthFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberManagerFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = MemberManagerFragment.class.getName();

    public static MemberManagerFragment getInstance(){
        return new MemberManagerFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;

    /**
     * Chamber map from the "chamber" argument; it is passed to the presenter and changed in place
     * after a transfer.
     */
    private Map<String, Object> mCurChamber;
    private DefaultAdapter mAdapter;
    private List<Map<String, Object>> mData;
    private String chamber_id = "";
    /**
     * Id of the chosen member, kept from transfer until the "api/transferPresident" reply so it
     * can be written into mCurChamber.
     */
    private String newleader = "";

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }

    @Override
    protected void initView() throws Exception {

        mData = new ArrayList<>();

        tv_title.setText("成员管理");
        onInitRecyclerView_L(rv_RecyclerView, 0f);

        mAdapter = new DefaultAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        mCurChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        chamber_id = ""+mCurChamber.get("chamber_id");
        System.out.println(mCurChamber);
        ipresenter.onLoadMemberManager(mCurChamber);
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            Bundle bundle = new Bundle();
            // Copies every incoming argument, so each target page also receives "chamber" and
            // anything else this fragment was given.
            bundle.putAll(getArguments());

            // 1:踢出成员,2:权限编辑,3:二级架构编辑,4:转让会长
            switch (Integer.parseInt(""+mData.get(position).get("id"))){
                case 1:
                    // Type 2 with a removal title opens the member list in its remove-member form.
                    bundle.putInt("type", 2);
                    bundle.putSerializable("chamber", (Serializable) mCurChamber);
                    bundle.putString("chamber_id", chamber_id);
                    bundle.putString("title","移除商会成员");
                    onStartFragment(MemberFragment.getInstance(), MemberFragment.TAG, bundle);
                    break;
                case 2:
                    onStartFragment(ChamberRoleAuthFragment.getInstance(), ChamberRoleAuthFragment.TAG, bundle);
                    break;
                case 3:
                    // 二级架构编辑
                    bundle.putInt("type",1);
                    onStartFragment(OrganizationFragment.getInstance(), OrganizationFragment.TAG, bundle);
                    break;
                case 4:
                    // Type 1 with count 1 opens the member list for picking one member; the
                    // listener is set before the fragment starts, so the choice comes back to
                    // transfer.
                    bundle.putInt("type", 1);
                    bundle.putSerializable("chamber", (Serializable) mCurChamber);
                    bundle.putString("message","3");
                    bundle.putString("chamber_id", chamber_id);
                    bundle.putInt("count",1);
                    bundle.putString("title","选择成员");
                    MemberFragment memberFragment = MemberFragment.getInstance();
                    memberFragment.setOnSelectUserListener(new MemberFragment.OnSelectUserListener() {
                        @Override
                        public void onSelect(List<ContactBean> data) {
                            transfer(data);
                        }
                    });
                    onStartFragment(memberFragment, MemberFragment.TAG,bundle);
                    break;
            }
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.ll_back) {
                onBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    public void transfer(List<ContactBean> data){
        try {
            // Only the first chosen contact is used; an empty list throws, and the error is
            // rethrown unchecked.
            newleader = data.get(0).getId();
            ipresenter.onTransferPresident(chamber_id, data.get(0).getId());
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResponse(String api, Map<String, Object> result) {
        super.onResponse(api, result);
        // Api "1" carries the menu items; they are appended, so any caller that reloads must clear
        // mData first, as the transfer reply does.
        if(api.equals("1")){
            List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("data");
            mData.addAll(list);
            ll_not_record.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }else if(api.equals("api/transferPresident")){

            // The new leader and blank kick_member, edit_auth and edit_organization values are
            // written before the reload, so the menu request is made with the updated chamber.
            mCurChamber.put("leader", newleader);
            mCurChamber.put("kick_member","");
            mCurChamber.put("edit_auth","");
            mCurChamber.put("edit_organization","");
            // The list is emptied before the reload so the appended reply replaces the old menu
            // instead of doubling it.
            mData.clear();
            try {
                ipresenter.onLoadMemberManager(mCurChamber);
            }catch (Exception e){
                throw new RuntimeException(e);
            }
        }
    }
}
