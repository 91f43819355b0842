/*
 * Lists members by name and mobile number in the fee row layout it shares with
 * MemeberFeeRecordAdapter. The status text is hidden for every row, and the row itself has no
 * click handler; only the update and history buttons report clicks. Both buttons pass the same
 * listener the position and the pressed button, so the receiver tells the two actions apart by
 * view.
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
 * （Adapter）成员会费管理列表：成员姓名、手机号，修改 / 缴费记录按钮把被点的按钮交给监听
 */
public class MemeberFeeAdapter extends RecyclerView.Adapter<MemeberFeeAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public MemeberFeeAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_member_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        holder.tv_name.setText("" + map.get("user_name"));
        holder.tv_content.setText("" + map.get("user_mobile"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            // The shared layout's status text is used by the record list; this list never fills
            // it.
            itemView.findViewById(R.id.tv_state).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_update).setOnClickListener(this);
            // Both buttons share this holder as their listener, and onClick forwards the pressed
            // button, not the row.
            itemView.findViewById(R.id.tv_history).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onListener(getAdapterPosition(), v);
            }
        }
    }
}
