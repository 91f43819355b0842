/*
 * Shows a list of records, each a Map with string keys, as RecyclerView rows with an image, a
 * tagged name, a description or price, and a collect checkbox. onCreateViewHolder inflates a row
 * and builds a ViewHolder, whose constructor binds the views and attaches the row click listener.
 * onBindViewHolder then fills those views from the map at that position. The caller's list is
 * shared, so checkbox clicks write the new collect value back into that row's map and report it to
 * the listener set through setOnStateChangeListener.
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
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;
import java.util.Map;

public class HomeAllAdapter extends RecyclerView.Adapter<HomeAllAdapter.ViewHolder> {

    private boolean isSquare = false;
    private Context mContext;
    private List<Map<String, Object>> mData;
    /**
     * Read only while each ViewHolder is being built, so it has to be passed to the constructor to
     * take effect.
     */
    private OnRecyclerListener mListener;
    private OnCollectStateChangeListener stateChange;

    public HomeAllAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public HomeAllAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_home_all, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // A holder marked this way is never put back into RecyclerView's pool for reuse at another
        // position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAllAdapter.ViewHolder holder, int position) {
        // This lookup sits outside the try block, so a bad position still throws instead of being
        // printed and swallowed.
        Map<String, Object> map = mData.get(position);
        try {
            // Only the row at position 1 gets its image height forced to 460 pixels. Other rows
            // keep the height set in the layout.
            if (position == 1) {
                ViewGroup.LayoutParams params = holder.riv_image.getLayoutParams();
                params.height = 460;
                holder.riv_image.setLayoutParams(params);
            }
            // Each value becomes text by joining it to an empty string, so a missing key shows the
            // text null instead of failing.
            ImageLoad.onImage(mContext, holder.riv_image, "" + map.get("thumb_icon"));
            holder.tv_oppo_name.setText("" + map.get("oppo_name"));
            holder.tv_oppo_describe.setText("" + map.get("oppo_describe"));
            // The box is checked only when the value's text is exactly 1, whether it was stored as
            // a string or a number. A missing key leaves it unchecked.
            holder.cb_state.setChecked("1".equals("" + map.get("collect")));
            holder.cb_state.setText(holder.cb_state.isChecked() ? "取消" : "收藏");
            String type = "" + map.get("promotion_type");
            TagConfig pref = new TagConfig(Type.IMAGE);
            pref.setRightPadding(20);
            pref.setMarginRight(5);
            // A promotion_type of 1, 2 or 3 adds the matching image tag to the left of the name.
            // Any other value, including a missing one, adds no tag.
            switch (type) {
                case "1":
                    pref.setImageDrawable(mContext.getDrawable(R.mipmap.img_left_service));
                    holder.tv_oppo_name.addTag(pref);
                    break;
                case "2":
                    pref.setImageDrawable(mContext.getDrawable(R.mipmap.img_left_company));
                    holder.tv_oppo_name.addTag(pref);
                    break;
                case "3":
                    pref.setImageDrawable(mContext.getDrawable(R.mipmap.img_left_goods));
                    holder.tv_oppo_name.addTag(pref);
                    break;
                default:
                    break;
            }
            // Type 3 rows show the price in place of the description. All other rows show the
            // description and hide the price.
            holder.tv_oppo_price.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
            holder.tv_oppo_describe.setVisibility("3".equals(type) ? View.GONE : View.VISIBLE);
            holder.tv_oppo_price.setText("￥" + map.get("lowest_price"));
        } catch (Exception e) {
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
        TagTextView tv_oppo_name;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;

        @BindView(R.id.tv_oppo_price)
        TextView tv_oppo_price;
        @BindView(R.id.tv_oppo_describe)
        TextView tv_oppo_describe;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
            // The CheckBox has already toggled itself when this runs, so isChecked gives the new
            // state. Storing 1 or 0 in the map makes later binds match it. If no state listener is
            // registered, only the box itself changes.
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
