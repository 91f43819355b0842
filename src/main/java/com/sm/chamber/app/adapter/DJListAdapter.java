/*
 * Passes context, list, listener and status straight to DJListEditAdapter and adds nothing, so it
 * binds and reports clicks as that adapter does.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;

import com.example.wsq.library.listener.OnRecyclerListener;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）党建动态只读列表：与 DJListEditAdapter 同一条目，status 为 "0" 时不显示编辑栏
 */
public class DJListAdapter extends DJListEditAdapter {

    public DJListAdapter(Context context, List<Map<String, Object>> list, OnRecyclerListener listener, String status) {
        super(context, list, listener, status);
    }
}
