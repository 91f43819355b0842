/*
 * Hands the list to DefaultAdapter with a null listener and adds no behaviour of its own.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）搜索页主列表：历史 / 热门搜索作为头部加入，列表本身每行显示 "name"
 */
public class SearchPageAdapter extends DefaultAdapter {

    public SearchPageAdapter(Context mContext, List<Map<String, Object>> mData) {
        super(mContext, mData, null);
    }
}
