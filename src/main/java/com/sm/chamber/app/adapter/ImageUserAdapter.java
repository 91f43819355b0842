/*
 * Adds nothing to CardHonnerSelectAdapter: the data list, image width and listener are passed
 * through unchanged, so binding and clicks behave as in that class.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;

import com.example.wsq.library.listener.OnRecyclerListener;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）成员商机封面网格：每格一张方图，取 "file_path"
 */
public class ImageUserAdapter extends CardHonnerSelectAdapter {

    public ImageUserAdapter(Context mContext, List<Map<String, Object>> mData, int mImageWidth, OnRecyclerListener mListener) {
        super(mContext, mData, mImageWidth, mListener);
    }
}
