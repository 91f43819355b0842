/*
 * Fills a grid menu from ItemDataBean entries, showing each entry's icon and name. A tap passes
 * the tapped position and row view to the listener. The adapter sends no item data with the tap,
 * so the caller works out what a cell does from its position in the list it supplied.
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

import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;

import java.util.List;

/**
 * （Adapter）商会党建菜单，每项显示图标和名称
 */
public class ChamberDJdapter extends RecyclerView.Adapter<ChamberDJdapter.ViewHolder> {
    private Context mContext;
    private List<ItemDataBean> mData;
    private OnRecyclerListener mListener;

    /**
     * Uses the caller's list as it is, so the list order is the order of the menu cells.
     */
    public ChamberDJdapter(Context mContext, List<ItemDataBean> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_grid_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemDataBean bean = mData.get(position);
        // getLeftImageResource has to return a drawable resource id, because the value goes
        // straight to setImageResource.
        holder.iv_image.setImageResource(bean.getLeftImageResource());
        holder.tv_name.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name;

        public ViewHolder(final View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            // The listener is checked at tap time, so a null listener simply makes taps do
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }
}
