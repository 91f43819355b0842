/*
 * Shows spec options as single-choice chips bound from "sku_name". The chip at mSelectPosition
 * gets the theme background and white text, and every other chip gets the white background and
 * dark text. A click on a chip stores its position, reports it to the listener and rebinds all
 * rows, so at most one chip looks selected.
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
 * （Adapter）商品规格单选：显示 "sku_name"，选中项主题色背景白字
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * -1 matches no position, so nothing is selected until the first click.
     */
    private int mSelectPosition = -1;

    public SkuAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.rb_expiry.setText("" + mData.get(position).get("sku_name"));
        holder.rb_expiry.setBackgroundResource(mSelectPosition == position ? R.drawable.shape_theme_day_bkg : R.drawable.shape_wite_day_bkg);
        // These are ARGB literals: opaque white for the selected chip and opaque 0x151515 for the
        // others.
        holder.rb_expiry.setTextColor(mSelectPosition == position ? 0xffffffff : 0xff151515);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView rb_expiry;

        public ViewHolder(View itemView) {
            super(itemView);
            rb_expiry = itemView.findViewById(R.id.rb_expiry);
            // The listener is on the chip view, not the whole row, and passes that chip as the
            // view.
            rb_expiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectPosition = getAdapterPosition();
                    if (mListener != null) {
                        mListener.onListener(mSelectPosition, v);
                    }
                    // A full rebind returns the previously selected chip to the unselected style.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
