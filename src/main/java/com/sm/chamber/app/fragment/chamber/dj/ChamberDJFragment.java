/*
 * Shows six fixed party-building sections in a list and opens a list screen for the section the
 * user taps. The "status" argument decides whether the banner is visible and whether the next
 * screen gets its plain title or its management title. Status is passed on together with
 * "chamber_id". The first five sections open ChamberDJListFragment with a numeric "type"; the
 * sixth opens ChamberDJConferenceListFragment with no type.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberDJdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChamberDJFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = ChamberDJFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.v_dj_banner)
    View v_dj_banner;
    private ChamberDJdapter mAdapter;
    private List<ItemDataBean> mData;
    /**
     * Replaced in initView by the "status" argument; the value "0" shows the banner and selects
     * the plain titles.
     */
    private String status = "";

    public static ChamberDJFragment getInstance() {
        return new ChamberDJFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {

        mData = new ArrayList<>();
        // The order in which items are added fixes their adapter positions 0 to 5, which the click
        // listener's switch relies on; changing one requires changing the other.
        mData.add(new ItemDataBean(1, R.mipmap.img_dj_1, "党章党规", "", false));
        mData.add(new ItemDataBean(2, R.mipmap.img_dj_2, "党务公开", "", false));
        mData.add(new ItemDataBean(3, R.mipmap.img_dj_3, "党史学习", "", false));
        mData.add(new ItemDataBean(4, R.mipmap.img_dj_4, "组织信息", "", false));
        mData.add(new ItemDataBean(5, R.mipmap.img_dj_5, "党员风采", "", false));
        mData.add(new ItemDataBean(6, R.mipmap.img_dj_6, "党建会议", "", false));

        tv_title.setText("商会党建");
        status = getArguments().getString("status");
        // The banner is shown only for status "0" and is removed from layout otherwise.
        v_dj_banner.setVisibility("0".equals(status) ? View.VISIBLE : View.GONE);
        onInitRecyclerView_G(rv_RecyclerView, 3);
        mAdapter = new ChamberDJdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            // Going back is delegated to the function manager under INTERFACE_BACK with an empty
            // argument.
            mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
        }
    }

    /**
     * Turns a tapped position into a section type. The types do not follow the position order:
     * position 0 sends 4, 1 sends 2, 2 sends 1, 3 sends 5, and 4 sends 3. For example, tapping
     * position 2 with status "0" opens the list with type 1 and title "党史学习"; with any other
     * status the title is "党史学习管理".
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            Bundle bundle = new Bundle();
            // The chamber id is forwarded for every section, including the conference list.
            bundle.putString("chamber_id", getArguments().getString("chamber_id"));
            // Positions outside 0 to 5 match no case, so a tap there starts nothing.
            switch (position) {
                case 0://党章党规
                    bundle.putInt("type", 4);
                    bundle.putString("status", status);
                    bundle.putString("title", status.equals("0") ? "党章党规" : "党规党章管理");
                    onStartFragment(ChamberDJListFragment.getInstance(), ChamberDJListFragment.TAG, bundle);
                    break;
                case 1://党务公开
                    bundle.putInt("type", 2);
                    bundle.putString("status", status);
                    bundle.putString("title", status.equals("0") ? "党务公开" : "党务公开管理");
                    onStartFragment(ChamberDJListFragment.getInstance(), ChamberDJListFragment.TAG, bundle);
                    break;
                case 2://党史学习
                    bundle.putInt("type", 1);
                    bundle.putString("status", status);
                    bundle.putString("title", status.equals("0") ? "党史学习" : "党史学习管理");
                    onStartFragment(ChamberDJListFragment.getInstance(), ChamberDJListFragment.TAG, bundle);
                    break;
                case 3://组织信息
                    bundle.putInt("type", 5);
                    bundle.putString("status", status);
                    bundle.putString("title", status.equals("0") ? "组织信息" : "组织信息管理");
                    onStartFragment(ChamberDJListFragment.getInstance(), ChamberDJListFragment.TAG, bundle);
                    break;
                case 4://党员风采
                    bundle.putInt("type", 3);
                    bundle.putString("status", status);
                    bundle.putString("title", status.equals("0") ? "党员风采" : "党员风采管理");
                    onStartFragment(ChamberDJListFragment.getInstance(), ChamberDJListFragment.TAG, bundle);
                    break;
                case 5://党建会议
                    // This case puts no "type", so the conference list screen receives only the
                    // title, status and chamber id.
                    bundle.putString("title", status.equals("0") ? "党建会议" : "党建会议管理");
                    bundle.putString("status", status);
                    onStartFragment(ChamberDJConferenceListFragment.getInstance(), ChamberDJConferenceListFragment.TAG, bundle);
                    break;
            }
        }
    };

    @Override
    public void onResponse(String interfaces, Map<String, Object> params) {
        // No reply is handled beyond the base class, since this screen sends no requests of its
        // own.
        super.onResponse(interfaces, params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_dj;
    }
}
