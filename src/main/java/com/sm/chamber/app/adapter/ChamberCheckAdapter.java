/*
 * Lists chamber membership applications for display only: each record map gives the chamber name,
 * a status word, an optional review note and the application time. There is no click listener, so
 * rows only show data.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）入会审核进度：商会名称、审核状态（0 审核中 1 已通过 2 未通过）、审核说明、申请时间
 */
public class ChamberCheckAdapter extends RecyclerView.Adapter<ChamberCheckAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;

    public ChamberCheckAdapter(Context mContext, List<Map<String, Object>> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        holder.tv_name.setText("" + map.get("chamber_name"));
        String state = "" + map.get("apply_state");
        // The comparison works on the string form, so only "1" and "2" reach the two final states.
        // Anything else shows 审核中, including a missing apply_state, which becomes "null".
        holder.tv_state.setText(state.equals("1") ? "已通过" : state.equals("2") ? "未通过" : "审核中");
        // A missing note becomes an empty string, so the note line is hidden instead of showing a
        // label with no text.
        String desc = map.get("check_desc") == null ? "" : "" + map.get("check_desc");
        // Visibility is set on every bind, in both directions, because a recycled holder may still
        // be hidden or shown from an earlier row.
        holder.tv_content.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        holder.tv_content.setText("审核说明：" + desc);
        holder.tv_time.setText("申请时间：" + map.get("create_time"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_state;
        TextView tv_content;
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
