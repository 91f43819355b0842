/*
 * Shows meeting records as RecyclerView rows. Each record is a map of server values, and a row
 * shows its group name, introduction, source chamber and formatted end time. A click on a row
 * passes the holder's adapter position and the row view to the listener given at construction, if
 * one was given. The adapter keeps the caller's list itself and reads it on each bind.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DateUtil;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class MeetingRecordsAdapter extends RecyclerView.Adapter<MeetingRecordsAdapter.ViewHolder> {
    private OnRecyclerListener mListener;
    private List<Map<String, Object>> mData;
    private Context mContext;

    public MeetingRecordsAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_meeting_file_name)
        TextView tv_meeting_file_name;

        @BindView(R.id.tv_meeting_introduction)
        TextView tv_meeting_introduction;

        @BindView(R.id.tv_source)
        TextView tv_source;

        @BindView(R.id.tv_create_time)
        TextView tv_create_time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, clicks are ignored. The position can be NO_POSITION (-1)
                    // while the row is being removed.
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), view);
                    }
                }
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_meeting_records, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> item = mData.get(position);
        // Values are concatenated with "", so a missing key shows the text "null" rather than
        // throwing.
        holder.tv_meeting_file_name.setText(item.get("group_name") + "");
        holder.tv_meeting_introduction.setText(item.get("group_introduction") + "");
        holder.tv_source.setText("来源：" + item.get("chamber_name"));
        // end_time goes to DateUtil as text, and the pattern stops at minutes, so seconds are
        // never shown.
        holder.tv_create_time.setText(DateUtil.onSecondForData(item.get("end_time") + "", "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
