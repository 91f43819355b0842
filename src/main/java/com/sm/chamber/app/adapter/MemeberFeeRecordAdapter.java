/*
 * Lists fee records per year in the same row layout as MemeberFeeAdapter, showing the year, role
 * and amount, and a paid or unpaid label. The paid check decides both the label and whether the
 * pay button appears, and it is recomputed on every bind. Only the pay button reports clicks, with
 * its position and the button view.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）会费缴纳记录：年度、职务和金额、缴费状态（fee_state 1 已缴费），未缴费的年度可去缴费
 */
public class MemeberFeeRecordAdapter extends RecyclerView.Adapter<MemeberFeeRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public MemeberFeeRecordAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_member_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // Concatenation lets a numeric 1 or the string "1" count as paid. A null becomes "null",
        // and it or any other value, such as 0, counts as unpaid.
        boolean paid = "1".equals("" + map.get("fee_state"));
        holder.tv_name.setText(map.get("year") + "年度");
        holder.tv_content.setText(map.get("role_name") + "  ￥" + map.get("pay_money"));
        holder.tv_state.setText(paid ? "已缴费" : "未缴费");
        // Set on every bind in both directions, because a recycled holder may come from a row in
        // the other state.
        holder.tv_update.setVisibility(paid ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_state;
        TextView tv_update;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_update = itemView.findViewById(R.id.tv_update);
            // The shared layout's update button is relabelled as a pay button, and the history
            // button is hidden because this list does not use it.
            tv_update.setText("缴费");
            itemView.findViewById(R.id.tv_history).setVisibility(View.GONE);
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), v);
                    }
                }
            });
        }
    }
}
