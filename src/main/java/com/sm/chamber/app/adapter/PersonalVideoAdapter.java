/*
 * Shows a list of video entries as RecyclerView rows, each entry a map read for its name, source
 * text and thumbnail path. A holder is inflated once and then rebound by position from mData. The
 * image height is fixed when the adapter is built, from the screen width. A tap on a row reaches
 * the listener passed in, with the row's current adapter position.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class PersonalVideoAdapter extends RecyclerView.Adapter<PersonalVideoAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String,Object>> mData;
    private OnRecyclerListener mListener;
    private int imageHeight;
    private int marginWidth;
    public PersonalVideoAdapter(Context context,List<Map<String,Object>> data,OnRecyclerListener listener){
        mContext = context;
        mData = data;
        mListener = listener;
        // Half of the screen width after subtracting dp2px of 50: if the width is 1080 and dp2px
        // gives 150 for 50, each image is (1080 - 150) / 2 = 465 high.
        imageHeight = (ScreenUtils.getScreenWidth(mContext)-DensityUtil.dp2px(mContext,50))/2;
        marginWidth = DensityUtil.dp2px(mContext,10);
    }
    @Override
    public PersonalVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(mContext).inflate(R.layout.layout_item_personal_video,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(PersonalVideoAdapter.ViewHolder holder, int position) {
        Map<String,Object> map = mData.get(position);
        // String concatenation turns a missing key into the text "null" rather than failing.
        holder.tv_name.setText(""+map.get("group_name"));
        holder.tv_source.setText("来源："+map.get("group_name"));
        // Width fills the row and height is the precomputed imageHeight. These are set again on
        // every bind because a holder is reused for other positions.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,imageHeight);
        holder.riv_image.setLayoutParams(layoutParams);
        String imageUrl = "https://api.media.example/"+map.get("file_path");
        ImageLoad.setVideoThumb(mContext,holder.riv_image,imageUrl);
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_source)
        TextView tv_source;
        @BindView(R.id.riv_image)
        RoundedImageView riv_image;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is set once per holder and reads getAdapterPosition at tap time, so a
            // holder reused for another row reports that row. With no listener, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        mListener.onListener(getAdapterPosition(),v);
                    }
                }
            });
        }
    }
}
