/*
 * Lists conversation search results, one row per map holding a "friend" object and a "num" value.
 * Binding shows the friend's user name and the count. Tapping a row reports its adapter position
 * and the tapped view to the listener passed at construction.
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
import com.sm.chamber.app.entity.FriendDBInfo;

import java.util.List;
import java.util.Map;

/**
 * 微信聊天内容搜索
 */
public class WechatRecordAdapter extends RecyclerView.Adapter<WechatRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public WechatRecordAdapter(Context context, List<Map<String, Object>> data,
                               OnRecyclerListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_wechat_search, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> data = mData.get(position);

        // The "friend" entry must be a FriendDBInfo; a missing entry leaves friend null, and the
        // next line then throws NullPointerException.
        FriendDBInfo friend = (FriendDBInfo) data.get("friend");
        holder.tv_conversation_name.setText(friend.getUserName());
        // The count is shown as text, so a missing entry displays "null".
        holder.tv_count.setText(data.get("num") + "");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_conversation_name)
        TextView tv_conversation_name;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is checked at tap time, so a null listener just ignores taps; the
            // position can be NO_POSITION while the row is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), v);
                    }
                }
            });
        }
    }
}
