/*
 * Shows each carousel entry's picture from its image key and offers two actions per row, sort and
 * delete. Both buttons share one handler that passes the position together with the tapped view.
 * The caller decides which action to take from that view's id.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）轮播图管理列表：轮播图片，排序和删除按钮把被点的按钮交给监听
 */
public class BannerListAdapter extends RecyclerView.Adapter<BannerListAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public BannerListAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_banner_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the picture is bound here. Any other keys in the row's map are not used by this
        // list.
        ImageLoad.onImage(mContext, holder.iv_image, "" + mData.get(position).get("image"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            // Only the two buttons get listeners, so a tap elsewhere on the row reports nothing.
            itemView.findViewById(R.id.tv_sort).setOnClickListener(this);
            itemView.findViewById(R.id.tv_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passing v instead of the row view is what lets the caller tell sort from delete.
                mListener.onListener(getAdapterPosition(), v);
            }
        }
    }
}
