/*
 * Passes context, list and listener to ManagerInformAdapter unchanged and adds no behaviour, so
 * rows bind and click as in that adapter.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;

import com.example.wsq.library.listener.OnRecyclerListener;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）我的通知列表：与商会管理通知同一数据结构和条目
 */
public class InformAdapter extends ManagerInformAdapter {

    public InformAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        super(context, data, listener);
    }
}
