/*
 * Binds pending business-opportunity records into the shared check-row layout and sends three
 * kinds of tap to one listener: approve, reject, or open the row. One ViewHolder is the click
 * listener for both buttons and the row, and onClick tells them apart by view id. Each callback
 * carries the holder's adapter position at the moment of the tap, so the caller looks the record
 * up in its own list.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）商机发布审核列表：封面、名称、简介、提交时间，带通过 / 不通过按钮
 */
public class ApplyOpportunityAdapter extends RecyclerView.Adapter<ApplyOpportunityAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnCheckStateListener mListener;

    public ApplyOpportunityAdapter(Context mContext, List<Map<String, Object>> mData, OnCheckStateListener mListener) {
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
        try {
            // Each value is turned into a string by concatenation before use. Any exception while
            // loading or setting text is printed, and the remaining fields of this row are
            // skipped.
            ImageLoad.onImage(mContext, holder.iv_image, "" + map.get("thumb_icon"));
            holder.tv_name.setText("" + map.get("oppo_name"));
            holder.tv_content.setText("" + map.get("oppo_describe"));
            holder.tv_time.setText("提交时间：" + map.get("create_time"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            itemView.findViewById(R.id.tv_pass).setOnClickListener(this);
            itemView.findViewById(R.id.tv_dispass).setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener, every tap does nothing, the buttons included.
            if (mListener == null) return;
            if (v.getId() == R.id.tv_pass) {
                mListener.onPass(getAdapterPosition());
            } else if (v.getId() == R.id.tv_dispass) {
                mListener.onDisPass(getAdapterPosition());
            } else {
                // Any view other than the two buttons is the row itself, so that tap goes to the
                // inherited onListener along with the view.
                mListener.onListener(getAdapterPosition(), v);
            }
        }
    }

    /**
     * Extends the library row listener, so one implementation handles approve, reject and the
     * plain row tap.
     */
    public interface OnCheckStateListener extends OnRecyclerListener {
        void onPass(int position);

        void onDisPass(int position);
    }
}
