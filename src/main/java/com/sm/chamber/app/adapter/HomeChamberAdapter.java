/*
 * Shows chamber records, each a Map with string keys, as RecyclerView rows with an image, a tagged
 * title, a formatted date, the publisher's name and a collect checkbox. onCreateViewHolder
 * inflates the row and builds a ViewHolder, which binds its views and row click. onBindViewHolder
 * fills those views from the map at that position. Checkbox clicks write the new collect value
 * back into the shared map and notify the listener set with setOnStateChangeListener.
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
import com.example.wsq.library.utils.DateUtil;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;
import java.util.Map;

public class HomeChamberAdapter extends RecyclerView.Adapter<HomeChamberAdapter.ViewHolder> {

    private boolean isSquare = false;
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    private OnCollectStateChangeListener stateChange;

    public HomeChamberAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public HomeChamberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_home_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Marking the holder not recyclable keeps RecyclerView from handing it to another position
        // out of its pool.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeChamberAdapter.ViewHolder holder, int position) {
        // The lookup is outside the try block, so an out-of-range position still throws.
        Map<String, Object> map = mData.get(position);
        try {
            // Values become text by joining them to an empty string, so a missing key shows the
            // text null.
            ImageLoad.onImage(mContext, holder.riv_image, "" + map.get("thumb"));
            holder.tv_oppo_name.setText("" + map.get("title"));
            // Checked only when the value's text is exactly 1, so a missing key leaves the box
            // unchecked.
            holder.cb_state.setChecked("1".equals("" + map.get("collect")));
            holder.cb_state.setText(holder.cb_state.isChecked() ? "取消" : "收藏");
            holder.tv_create_time.setText("" + map.get("create_time"));
            // This call decides the visible date: the create_time text is formatted by
            // DateUtil.onDateFormat with the pattern yyyy-MM-dd and replaces what the line above
            // set.
            holder.tv_create_time.setText(DateUtil.onDateFormat("" + map.get("create_time"), "yyyy-MM-dd"));

            // Names longer than three characters keep their first three characters followed by an
            // ellipsis. For example, "ABCDE" gives "ABC…". Shorter names are shown whole.
            String publisher = map.get("publisher") == null ? "" : "" + map.get("publisher");
            // A missing publisher becomes an empty string here, not the text null, so such rows
            // show only the label prefix.
            if (publisher.length() > 3){
                String substring = publisher.substring(0, 3);
                holder.tv_create_people.setText("发布人：" + substring + "…");
            }else {
                holder.tv_create_people.setText("发布人：" + publisher);
            }

            TagConfig pref = new TagConfig(Type.IMAGE);
            pref.setRightPadding(20);
            // A type of 1, 2, 3 or 4 picks one of four image tags for the left of the title. Any
            // other value, including a missing one, adds no tag.
            String type = "" + map.get("type");
            switch (type) {
                case "1":
                    pref.setImageDrawable(mContext.getDrawable(R.mipmap.img_chamber_leftn));
                    holder.tv_oppo_name.addTag(pref);
                    break;
                case "2":
                    pref.setImageDrawable(mContext.getDrawable(R.mipmap.img_chamber_leftt));
                    holder.tv_oppo_name.addTag(pref);
                    break;
                case "3":
                    pref.setImageDrawable(mContext.getDrawable(R.mipmap.img_chamber_leftth));
                    holder.tv_oppo_name.addTag(pref);
                    break;
                case "4":
                    pref.setImageDrawable(mContext.getDrawable(R.mipmap.img_chamber_leftf));
                    holder.tv_oppo_name.addTag(pref);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions while filling the views are printed, and the remaining steps for this row
            // are skipped, so the row can end up partly filled.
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

        @BindView(R.id.tv_create_people)
        TextView tv_create_people;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row clicks report the holder's current adapter position and the row view. The check
            // runs once, when the holder is built.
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
            // The CheckBox toggles itself before this runs, so isChecked is already the new state.
            // Storing 1 or 0 in the map lets later binds show the same state. With no state
            // listener registered, neither the map nor the label changes.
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
