/*
 * Binds membership applications into the shared check-row layout with applicant, company and
 * submission time. Approve, reject and row taps go to one listener, identified by adapter position
 * only. The holder is its own click listener and separates the three sources by view id.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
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
 * （Adapter）入会申请审核列表：申请人、公司、申请时间，带通过 / 不通过按钮
 */
public class ApplyUserAdapter extends RecyclerView.Adapter<ApplyUserAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnCheckStateListener mListener;

    public ApplyUserAdapter(Context mContext, List<Map<String, Object>> mData, OnCheckStateListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_check_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // Each map value is shown in its string form. The time text is shown as stored, with no
        // date formatting.
        holder.tv_name.setText("" + map.get("user_name"));
        holder.tv_content.setText("" + map.get("company"));
        holder.tv_time.setText("申请时间：" + map.get("create_time"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            // Applications have no picture, so the image slot of the shared layout is hidden when
            // the holder is built.
            itemView.findViewById(R.id.iv_image).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_pass).setOnClickListener(this);
            itemView.findViewById(R.id.tv_dispass).setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener == null) return;
            if (v.getId() == R.id.tv_pass) {
                mListener.onPass(getAdapterPosition());
            } else if (v.getId() == R.id.tv_dispass) {
                mListener.onDisPass(getAdapterPosition());
            } else {
                mListener.onClick(getAdapterPosition());
            }
        }
    }

    /**
     * This interface stands alone rather than extending the library listener, so a row tap arrives
     * through onClick with the position only and no view.
     */
    public interface OnCheckStateListener {
        void onPass(int position);

        void onDisPass(int position);

        void onClick(int position);
    }
}
