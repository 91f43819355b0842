/*
 * Shows images from a list of Maps in a RecyclerView, sizing each cell to a square mImageWidth
 * pixels wide, and reports cell taps to an OnRecyclerListener. onBindViewHolder picks a loader by
 * the item's type and clears the image for null items. It then replaces the cell layout's params.
 * The ViewHolder sends the adapter position and the tapped row on each click.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class CardHonnerSelectAdapter extends RecyclerView.Adapter<CardHonnerSelectAdapter.ViewHolder>{

    private Context mContext;

    private List<Map<String,Object>> mData;

    /**
     * Side length, in pixels, of every square cell; the caller sets it once in the constructor.
     */
    private int mImageWidth;

    private OnRecyclerListener mListener;

    public CardHonnerSelectAdapter(Context mContext, List<Map<String, Object>> mData, int mImageWidth, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mImageWidth = mImageWidth;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's layout_ attributes are not applied;
        // onBindViewHolder sets the cell size itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_card_honner_images,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            Map<String, Object> item = mData.get(i);
            if (item != null) {
                // Comparing as text matches both the number 2 and the string "2"; any other type,
                // or no type key, falls through to Glide.
                if(item.containsKey("type") && ("2").equals(item.get("type")+"")){
                    ImageLoad.onImage(mContext,viewHolder.iv_image,item.get("file_path")+"");
                }else {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.error(null);
                    Glide.with(mContext)
                            .load(item.get("file_path") + "")
                            .apply(requestOptions)
                            .into(viewHolder.iv_image);
                }
            } else {
                // Clears any picture a recycled cell still shows from its previous item.
                viewHolder.iv_image.setImageBitmap(null);
                System.out.println("zoule");
            }
        // A new params object is built on each bind. For example, mImageWidth 300 gives a 300 by
        // 300 cell with a top margin of 10 dp converted to pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mImageWidth,mImageWidth);
        lp.topMargin = DensityUtil.dp2px(mContext,10);
        viewHolder.rl_item_layout.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_item_layout)
        RelativeLayout rl_item_layout;

        @BindView(R.id.iv_image)
        ImageView iv_image;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.onListener(getAdapterPosition(), view);
                    }
                }
            });
        }
    }

}
