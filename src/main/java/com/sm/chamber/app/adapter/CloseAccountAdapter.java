/*
 * Shows a single-choice list of titled options as checkboxes. mCheckedPosition records the chosen
 * row, and each bind checks only that row. A tap on a checkbox reports the row and its map to the
 * OnListClickListener, moves the selection to that row and rebinds all rows so the earlier choice
 * unchecks.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）注销账户Adapter
 */
public class CloseAccountAdapter extends RecyclerView.Adapter<CloseAccountAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String,Object>> mData;
    private OnListClickListener mListener;
    /**
     * -1 means no row is chosen; otherwise it holds the adapter position of the chosen row.
     */
    private int mCheckedPosition = -1;//当前选择的位置
    public CloseAccountAdapter(Context context, List<Map<String,Object>> data, OnListClickListener listener){
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public CloseAccountAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_close_account, viewGroup, false);
        return new CloseAccountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CloseAccountAdapter.ViewHolder viewHolder, int position) {
        viewHolder.cb_state.setText(""+mData.get(position).get("title"));
        // Every bind sets the check state, since a rebound holder could still carry the state of
        // another row.
        if(position==mCheckedPosition){
            viewHolder.cb_state.setChecked(true);
        }else {
            viewHolder.cb_state.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * 条目或按钮点击监听
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_background)
        LinearLayout ll_background;
        @BindView(R.id.cb_state)
        CheckBox cb_state;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox has already toggled itself when this runs, so tapping the
                    // chosen row would uncheck it; checking it again keeps the selection from
                    // being cleared by a second tap.
                    if(mCheckedPosition==getLayoutPosition()){
                        cb_state.setChecked(true);
                    }
                    if(mListener!=null){
                        // The state argument is the inverse of the box after that correction.
                        // Example: with row 0 chosen, tapping row 2 checks its box, so the call is
                        // (2, map of row 2, false).
                        mListener.onSetDefaultChamber(getAdapterPosition(),mData.get(getAdapterPosition()),!cb_state.isChecked());
                    }
                    // Continuing the example, the box is checked, so mCheckedPosition becomes 2.
                    mCheckedPosition = cb_state.isChecked()? getAdapterPosition() :-1;
                    // Rebinding every row is what unchecks row 0, because onBindViewHolder checks
                    // only the row at mCheckedPosition.
                    notifyDataSetChanged();
                }
            });
        }
    }
    public interface OnListClickListener{
        public void onSetDefaultChamber(int position, Map<String,Object> map, boolean state);
    }
}
