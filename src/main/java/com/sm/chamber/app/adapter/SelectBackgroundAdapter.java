/*
 * Shows a list of background images from string-keyed maps and marks the one whose id equals the
 * stored selection with a check view. onBindViewHolder loads each image with Glide, adding a fixed
 * base address in front when the image value does not start with http. It then compares the item's
 * parsed id with mSelectId. A row click first reports the position to the listener, then makes
 * that row's id the selection and redraws every row, so one check is visible at a time.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * 选择背景
 */

public class SelectBackgroundAdapter extends RecyclerView.Adapter<SelectBackgroundAdapter.ViewHolder> {

    private List<Map<String, Object>> mData;
    private Context mContext;
    private OnRecyclerListener mListener;
    /**
     * Id of the checked item: -1 until the constructor replaces it with selectId, and each click
     * overwrites it.
     */
    private int mSelectId = -1;

    public SelectBackgroundAdapter(Context pContext, List<Map<String, Object>> pData, int selectId, OnRecyclerListener pListener) {
        this.mContext = pContext;
        this.mData = pData;
        this.mListener = pListener;
        this.mSelectId = selectId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_background, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Map<String, Object> dataItem = mData.get(position);

        // A value already starting with http is loaded unchanged; anything else, including a null
        // value turned into the text null, gets the base address in front.
        String imageUrl = ("" + dataItem.get("image")).startsWith("http") ? dataItem.get("image") + "" : "https://api.backgrounds.example/" + dataItem.get("image") + "";
        Glide.with(mContext).load(imageUrl).into(holder.iv_background);

        // Ids are parsed from text, so numeric and string ids both match; a non-numeric id throws
        // NumberFormatException.
        if (Integer.parseInt(mData.get(position).get("id") + "") == mSelectId)
            holder.iv_background_check.setVisibility(View.VISIBLE);
        else
            holder.iv_background_check.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_background)
        ImageView iv_background;
        @BindView(R.id.iv_background_check)
        ImageView iv_background_check;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onListener(ViewHolder.this.getAdapterPosition(), view);
                    mSelectId = Integer.parseInt(mData.get(ViewHolder.this.getAdapterPosition()).get("id") + "");
                    // A full refresh makes the old check disappear as well as the new one appear.
                    notifyDataSetChanged();

                }
            });

        }
    }


}
