/*
 * Shows business records, each a Map with string keys, as RecyclerView rows with an image, name,
 * description, city, trade, a type label and a collect checkbox. onCreateViewHolder inflates the
 * row layout and builds a ViewHolder that binds its views and row click. onBindViewHolder fills
 * the views from the map at that position. Checkbox clicks write the new collect value back into
 * the shared map and pass it on to the listener set through setOnStateChangeListener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class HomeBusinessAdapter extends RecyclerView.Adapter<HomeBusinessAdapter.ViewHolder> {

    private boolean isSquare = false;
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    private OnCollectStateChangeListener stateChange;

    public HomeBusinessAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public HomeBusinessAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_home_business, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Holders are kept out of RecyclerView's reuse pool, so none is handed on to a different
        // position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeBusinessAdapter.ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        try {
            // Each value is made into text by joining it to an empty string, so a missing key
            // shows as the text null.
            ImageLoad.onImage(mContext, holder.riv_image, "" + map.get("thumb_icon"));
            holder.tv_oppo_name.setText("" + map.get("oppo_name"));
            holder.tv_oppo_describe.setText("" + map.get("oppo_describe"));
            // The box is checked only when the value's text is exactly 1, so a missing key or any
            // other value leaves it unchecked.
            holder.cb_state.setChecked("1".equals("" + map.get("collect")));
            holder.cb_state.setText(holder.cb_state.isChecked() ? "取消" : "收藏");
            holder.tv_city.setText("" + map.get("project_city"));
            holder.tv_oppo_type.setText("" + map.get("trade_name"));

            String type = "" + map.get("project_type");
            // A project_type of 1 gets the first label and the theme background. Every other
            // value, including a missing one, gets the second label and the orange background.
            holder.tv_tag.setText("1".equals(type) ? "供应" : "需求");
            holder.tv_tag.setBackgroundResource("1".equals(type) ? R.drawable.shape2_theme_bkg : R.drawable.shape2_orange_bkg);
        } catch (Exception e) {
            // An exception while filling views is only printed, and the steps after it for this
            // row are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_image)
        RoundedImageView riv_image;
        @BindView(R.id.tv_oppo_name)
        TextView tv_oppo_name;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;

        @BindView(R.id.tv_oppo_describe)
        TextView tv_oppo_describe;
        @BindView(R.id.tv_city)
        TextView tv_city;
        @BindView(R.id.tv_oppo_type)
        TextView tv_oppo_type;
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row clicks pass the holder's current adapter position and the row view to the
            // listener. No click handler is attached when the listener was null at construction.
            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onListener(ViewHolder.this.getAdapterPosition(), itemView);
                    }
                });
            }
        }

        @OnClick(R.id.cb_state)
        public void onClick(View view) {
            // The CheckBox toggles itself before this click handler runs, so isChecked is the new
            // state. Writing 1 or 0 into the map keeps a later bind showing the same state.
            // Without a registered state listener, the map and the label stay unchanged.
            if (view.getId() == R.id.cb_state && stateChange != null) {
                mData.get(getAdapterPosition()).put("collect", cb_state.isChecked() ? "1" : "0");
                stateChange.onStateChange(getAdapterPosition(), cb_state.isChecked());
                cb_state.setText(cb_state.isChecked() ? "取消" : "收藏");
            }
        }
    }

    public void setOnStateChangeListener(OnCollectStateChangeListener stateChange) {
        this.stateChange = stateChange;
    }

    public void setSquare(boolean square) {
        isSquare = square;
    }

    public interface OnCollectStateChangeListener {
        void onStateChange(int position, boolean isChecked);
    }

}
