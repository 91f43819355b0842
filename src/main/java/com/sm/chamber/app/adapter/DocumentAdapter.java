/*
 * Shows entries as rows with a name, a numeric badge and an icon taken from a resource id, each
 * entry a string-keyed map, and passes row taps with their position to an optional listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public DocumentAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public DocumentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_document, parent, false);
        return new DocumentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentAdapter.ViewHolder holder, int position) {
        holder.tv_name.setText("" + mData.get(position).get("name"));
        // count and icon must hold Integer values: the cast unboxes, so a missing key throws
        // NullPointerException and another type throws ClassCastException.
        int num = (int) mData.get(position).get("count");
        int icon = (int) mData.get(position).get("icon");
        // A zero count hides the badge, while count 3 shows "3". The text is set either way, so a
        // recycled holder never carries an old number into a row whose badge becomes visible.
        holder.tv_count.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        holder.tv_count.setText(num + "");
        // The icon value is used directly as a drawable resource id.
        holder.ivIcon.setImageResource(icon);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position is read at tap time, not at bind, so it follows the row
                        // after inserts or moves.
                        mListener.onListener(ViewHolder.this.getAdapterPosition(), view);
                    }
                }
            });
        }
    }
}
