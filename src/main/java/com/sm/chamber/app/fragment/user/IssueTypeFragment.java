/*
 * Shows a vertical list of three publishing templates for a chamber and records which one the user
 * taps. On confirm it passes the chamber id, chamber name and chosen type code to
 * PlatformFeeFragment. initView builds the list from fixed maps and reads the chamber from the
 * fragment arguments. The list listener writes the shared type field that onClick later reads. The
 * PlaceOrderView methods hand fee, pay type, oppo_id, chamber and money values to UserPresenter,
 * but within this class only pay_type and type change after construction.
 */
package com.sm.chamber.app.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.IssueTypeAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.pay.PlatformFeeFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.PlaceOrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueTypeFragment extends BaseFragment<PlaceOrderView, UserPresenter<PlaceOrderView>> implements PlaceOrderView {
    public static final String TAG = IssueTypeFragment.class.getName();
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds one map per row, with keys img (drawable id), name (label) and type (the code sent
     * on), in the order the adapter shows them.
     */
    private List<Map<String, Object>> mData;
    private IssueTypeAdapter mAapter;
    String curChamberId, curChamberName;

    /**
     * These start as empty strings. feeId, pay_money and oppo_id are never reassigned in this
     * class, so their getters keep returning empty strings.
     */
    private String feeId = "", pay_type = "", chamber_id = "", pay_money = "", oppo_id = "";
    /**
     * Defaults to the first row's code, so confirming without tapping any row sends type 2.
     */
    private String type = "2";

    public static IssueTypeFragment getInstance() {
        return new IssueTypeFragment();
    }

    @Override
    protected UserPresenter<PlaceOrderView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // Row codes do not follow row order: position 0 carries 2, position 1 carries 3 and
        // position 2 carries 1.
        mData = new ArrayList<>();
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("img", R.mipmap.img_type_company);
        mMap.put("name", "企宣模版");
        mMap.put("type", "2");
        Map<String, Object> mMap1 = new HashMap<>();
        mMap1.put("img", R.mipmap.img_type_goods);
        mMap1.put("name", "商品/服务发布模版");
        mMap1.put("type", "3");
        Map<String, Object> mMap2 = new HashMap<>();
        mMap2.put("img", R.mipmap.img_type_service);
        mMap2.put("name", "商务合作发布模版");
        mMap2.put("type", "1");
        mData.add(mMap);
        mData.add(mMap1);
        mData.add(mMap2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_RecyclerView.setLayoutManager(layoutManager);
        // Needs an arguments bundle with chamber_id and chamber. chamber_id is read again below
        // into the field that onChamberId returns.
        curChamberId = getArguments().getString("chamber_id");
        curChamberName = getArguments().getString("chamber");
        // mListener is set by a field initializer during construction, so it is already non-null
        // here even though it is declared further down.
        mAapter = new IssueTypeAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAapter);
        chamber_id = getArguments().getString("chamber_id");
        SharedTools.getInstance(getActivity());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * The adapter calls this with the tapped row's position. For example, position 1 sets type to
     * "3". The + "" turns the stored Object into a String.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            type = mData.get(position).get("type") + "";
        }
    };

    /**
     * Any exception from navigation is printed and its message shown in a dialog instead of being
     * propagated.
     */
    @OnClick({R.id.ll_back, R.id.tv_go_ok})
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.ll_back) {
                onBack();
            } else if (id == R.id.tv_go_ok) {
                // Sends the last tapped type, or 2 if no row was tapped, with the chamber read in
                // initView.
                Bundle mBundle = new Bundle();
                mBundle.putString("chamber_id", curChamberId);
                mBundle.putString("chamber", curChamberName);
                mBundle.putString("type", type);
                onStartFragment(PlatformFeeFragment.getInstance(), PlatformFeeFragment.TAG, mBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String method, Map<String, Object> data) {
        super.onResponse(method, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_issue_type;
    }

    @Override
    public String onRoleId() {
        return null;
    }

    @Override
    public String onRoleName() {
        return null;
    }

    @Override
    public String onFeeId() {
        return feeId;
    }

    @Override
    public String onPayType() {
        return pay_type;
    }

    @Override
    public String onOppoId() {
        return oppo_id;
    }

    @Override
    public String onChamberId() {
        return chamber_id;
    }

    @Override
    public String onMoney() {
        return pay_money;
    }

    /**
     * Stores the selected pay type as text, so 1 becomes "1", which onPayType then returns.
     */
    @Override
    public void onSelectedChange(int type) {
        pay_type = "" + type;
    }

    @Override
    public String onBannerId() {
        return null;
    }

    /**
     * Reports a fixed code whatever template is selected.
     */
    @Override
    public String onOpenType() {
        return "2";
    }

    @Override
    public Handler onHandler() {
        return null;
    }

    @Override
    public String onYear() {
        return null;
    }
}
