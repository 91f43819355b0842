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
 * （Adapter）图片网格 / 预览条：边长 mImageWidth 的方图，取 "file_path"
 */
public class ImageAdapter extends CardHonnerSelectAdapter {

    public ImageAdapter(Context mContext, List<Map<String, Object>> mData, int mImageWidth, OnRecyclerListener mListener) {
        super(mContext, mData, mImageWidth, mListener);
    }
}
