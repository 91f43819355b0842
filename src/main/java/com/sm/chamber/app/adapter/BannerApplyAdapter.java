/*
 * Binds recommended-slot applications into the shared check-row layout with picture, opportunity
 * name and application time. The approve and reject controls are hidden, so the only action is a
 * row tap. That tap passes the holder's adapter position and row view to the listener.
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
import com.example.wsq.library.utils.DateUtil;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）推荐位申请列表：推荐图、商机名称、申请时间；审核在详情页进行
 */
public class BannerApplyAdapter extends RecyclerView.Adapter<BannerApplyAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public BannerApplyAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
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
            // The image key here is image_url. The time is passed to DateUtil.onSecondForData with
            // the pattern yyyy-MM-dd HH:mm. Any exception from these calls is printed, and the
            // rest of the row keeps its previous content.
            ImageLoad.onImage(mContext, holder.iv_image, "" + map.get("image_url"));
            holder.tv_name.setText("" + map.get("name"));
            holder.tv_time.setText("申请时间: " + DateUtil.onSecondForData("" + map.get("create_time"), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_time;

        public ViewHolder(final View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            // tv_content and the ll_edit block are hidden once per holder, because this list uses
            // neither of them.
            itemView.findViewById(R.id.tv_content).setVisibility(View.GONE);
            itemView.findViewById(R.id.ll_edit).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the row inert.
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }
}
