/*
 * RecyclerView adapter for the chamber notice strip, with one title string per row shown on a
 * single line. A click reports the row's current adapter position and its view to
 * OnRecyclerListener.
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

/**
 * （Adapter）商会通知滚动条，每行一条通知标题
 */
public class AdAdapter extends RecyclerView.Adapter<AdAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mData;
    private OnRecyclerListener mListener;

    public AdAdapter(Context mContext, List<String> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        // The list is held by reference; the caller notifies this adapter after changing it.
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_default, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            // Set once per holder, so every title bound to a recycled row stays on one line.
            tv_name.setSingleLine(true);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is looked up at click time rather than captured at bind
                        // time, so it stays right after the data shifts.
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }
}
