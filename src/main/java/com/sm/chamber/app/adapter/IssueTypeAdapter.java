/*
 * Shows template options as rows of an icon, a name and a checkbox, with one selected position
 * shared by all holders. Binding checks only the row whose position equals mSelectPosition. A row
 * click moves the selection, reports the new position, and then refreshes every row so the
 * previously checked one clears. The selection starts at the first entry.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）发布模版单选列表：图标 "img"、名称 "name"，默认选中第一项
 */
public class IssueTypeAdapter extends RecyclerView.Adapter<IssueTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Starts at 0, so the first row appears selected before any click. With an empty list, nothing
     * matches.
     */
    private int mSelectPosition = 0;

    public IssueTypeAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_issue_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // "img" must hold an Integer drawable resource id. The cast unboxes it, so a null or a
        // different type throws.
        holder.iv_image.setImageResource((int) map.get("img"));
        holder.tv_name.setText("" + map.get("name"));
        holder.cb_state.setChecked(position == mSelectPosition);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name;
        CheckBox cb_state;

        public ViewHolder(final View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            cb_state = itemView.findViewById(R.id.cb_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updated first so that the rebind below checks the clicked row.
                    mSelectPosition = getAdapterPosition();
                    if (mListener != null) {
                        mListener.onListener(mSelectPosition, itemView);
                    }
                    // Rebinds all rows rather than only the two that changed, which clears the
                    // previously checked row.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
