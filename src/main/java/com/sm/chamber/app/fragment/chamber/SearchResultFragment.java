/*
 * Shows chamber search results as an expandable list whose groups stay open. initView creates an
 * empty list shared with ChamberSearchAdapter, binds it to the list view and asks the presenter
 * for results. onResponse later appends the "data" list for api "1", refreshes the adapter and
 * expands every group. Group taps are consumed so groups cannot collapse, while child taps hand
 * ChamberDetailsFragment to mFunctionsManage.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberSearchAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商会搜索结果页面
 */
public class SearchResultFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView,
        ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener {


    public static SearchResultFragment getInstance() {
        return new SearchResultFragment();
    }

    public static final String TAG = SearchResultFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.elv_listeview)
    ExpandableListView elv_listeview;


    private ChamberSearchAdapter mAdapter;

    /**
     * This is the same list instance given to mAdapter, so it must be changed in place and
     * followed by notifyDataSetChanged, not replaced.
     */
    private List<Map<String, Object>> mData;

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("商会搜索结果");


        // Removes the built-in expand arrow, since every group is kept expanded.
        elv_listeview.setGroupIndicator(null);
        mAdapter = new ChamberSearchAdapter(getActivity(), mData);
        elv_listeview.setAdapter(mAdapter);

        // The request only starts the load; results arrive later through onResponse.
        ipresenter.onLoadSearchChamber();

        elv_listeview.setOnGroupClickListener(this);
        elv_listeview.setOnChildClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_g_r;
    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
        }
    }


    @Override
    public void onResponse(String api, Map<String, Object> response) {
        super.onResponse(api, response);
        if (api.equals("1")) {
            // Rows are appended, not swapped, so a second response for this api adds to the
            // existing list instead of replacing it.
            List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Each group is expanded after the adapter is notified; for example, three results
            // call expandGroup with 0, 1 and 2.
            for (int i = 0; i < mData.size(); i++) {
                elv_listeview.expandGroup(i);
            }
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the tap, so ExpandableListView never toggles the group.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        paramBean.setFragmentTarget(ChamberDetailsFragment.getInstance(), ChamberDetailsFragment.TAG);
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
        // Returning false leaves the child click unconsumed after navigation is requested.
        return false;
    }
}
