/*
 * Binds supply and demand cooperation records into cards with cover, title, summary, city, trade,
 * a type tag and a collect checkbox. Row taps go to the listener given to the constructor. Collect
 * toggles go to a second listener, which is attached afterwards through setOnStateChangeListener.
 * When that second listener is present, a toggle writes the new state into the row's map under
 * collect, so a later rebind of a recycled view shows the same state.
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
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）商会供需合作列表：封面、标题、简介、城市、行业、供应/需求标签和收藏
 */
public class ChamberBusinessAdapter extends RecyclerView.Adapter<ChamberBusinessAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Set only through setOnStateChangeListener. While it is null, the checkbox click handler
     * skips the write-back, the callback and the label update.
     */
    private OnCollectStateChangeListener stateChange;

    public ChamberBusinessAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_home_business, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        try {
            ImageLoad.onImage(mContext, holder.riv_image, "" + map.get("thumb"));
            holder.tv_oppo_name.setText("" + map.get("title"));
            holder.tv_oppo_describe.setText("" + map.get("remark"));
            holder.tv_city.setText("" + map.get("project_city"));
            holder.tv_oppo_type.setText("" + map.get("trade_name"));
            String type = "" + map.get("project_type");
            // A project_type of "1" gives the 供应 label on the theme background. Any other value,
            // including a missing one, gives 需求 on the orange background.
            holder.tv_tag.setText("1".equals(type) ? "供应" : "需求");
            holder.tv_tag.setBackgroundResource("1".equals(type) ? R.drawable.shape2_theme_bkg : R.drawable.shape2_orange_bkg);
            // The row counts as collected only when the string form of collect is "1". So "1" or
            // the integer 1 counts, but "1.0" does not. The label then reads 取消, and 收藏 otherwise.
            holder.cb_state.setChecked("1".equals("" + map.get("collect")));
            holder.cb_state.setText(holder.cb_state.isChecked() ? "取消" : "收藏");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView riv_image;
        TextView tv_oppo_name;
        TextView tv_oppo_describe;
        TextView tv_city;
        TextView tv_oppo_type;
        TextView tv_tag;
        CheckBox cb_state;

        public ViewHolder(final View itemView) {
            super(itemView);
            riv_image = itemView.findViewById(R.id.riv_image);
            tv_oppo_name = itemView.findViewById(R.id.tv_oppo_name);
            tv_oppo_describe = itemView.findViewById(R.id.tv_oppo_describe);
            tv_city = itemView.findViewById(R.id.tv_city);
            tv_oppo_type = itemView.findViewById(R.id.tv_oppo_type);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            cb_state = itemView.findViewById(R.id.cb_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
            // A CheckBox flips its checked state before its click listener runs, so isChecked here
            // already holds the new state.
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stateChange != null) {
                        // Writing into the row's map keeps the state across scrolling, because
                        // onBindViewHolder reads collect again on rebind.
                        mData.get(getAdapterPosition()).put("collect", cb_state.isChecked() ? "1" : "0");
                        stateChange.onStateChange(getAdapterPosition(), cb_state.isChecked());
                        // The label is updated here directly because no notify call follows the
                        // toggle.
                        cb_state.setText(cb_state.isChecked() ? "取消" : "收藏");
                    }
                }
            });
        }
    }

    public void setOnStateChangeListener(OnCollectStateChangeListener stateChange) {
        this.stateChange = stateChange;
    }

    public interface OnCollectStateChangeListener {
        void onStateChange(int position, boolean isChecked);
    }
}
