/*
 * Reuses DJConferenceAdapter's rows and turns on the edit strip by setting isEdit in the
 * constructor, before any view holder is created and reads it.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;

import com.example.wsq.library.listener.OnRecyclerListener;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）党建会议管理列表：同 DJConferenceAdapter，另带编辑 / 删除按钮
 */
public class DJEditConferenceAdapter extends DJConferenceAdapter {

    public DJEditConferenceAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        super(mContext, mData, mListener);
        isEdit = true;
    }
}
