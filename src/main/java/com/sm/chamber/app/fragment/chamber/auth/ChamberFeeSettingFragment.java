/*
 * Edits a list of fee tiers, each a days value and a money value, for one chamber and one fee
 * type. initView reads the title, type and chamber map from the arguments. Each time the screen
 * becomes visible, it asks the presenter for the fee list, and the "api/cost" reply replaces
 * mData. MyAdapter's rows write edits straight back into the maps in mData. The add and delete
 * icons grow or shrink the list, and ids of deleted rows are collected in mDelIds. Saving sends
 * type, chamber id, mData and mDelIds to the presenter; the "api/setcost" reply shows its message
 * and leaves the screen after confirmation.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 商会费用设置
 */
public class ChamberFeeSettingFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = ChamberFeeSettingFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name;
    private MyAdapter mAdapter;
    private List<Map<String, Object>> mData;
    /**
     * Set from the "type" argument in initView; ChamberAuthFragment passes 1 for the ad-slot fee
     * screen. It is sent as a string in both the load and the save request.
     */
    private int mType = 0;//金额类型
    private String chamber_id = "";//商会ID
    /**
     * Gets entries only from rows that have an "id" key. Rows created by onAddChamberFee have
     * none, so deleting them leaves nothing here.
     */
    private List<String> mDelIds = new ArrayList<>();//已删除费用的id

    public static ChamberFeeSettingFragment getInstance() {
        ChamberFeeSettingFragment instance = new ChamberFeeSettingFragment();
        return instance;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText(getArguments().getString("title"));
        mData = new ArrayList<>();
        onInitRecyclerView_L(rv_RecyclerView, 0.0F);
        mAdapter = new MyAdapter();
        rv_RecyclerView.setAdapter(mAdapter);
        mType = getArguments().getInt("type");
        // The "chamber" argument must be a serializable Map. The string concatenation below turns
        // a missing name or chamber_id into the text "null".
        Map<String, Object> curChamber = (Map<String, Object>) getArguments().getSerializable("chamber");
        tv_chamber_name.setText("" + curChamber.get("name"));
        chamber_id = "" + curChamber.get("chamber_id");
    }

    /**
     * The list is requested again on every visibility change, so the reply replaces any unsaved
     * edits and pending deletions.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        try {
            ipresenter.onGetChamberFeeList("" + mType, chamber_id);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_save_fee})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                // The live lists are passed, so the request carries every edit and deletion made
                // since the last load.
                case R.id.tv_save_fee:
                    ((ChamberPersenter<BaseView>) ipresenter).onSetChamberFee("" + mType, chamber_id, mData, mDelIds);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> data) {
        super.onResponse(url, data);
        // Server rows replace mData, and deletes not yet saved are dropped with the rows they
        // named. An empty result adds one blank row, so there is always a row carrying the add icon.
        if (url.equals("api/cost")) {
            List<Map<String, Object>> lists = (List<Map<String, Object>>) data.get("data");
            mData.clear();
            mDelIds.clear();
            mData.addAll(lists);
            if (mData.size() == 0) onAddChamberFee();
            mAdapter.notifyDataSetChanged();
        }
        // Confirming the dialog closes this screen, so after a save the user returns to the menu.
        if (url.equals("api/setcost")) {
            onShowDialog("提示", "" + data.get("msg"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        }
    }

    /**
     * Uses mData directly as its backing list. Every change to mData must be followed by a notify
     * call, or the displayed rows and positions drift from the data.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_fee_setting, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only the last row shows the add icon; with two rows, position 1 shows it and
            // position 0 hides it. After an add or delete, the old and new last rows must be
            // rebound for this to stay true.
            if (position == mData.size() - 1) holder.iv_add.setVisibility(View.VISIBLE);
            else holder.iv_add.setVisibility(View.GONE);
            holder.et_input_day.setText("" + mData.get(position).get("days"));
            holder.et_day_money.setText("" + mData.get(position).get("money"));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.et_input_day)
            EditText et_input_day;
            @BindView(R.id.et_day_money)
            EditText et_day_money;
            @BindView(R.id.iv_add)
            ImageView iv_add;
            @BindView(R.id.iv_delete)
            ImageView iv_delete;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Watchers are added once per holder, but setText in onBindViewHolder also fires
                // them. Comparing with the stored value keeps a rebind from marking the row as
                // changed: a stored days of 30 becomes "30", which equals the text set, so nothing
                // is written.
                et_input_day.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The position is read on each edit because holders are recycled, and the
                        // text must land in the map the holder shows now.
                        String day = "" + mData.get(getAdapterPosition()).get("days");
                        if (!day.equals(s.toString().trim())) {
                            // The value is stored as a trimmed String, so a number that came from
                            // the server becomes a String once edited. "change" flags the row as
                            // edited.
                            mData.get(getAdapterPosition()).put("days", s.toString().trim());
                            mData.get(getAdapterPosition()).put("change", true);
                        }
                    }
                });
                et_day_money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String day = "" + mData.get(getAdapterPosition()).get("money");
                        if (!day.equals(s.toString().trim())) {
                            mData.get(getAdapterPosition()).put("money", s.toString().trim());
                            mData.get(getAdapterPosition()).put("change", true);
                        }
                    }
                });
            }

            @OnClick({R.id.iv_add, R.id.iv_delete})
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        // The check is on the whole list, so when three rows exist the add tap
                        // only shows a toast.
                        if (mData.size() == 3) { //最多添加三个
                            ToastUtils.onToast("最多只能设置3个");
                            return;
                        } else {
                            onAddChamberFee();
                            notifyDataSetChanged();
                        }
                        break;
                    case R.id.iv_delete:
                        if (mData.size() == 0) return;
                        // Together with the check above, this keeps at least one row in the list,
                        // so an add icon always stays on screen.
                        if (getAdapterPosition() == 0) return; //第一个无法删除
                        Map<String, Object> item = mData.get(getAdapterPosition());
                        if (item.containsKey("id")) {
                            mDelIds.add("" + item.get("id"));
                        }
                        // After removal, the new last row is rebound so it shows the add icon. For
                        // example, deleting position 2 of three rows leaves two rows, and row 1 is
                        // redrawn with the icon visible.
                        mData.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                        notifyItemChanged(mData.size() - 1);
                        break;
                }
            }
        }
    }

    //添加会费金额
    private void onAddChamberFee() {
        // New rows have empty days and money and no "id" key. Callers must notify the adapter
        // themselves.
        Map<String, Object> mapAdd = new HashMap<>();
        mapAdd.put("days", "");
        mapAdd.put("money", "");
        mData.add(mapAdd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_fee_setting;
    }
}
