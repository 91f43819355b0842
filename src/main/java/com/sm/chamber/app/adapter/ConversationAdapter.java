/*
 * Shows chat conversations as rows with a title and an unread badge, and highlights the row whose
 * id equals mSelectId. A tap first stores that row's id as the selection, which rebinds every row
 * so the old highlight clears, and then reports the tap. A long press only reports.
 * setItemTextSize and setmSelectId both trigger a full rebind.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.OnRecyclerLongListner;
import com.sm.chamber.app.R;
import com.sm.chamber.app.bean.ChatRecordBean;

import java.util.List;

/**
 * （Adapter）会话列表：会话名称和未读数，当前打开的会话（mSelectId）高亮；点击选中，长按弹出菜单
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    private Context mContext;
    private List<ChatRecordBean> mData;
    private OnRecyclerLongListner mListener;
    /**
     * Compared with each bean's id on bind. Null, or an id that is not in the list, leaves every
     * row unhighlighted.
     */
    private String mSelectId = "";
    /**
     * Zero means the layout's own text size is kept; only a positive value is applied.
     */
    private int mTextSize = 0;

    public ConversationAdapter(Context mContext, List<ChatRecordBean> mData, OnRecyclerLongListner mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    public void setmSelectId(String mSelectId) {
        this.mSelectId = mSelectId;
        notifyDataSetChanged();
    }

    public void setItemTextSize(int size) {
        mTextSize = size;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatRecordBean bean = mData.get(position);
        holder.tv_name.setText(bean.getTitle());
        if (mTextSize > 0) {
            holder.tv_name.setTextSize(mTextSize);
        }
        holder.tv_count.setVisibility(bean.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped: 150 shows "99+" and 7 shows "7", while 0 hides the badge.
        holder.tv_count.setText(bean.getUnRead() > 99 ? "99+" : "" + bean.getUnRead());
        boolean select = mSelectId != null && mSelectId.equals(bean.getId());
        // Both branches set a background, so a recycled row never keeps the highlight of the row
        // it showed before.
        holder.itemView.setBackgroundResource(select ? R.color.default_backgroud_color : R.color.color_white);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_count;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            itemView.findViewById(R.id.iv_image).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_time).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_content).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A holder that is being removed or not yet laid out reports a negative
                    // position, which would fail in mData.get.
                    if (position < 0) return;
                    // The selection is updated before the listener runs, so the caller sees the
                    // new highlight when it handles the tap.
                    setmSelectId(mData.get(position).getId());
                    if (mListener != null) {
                        mListener.onListener(position, itemView);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null && getAdapterPosition() >= 0) {
                        mListener.onLongListener(getAdapterPosition(), itemView);
                    }
                    // Returning true consumes the long press, so the normal click does not also
                    // fire after it.
                    return true;
                }
            });
        }
    }
}
