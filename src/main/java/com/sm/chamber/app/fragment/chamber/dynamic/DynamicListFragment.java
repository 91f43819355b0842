/*
 * Shows one chamber's news items in a pull-to-refresh, paged list filtered by a radio-group type,
 * and lets the user add, edit, take down, republish or delete items. Requests go through the
 * presenter, and results come back asynchronously to onResponse, keyed by URL, or to loadFail.
 * Shared fields tie these together: page and mType select what to fetch, and refreshType tells the
 * response handler whether to replace or append. delId remembers which row to remove. The five
 * filter buttons are made unclickable while a list request is in flight and clickable again when
 * it fails, or one second after data arrives.
 */
package com.sm.chamber.app.fragment.chamber.dynamic;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberDynamicListAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.constant.ResponseKey;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.RadioCheckView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicListFragment extends BaseFragment<RadioCheckView, ChamberPersenter<RadioCheckView>> implements RadioCheckView {
    public static final String TAG = DynamicListFragment.class.getName();
    /**
     * Adapter position of the row whose deletion was last confirmed; the deleteDynamic response
     * removes that position from mData.
     */
    private int delId;
    @BindView(R.id.ll_not_record)
    LinearLayout ll_not_record;
    private ChamberDynamicListAdapter mAdapter;
    private Map<String, Object> mCurChamber;
    private List<Map<String, Object>> mData;
    private Map<String, Object> oppoDate;
    @BindView(R.id.rb_dynamic_activity)
    RadioButton rb_dynamic_activity;
    @BindView(R.id.rb_dynamic_all)
    RadioButton rb_dynamic_all;
    @BindView(R.id.rb_dynamic_dj)
    RadioButton rb_dynamic_dj;
    @BindView(R.id.rb_dynamic_hot)
    RadioButton rb_dynamic_hot;
    @BindView(R.id.rb_dynamic_policy)
    RadioButton rb_dynamic_policy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rg_dynamic_state)
    RadioGroup rg_dynamic_state;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * One-based page index. Load-more increments it before requesting and rolls it back when the
     * load fails or returns no items.
     */
    private int page = 1;
    /**
     * Filter type sent with every list request and given to the adapter; onSelectedChange replaces
     * it with the id it receives.
     */
    private int mType = 1;
    /**
     * 0 when no list request is pending, 1 for a pull-to-refresh (replace the data), 2 for a
     * load-more (append).
     */
    private int refreshType = 0;
    /**
     * Row actions from the adapter. Take-down, republish and delete each show a confirmation
     * dialog first, then call the presenter with the chamber id and the item id as strings.
     */
    ChamberDynamicListAdapter.OnOperateListener mListener = new ChamberDynamicListAdapter.OnOperateListener() {
        @Override
        public void onReEdit(int position, Map<String, Object> itemData) {
            Bundle args = new Bundle();
            // An item without an "id" key is passed to the editor as an empty id string.
            args.putString("id", itemData.containsKey("id") ? "" + itemData.get("id") : "");
            args.putString("chamber_id", "" + DynamicListFragment.this.mCurChamber.get("chamber_id"));
            DynamicListFragment.this.onStartFragment(AddDynamicFragment.getInstance(), AddDynamicFragment.TAG, args);
        }

        @Override
        public void onSoldOut(int position, Map<String, Object> itemData) {
            DynamicListFragment.this.onShowDoubleBtnDilog("确定要下架该动态吗", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    try {
                        // Sends status "2" for taking the item down; republishing below sends "1"
                        // to the same endpoint.
                        DynamicListFragment.this.ipresenter.changeDynamic("" + DynamicListFragment.this.mCurChamber.get("chamber_id"), "" + itemData.get("id"), "2");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onIssue(int position, final Map<String, Object> itemData) {
            DynamicListFragment.this.oppoDate = itemData;
            try {
                DynamicListFragment.this.onShowDoubleBtnDilog("确定要重新上架该动态吗", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        try {
                            DynamicListFragment.this.ipresenter.changeDynamic("" + DynamicListFragment.this.mCurChamber.get("chamber_id"), "" + itemData.get("id"), "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDeleteRecords(final int position, final Map<String, Object> itemData) {
            DynamicListFragment.this.onShowDoubleBtnDilog("您确定要删除该动态吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // delId is set only when the user confirms, so a cancelled dialog leaves the
                    // previous value in place.
                    DynamicListFragment.this.delId = position;
                    dialogInterface.dismiss();
                    try {
                        DynamicListFragment.this.ipresenter.deleteDynamic("" + DynamicListFragment.this.mCurChamber.get("chamber_id"), "" + itemData.get("id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    // Re-enables the filter buttons shortly after a page of data has arrived
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its content, makes all five filter buttons clickable again.
            DynamicListFragment.this.setDisableClick(true);
        }
    };

    public static DynamicListFragment getInstance() {
        return new DynamicListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_dynamic;
    }

    @Override
    protected ChamberPersenter<RadioCheckView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        this.tv_title.setText("商会动态管理");
        this.tv_affirm.setText("新增");
        this.tv_affirm.setVisibility(View.VISIBLE);
        this.mData = new ArrayList<>();
        onInitRecyclerView_L(this.rv_RecyclerView, 5.0f);
        // Requires arguments that hold a serializable map under "chamber".
        this.mCurChamber = (Map) getArguments().getSerializable("chamber");
        ChamberDynamicListAdapter chamberDynamicListAdapter = new ChamberDynamicListAdapter(getActivity(), this.mData, this.mListener);
        this.mAdapter = chamberDynamicListAdapter;
        chamberDynamicListAdapter.onSetType(this.mType);
        this.rv_RecyclerView.setAdapter(this.mAdapter);
        // The listener is attached before the "all" button is checked, so that initial selection
        // also reaches it.
        this.rg_dynamic_state.setOnCheckedChangeListener(new OnCheckListener<>(this));
        this.rb_dynamic_all.setChecked(true);
        onInitRefresh();
        // Starts the first load through the refresh listener, with page 1 and the current mType.
        this.refreshLayout.autoRefresh();
    }

    @OnClick({R.id.ll_back, R.id.tv_affirm})
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id != R.id.ll_back) {
                if (id == R.id.tv_affirm) {
                    Bundle args = new Bundle();
                    args.putString("chamber_id", "" + this.mCurChamber.get("chamber_id"));
                    onStartFragment(AddDynamicFragment.getInstance(), AddDynamicFragment.TAG, args);
                }
            } else {
                onBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Connects the list's two gestures to requests. Both make the filter buttons unclickable until
     * a result arrives and make them clickable again at once if the presenter call throws.
     */
    private void onInitRefresh() {
        this.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is bumped before the request. For example, page 2 asks for page 3, and
                // a failure or an empty result later brings it back to 2.
                DynamicListFragment.this.page++;
                DynamicListFragment.this.refreshType = 2;
                try {
                    DynamicListFragment.this.setDisableClick(false);
                    System.out.println("加载");
                    DynamicListFragment.this.ipresenter.getDynamicsList("" + DynamicListFragment.this.mCurChamber.get("chamber_id"), DynamicListFragment.this.page, DynamicListFragment.this.mType);
                } catch (Exception e) {
                    e.printStackTrace();
                    DynamicListFragment.this.onShowDialog(e.getMessage());
                    DynamicListFragment.this.setDisableClick(true);
                }
            }
        });
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 and pushes the current type to the adapter
                // before the data arrives.
                DynamicListFragment.this.page = 1;
                DynamicListFragment.this.refreshType = 1;
                DynamicListFragment.this.mAdapter.onSetType(DynamicListFragment.this.mType);
                try {
                    System.out.println("刷新");
                    DynamicListFragment.this.setDisableClick(false);
                    DynamicListFragment.this.ipresenter.getDynamicsList("" + DynamicListFragment.this.mCurChamber.get("chamber_id"), DynamicListFragment.this.page, DynamicListFragment.this.mType);
                } catch (Exception e) {
                    e.printStackTrace();
                    DynamicListFragment.this.onShowDialog(e.getMessage());
                    DynamicListFragment.this.setDisableClick(true);
                }
            }
        });
    }

    @Override
    public void onSelectedChange(int id) {
        this.mType = id;
        System.out.println(this.mType);
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void loadFail(String message) {
        System.out.println("加载失败");
        super.loadFail(message);
        if (this.refreshLayout.isLoading()) {
            this.refreshLayout.finishLoadmore();
            this.page--;
        } else if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }
        if (this.refreshType != 0) {
            this.refreshType = 0;
            this.setDisableClick(true);
            this.rv_RecyclerView.setVisibility(this.mData.size() == 0 ? View.GONE : View.VISIBLE);
            this.ll_not_record.setVisibility(this.mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        super.onResponse(url, result);
        if (url.equals("api/chamber/getDynamics")) {
            System.out.println("请求数据");
            if (this.refreshType == 1) {
                this.mData.clear();
            }
            List<Map<String, Object>> dates = (List) ((Map) result.get("data")).get("data");
            this.mData.addAll(dates);
            if (this.refreshType == 1) {
                this.refreshLayout.finishRefresh(100);
                this.refreshLayout.resetNoMoreData();
            } else if (dates.size() == 0) {
                this.page--;
                this.refreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                this.refreshLayout.finishLoadmore();
            }
            this.refreshType = 0;
            this.ll_not_record.setVisibility(this.mData.size() == 0 ? View.VISIBLE : View.GONE);
            this.rv_RecyclerView.setVisibility(this.mData.size() == 0 ? View.GONE : View.VISIBLE);
            this.mAdapter.notifyDataSetChanged();
            // The filter buttons become clickable again only after a one-second delay.
            this.handler.sendMessageDelayed(new Message(), 1000L);
        } else if (url.equals("api/chamber/deleteDynamic")) {
            int code = Integer.parseInt("" + result.get("code"));
            // Codes other than ResponseKey.SUCCESS_CODE leave the list untouched.
            if (code == ResponseKey.SUCCESS_CODE) {
                // Removes by index, so delId must still point at the confirmed row;
                // notifyItemRemoved updates only that row.
                this.mData.remove(this.delId);
                this.mAdapter.notifyItemRemoved(this.delId);
                this.ll_not_record.setVisibility(this.mData.size() == 0 ? View.VISIBLE : View.GONE);
                this.rv_RecyclerView.setVisibility(this.mData.size() == 0 ? View.GONE : View.VISIBLE);
            }
        } else if (url.equals("api/chamber/changeDynamic")) {
            int code2 = Integer.parseInt("" + result.get("code"));
            if (code2 == ResponseKey.SUCCESS_CODE) {
                ToastUtils.onToast("操作成功！");
                // After a status change, the list is emptied and reloaded from page 1 so the items
                // show their new state.
                this.mData.clear();
                this.mAdapter.notifyDataSetChanged();
                this.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * true makes the five filter buttons clickable, and false blocks changing the filter while a
     * request is pending.
     */
    private void setDisableClick(boolean flag) {
        this.rb_dynamic_all.setClickable(flag);
        this.rb_dynamic_hot.setClickable(flag);
        this.rb_dynamic_activity.setClickable(flag);
        this.rb_dynamic_policy.setClickable(flag);
        this.rb_dynamic_dj.setClickable(flag);
    }

    /**
     * Public hook for reloading the list from page 1.
     */
    public void reData() {
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.mData.clear();
        this.mAdapter.notifyDataSetChanged();
        this.refreshLayout.autoRefresh();
    }
}
