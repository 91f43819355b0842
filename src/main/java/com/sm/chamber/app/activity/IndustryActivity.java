/*
 * Lets the user pick industries from a two-level list loaded through the presenter and returns the
 * picks with result code 220. initView reads options from the intent: a single-pick mode that
 * returns on the first check, a "max_count" cap, a "square" mode in which tapping a top-level
 * group returns that group, and preselected items. Loaded groups arrive in onResponse and are
 * appended to mData, the list the adapter was built with. Checks go from the adapter's listener to
 * onResultData or onSelectCount, and both scan every child of every group for isSelect.
 */
package com.sm.chamber.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.IndustryAdapter;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.IndustryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndustryActivity extends BaseActivity<IndustryView, ChamberPersenter<IndustryView>> implements IndustryView {
    @BindView(R.id.tv_title)
    TextView                   tv_title;
    @BindView(R.id.tv_affirm)
    TextView
                               tv_affirm;
    @BindView(R.id.elv_listeview)
    ExpandableListView         elv_listeview;
    private IndustryAdapter    mAdapter;
    private List<IndustryBean> mData;
    private boolean            isSingle = false;
    /**
     * Filled from "selectData" and handed out through getDefaultSelect.
     */
    private List<IndustryBean> mDefaultSelect;
    private boolean            isSquare = false;
    private int                maxSelect = -1;//-1  多选不限制个数

    @Override
    protected ChamberPersenter<IndustryView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_g_r;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("选择行业");
        mData = new ArrayList<>();
        mDefaultSelect = new ArrayList<>();
        // The adapter is created before the extras are read because the preselection check below
        // calls onDisableSelect on it.
        mAdapter = new IndustryAdapter(this, mData);
        if (getIntent().hasExtra("single")) {
            isSingle = getIntent().getBooleanExtra("single", false);
        }
        // Single mode hides the confirm button, since one check is enough to return the result.
        tv_affirm.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        if (getIntent().hasExtra("max_count")) {
            maxSelect = getIntent().getIntExtra("max_count", -1);
        }
        if (getIntent().hasExtra("square")) {
            isSquare = getIntent().getBooleanExtra("square", false);
        }
        if (getIntent().hasExtra("selectData")) {
            List<IndustryBean> selectData = (List<IndustryBean>) getIntent().getSerializableExtra("selectData");
            mDefaultSelect.addAll(selectData);
            // Example: with max_count 3 and three preselected items, false is passed to
            // onDisableSelect before anything loads; with two preselected items the adapter is
            // left as it is.
            if(maxSelect != -1 && maxSelect <= mDefaultSelect.size()){
                mAdapter.onDisableSelect(false);
            }
        }
        mAdapter.onSetOnCheckListener(new IndustryAdapter.OnCheckListener() {
            @Override
            public void onCheck(IndustryBean check) {
                if (isSingle) {
                    onResultData();
                }else{
                    onSelectCount();
                }
            }
        });
        elv_listeview.setAdapter(mAdapter);
        // The groups arrive in onResponse under "api/industries"; until then mData is empty.
        ipresenter.onLoadAllIndustrys();
        elv_listeview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // In square mode the tapped group itself is returned as a one-element list, and
                // returning true consumes the click so the group does not toggle; otherwise false
                // keeps the default expand and collapse.
                if (isSquare) {
                    List<IndustryBean> industry = new ArrayList<>();
                    IndustryBean indust = mData.get(groupPosition);
                    industry.add(indust);
                    Intent intent = new Intent();
                    intent.putExtra("industry", (Serializable) industry);
                    setResult(220, intent);
                    finish();
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_affirm:
                    onResultData();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onException(e.getMessage());
        }
    }

    /**
     * Collects only selected children, never the groups, in group order; if nothing is selected
     * the result holds an empty list.
     */
    public void onResultData(){
        List<IndustryBean> industry = new ArrayList<>();
        for (IndustryBean indust : mData) {
            for (IndustryBean bean : indust.getChilds()) {
                if (bean.isSelect()) {
                    industry.add(bean);
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("industry", (Serializable) industry);
        setResult(220, intent);
        finish();
    }

    /**
     * Counts selected children across all groups. Example with maxSelect 3: two selected passes
     * true to onDisableSelect, and three selected passes false and shows a toast naming the cap.
     */
    public void onSelectCount(){
        int selectCount = 0;
        for (IndustryBean indust : mData) {
            for (IndustryBean bean : indust.getChilds()) {
                if (bean.isSelect()) {
                    selectCount++;
                }
            }
        }
        // With no cap the count is not used.
        if(maxSelect == -1)return;
        if(selectCount < maxSelect){
            mAdapter.onDisableSelect(true);
        }else{
            mAdapter.onDisableSelect(false);
            ToastUtils.onToast("最多只能选择"+maxSelect+"个");
        }
    }

    @Override
    public void onResponse(String where, Map<String, Object> map) {
        super.onResponse(where, map);
        if (where.equals("api/industries")) {
            List<IndustryBean> dt = (List<IndustryBean>) map.get("data");
            mData.addAll(dt);
            // Outside square mode the first group is opened as soon as data arrives.
            if (!isSquare) {
                elv_listeview.expandGroup(0);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public List<IndustryBean> getDefaultSelect() {
        return mDefaultSelect;
    }
}
