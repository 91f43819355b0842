/*
 * Renders notice maps as text rows: the title, the content, and a line combining the publisher's
 * nick name with the creation time formatted by the library's DateUtil. The chamber name given to
 * the constructor fills the status text of every row. Row clicks pass the position and the item
 * view to the listener.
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
import com.example.wsq.library.utils.DateUtil;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）商会公告列表：标题、内容、发布人、发布时间，右上角显示商会名称
 */
public class MessageAfficheAdapter extends RecyclerView.Adapter<MessageAfficheAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Shared by all rows. A null value is shown as empty text.
     */
    private String mChamberName;

    public MessageAfficheAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener, String chamberName) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
        this.mChamberName = chamberName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // The whole bind sits in one try block. If formatting the time throws, the exception is
        // printed and tv_time keeps its old text, while the earlier fields are already set.
        try {
            holder.tv_name.setText("" + map.get("title"));
            holder.tv_state.setText(mChamberName == null ? "" : mChamberName);
            holder.tv_content.setText("" + map.get("content"));
            // create_time is converted to text with the pattern yyyy-MM-dd HH:mm and appended
            // after the publisher.
            holder.tv_time.setText("发布人：" + map.get("nick_name") + "  " + DateUtil.onSecondForData("" + map.get("create_time"), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_state;
        TextView tv_content;
        TextView tv_time;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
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
