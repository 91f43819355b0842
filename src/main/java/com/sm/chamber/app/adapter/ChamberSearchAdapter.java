/*
 * Feeds an ExpandableListView with search results grouped by section. Each group map gives a
 * header title and holds its hits as a list of maps under child. Every count, item and child view
 * lookup goes through getChilds, so each group needs a non-null list there. Group headers use the
 * default item layout, and hits use the text-row layout with its state and time fields hidden.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * 商会搜索结果适配器：分组取 "title"，组内 "child" 列表每项显示 "name" 和 "content"
 */
public class ChamberSearchAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<Map<String, Object>> mData;

    public ChamberSearchAdapter(Context context, List<Map<String, Object>> data) {
        mContext = context;
        mData = data;
    }

    /**
     * This is an unchecked cast of the group's child entry, so a value that is not a List fails
     * here with a ClassCastException.
     */
    private List<Map<String, Object>> getChilds(int groupPosition) {
        return (List<Map<String, Object>>) mData.get(groupPosition).get("child");
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChilds(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChilds(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row. Inflation happens only for new views, and the
        // title is set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_default, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText("" + mData.get(groupPosition).get("title"));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_text_row, parent, false);
            // These fields are hidden once at inflation, and they stay hidden whenever the view is
            // reused.
            convertView.findViewById(R.id.tv_state).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_time).setVisibility(View.GONE);
        }
        Map<String, Object> child = getChilds(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText("" + child.get("name"));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText("" + child.get("content"));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true makes children selectable, so a child tap can reach the list's
        // child-click listener.
        return true;
    }
}
