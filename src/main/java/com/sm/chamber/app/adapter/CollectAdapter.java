/*
 * Lists collected entries, each row showing an image, a name, a description, another name line, a
 * formatted collect time and a checkbox that is always shown checked. Row taps and checkbox taps
 * both go to the one OnRecyclerListener given to the constructor. The receiver tells them apart by
 * the view argument: the row view for a row tap, null for a checkbox tap.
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

import java.util.List;
import java.util.Map;

/**
 * （Adapter）收藏列表Adapter
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String,Object>> mData;
    private OnRecyclerListener mListener;//自定义监听接口

    public CollectAdapter(Context context, List<Map<String,Object>> data, OnRecyclerListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_collect, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Values are read with ""+value, so a missing key shows the text null.
        Map<String,Object> item = mData.get(position);
        try {
            ImageLoad.onImage(mContext,viewHolder.iv_header,""+item.get("thumb_icon"));
            viewHolder.tv_name.setText(""+item.get("oppo_name"));
            viewHolder.tv_content.setText(""+item.get("oppo_describe"));
            viewHolder.tv_chamber_commerce.setText(""+item.get("name"));
            // create_time is passed as text to DateUtil.onSecondForData with the pattern
            // yyyy-MM-dd HH:mm. An exception from this or any earlier step is printed and leaves
            // the rest of the row unfilled.
            viewHolder.tv_collect_time.setText(DateUtil.onSecondForData(""+item.get("create_time"),"yyyy-MM-dd HH:mm"));
            // Every entry here is shown as collected, so each bind checks the box whatever the map
            // holds.
            viewHolder.cb_state.setChecked(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * item布局中的组件需要使用 @BindView 注解，方便操作
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        RoundedImageView iv_header;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_chamber_commerce)
        TextView tv_chamber_commerce;
        @BindView(R.id.tv_collect_time)
        TextView tv_collect_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is attached and called without a null check, so the constructor must
            // receive a non-null listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onListener(getAdapterPosition(),itemView);
                }
            });
        }
        @OnClick({R.id.cb_state})
        public void onClick(View view){
            if(view.getId()==R.id.cb_state){
                // Passing null as the view is how the receiver tells a checkbox tap from a row tap
                // at the same position.
                mListener.onListener(getAdapterPosition(),null);
            }
        }
    }
}
