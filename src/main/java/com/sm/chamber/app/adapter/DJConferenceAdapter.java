/*
 * Binds meeting maps to rows that show the title, time, address and publisher, plus an edit strip
 * shown only when isEdit is true. The flag is read once in each ViewHolder constructor, so a
 * subclass must set it before the RecyclerView creates any holders; DJEditConferenceAdapter does
 * this in its constructor. Every click, on the row or on either edit button, goes to one
 * OnRecyclerListener with the adapter position and the clicked view.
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
 * （Adapter）党建会议列表：会议名称、时间、地点、发布人；isEdit 时显示编辑 / 删除
 */
public class DJConferenceAdapter extends RecyclerView.Adapter<DJConferenceAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Protected so a subclass can switch it on. Changing it after holders exist affects only
     * holders created later.
     */
    protected boolean isEdit = false;

    public DJConferenceAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_dj_conference, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // The empty-string prefix turns a missing key into the text "null" instead of throwing.
        holder.tv_name.setText("" + map.get("title"));
        holder.tv_time.setText("会议时间：" + map.get("time"));
        holder.tv_content.setText("会议地点：" + map.get("address"));
        holder.tv_create_people.setText("发布人：" + map.get("publisher"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        TextView tv_create_people;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_create_people = itemView.findViewById(R.id.tv_create_people);
            // The edit strip's visibility is fixed when the holder is built and is not reapplied
            // on bind.
            itemView.findViewById(R.id.ll_edit).setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // The holder is its own listener for three views, so the receiver tells re-edit,
            // delete and row clicks apart by the view it gets.
            itemView.findViewById(R.id.tv_re_edit).setOnClickListener(this);
            itemView.findViewById(R.id.tv_delete).setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onListener(getAdapterPosition(), v);
            }
        }
    }
}
