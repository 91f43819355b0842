/*
 * Binds FriendDBInfo conversation entries to rows with a header image loaded through ImageLoad,
 * the name, the last message text, a shortened time and an unread badge. The time and badge values
 * are strings parsed during binding. Any failure there is printed and skips the rest of that row's
 * setters. Row clicks report the position and the item view to the listener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.entity.FriendDBInfo;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;

/**
 * （Adapter）消息列表：头像、会话名称、最后一条消息、时间和未读数
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    private Context mContext;
    private List<FriendDBInfo> mData;
    private OnRecyclerListener mListener;

    public MessageListAdapter(Context mContext, List<FriendDBInfo> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FriendDBInfo friend = mData.get(position);
        try {
            ImageLoad.setHeader(mContext, holder.iv_image, friend.getHeaderPic());
            holder.tv_name.setText(friend.getUserName());
            holder.tv_content.setText(friend.getContent());
            String time = friend.getTime();
            // "yyyy-MM-dd HH:mm:ss" 只显示到分钟
            holder.tv_time.setText(TextUtils.isEmpty(time) || time.length() < 16 ? time : time.substring(5, 16));
            // An empty unread value counts as 0. A non-numeric one makes parseInt throw; the
            // exception is caught below and the badge keeps what the recycled holder showed.
            int count = TextUtils.isEmpty(friend.getNewMsg()) ? 0 : Integer.parseInt(friend.getNewMsg());
            // The badge is hidden for zero or negative counts and capped in its text: 7 shows "7",
            // and 150 shows "99+".
            holder.tv_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            holder.tv_count.setText(count > 99 ? "99+" : "" + count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        TextView tv_count;

        public ViewHolder(final View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_count = itemView.findViewById(R.id.tv_count);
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
