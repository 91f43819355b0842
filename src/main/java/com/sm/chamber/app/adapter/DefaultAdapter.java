/*
 * Lists string-keyed maps as rows that show each map's "name" value, and reports row taps with
 * their adapter position to an optional OnRecyclerListener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class DefaultAdapter extends RecyclerView.Adapter<DefaultAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public DefaultAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        // Stored by reference, so getItemCount always reflects the caller's current list, and
        // callers must notify the adapter after changing it.
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_default, parent, false);
        return new DefaultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A map without "name" shows the text "null", because the value is concatenated rather
        // than checked.
        holder.tv_name.setText("" + mData.get(position).get("name"));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; with a null listener, taps do nothing.
                    if (mListener != null) {
                        // The position is read at tap time rather than captured at bind, so it
                        // follows the row after inserts or moves; it can be NO_POSITION during
                        // removal.
                        mListener.onListener(ViewHolder.this.getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
