/*
 * Shows map-backed entries as home-screen rows, with an image, a name, a description and a collect
 * checkbox, using layout_item_chamber_homeoppo. The holder binds its views in its constructor and
 * forwards row taps when an OnRecyclerListener was given. onBindViewHolder fills each row from its
 * map and makes the second row's image taller. Checkbox taps store the new collect flag in the
 * caller's map and report it to the listener set through setOnStateChangeListener.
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

/**
 * （Adapter）组织商Adapter
 */
public class ChamberOppoHomeAdapter extends RecyclerView.Adapter<ChamberOppoHomeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller by reference; checkbox taps update the collect entry of these maps in
     * place.
     */
    private List<Map<String,Object>> mData;
    private OnRecyclerListener mListener;
    private boolean isSquare = false;
    private OnCollectStateChangeListener stateChange;

    public ChamberOppoHomeAdapter(Context context, List<Map<String,Object>> data,OnRecyclerListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_homeoppo, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // Holders are kept out of the reuse pool, so the height change made for position 1 stays
        // with that one holder.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Map<String,Object> map = mData.get(position);
        try {
            // Only the second row, at position 1, gets a taller image: its height is set to 460
            // pixels before loading. The other rows keep the height given in the layout.
            if (position==1){
                ViewGroup.LayoutParams layoutParams = viewHolder.riv_image.getLayoutParams();
                layoutParams.height = 460;
                viewHolder.riv_image.setLayoutParams(layoutParams);
            }
            // Missing keys show as the text null because of the ""+value reads; exceptions are
            // printed and leave the row partly filled.
            ImageLoad.onImage(mContext, viewHolder.riv_image,""+map.get("thumb_icon"));
            viewHolder.tv_oppo_name.setText(""+map.get("oppo_name"));
            viewHolder.tv_oppo_describe.setText(""+map.get("oppo_describe"));
            // "1" as a string or 1 as a number both mark the entry collected; the label then shows
            // "取消" when checked and "收藏" otherwise.
            viewHolder.cb_state.setChecked("1".equals(""+map.get("collect")));
            viewHolder.cb_state.setText(viewHolder.cb_state.isChecked()?"取消":"收藏");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 条目或按钮点击监听
     */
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Row taps are forwarded only if a listener was passed in; the listener receives the
            // adapter position at tap time and the row view.
            if(mListener!=null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onListener(getAdapterPosition(),itemView);
                    }
                });
            }
        }
        @OnClick({R.id.cb_state})
        public void onClick(View view){
            // isChecked already holds the toggled state here. Storing it as "1" or "0" lets the
            // next bind show it, and this happens only when a state listener is set.
            if(view.getId()==R.id.cb_state){
                if (stateChange!=null){
                    mData.get(getAdapterPosition()).put("collect",cb_state.isChecked()?"1":"0");
                    stateChange.onStateChange(getAdapterPosition(),cb_state.isChecked());
                    cb_state.setText(cb_state.isChecked()?"取消":"收藏");
                }
            }
        }
    }
    public interface OnCollectStateChangeListener{
        void onStateChange(int position,boolean isChecked);
    }
    /**
     * Supplies the listener that the checkbox handler calls after writing the new flag into the
     * data.
     */
    public void setOnStateChangeListener(OnCollectStateChangeListener collectStateChange){
        this.stateChange = collectStateChange;
    }
    public void setSquare(boolean isSquare) {
        this.isSquare = isSquare;
    }

}
