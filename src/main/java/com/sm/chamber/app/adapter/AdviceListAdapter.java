/*
 * Binds member suggestion records, each a map, into rows of the shared text-row layout with
 * submitter, plain-text content and a formatted date. The adapter keeps the caller's list, so the
 * caller changes that list and notifies the adapter. A row tap passes the holder's current
 * position and row view to the supplied listener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.text.Html;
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
 * （Adapter）会员献策列表：献策人（空为匿名）、内容摘要、时间
 */
public class AdviceListAdapter extends RecyclerView.Adapter<AdviceListAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    /**
     * The listener may be null, and then row taps are ignored.
     */
    public AdviceListAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        try {
            // A missing name and an empty name both become an empty string, which the next step
            // shows as 匿名. Any other value is shown in its string form.
            String name = map.get("name") == null ? "" : map.get("name") + "";
            holder.tv_name.setText(name.equals("") ? "匿名" : name);
            // Html.fromHtml drops the markup, and trim removes the line breaks it leaves at the
            // end, so "<p>Hi</p>" shows as "Hi".
            holder.tv_content.setText(Html.fromHtml(map.get("content") + "").toString().trim());
            holder.tv_time.setText(DateUtil.onDateFormat(map.get("create_time") + "", "yyyy-MM-dd"));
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
        TextView tv_content;
        TextView tv_time;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            // This list has no status label, so the layout's tv_state is hidden once when the
            // holder is created.
            itemView.findViewById(R.id.tv_state).setVisibility(View.GONE);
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
