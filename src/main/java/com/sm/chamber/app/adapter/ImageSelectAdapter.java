/*
 * Extends CardHonnerSelectAdapter so that a null entry in the list renders as the platform's add
 * icon in place of an image.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.example.wsq.library.listener.OnRecyclerListener;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）图片选择网格：type 1 本地图片，type 2 网络图片，null 为末尾的添加位
 */
public class ImageSelectAdapter extends CardHonnerSelectAdapter {
    /**
     * Holds the same list that is passed to the parent and is used here to detect null entries.
     */
    private List<Map<String, Object>> mData;

    public ImageSelectAdapter(Context mContext, List<Map<String, Object>> mData, int mImageWidth, OnRecyclerListener mListener) {
        super(mContext, mData, mImageWidth, mListener);
        this.mData = mData;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The parent binds first, so the add icon set below replaces whatever the parent put in
        // iv_image.
        super.onBindViewHolder(viewHolder, i);
        if (mData.get(i) == null) {
            viewHolder.iv_image.setImageResource(android.R.drawable.ic_input_add);
        }
    }
}
