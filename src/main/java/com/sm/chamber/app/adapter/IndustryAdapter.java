/*
 * Feeds an expandable list with IndustryBean groups and their child lists, rendering each child as
 * a CheckBox bound to the bean's select flag. Ticking a child writes the new state back into the
 * bean and then notifies the OnCheckListener, so the bean list itself holds the current selection.
 * The owner can block new ticks by calling onDisableSelect(false). After that, new ticks are
 * reverted while unticking still works.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sm.chamber.app.R;
import com.sm.chamber.app.bean.IndustryBean;

import java.util.List;

/**
 * 行业选择适配器：一级行业为分组，二级行业为可勾选的子项
 */
public class IndustryAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<IndustryBean> mData;
    /**
     * Optional. When it is null, the bean is still updated but nothing is notified.
     */
    private OnCheckListener mListener;
    /**
     * false 时已达到可选上限，只能取消勾选
     */
    private boolean isEnable = true;

    public IndustryAdapter(Context context, List<IndustryBean> data) {
        mContext = context;
        mData = data;
    }

    public void onSetOnCheckListener(OnCheckListener listener) {
        mListener = listener;
    }

    public void onDisableSelect(boolean enable) {
        // Takes effect on the next click, because the click handler reads the flag when the click
        // happens, not when the row is bound.
        isEnable = enable;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<IndustryBean> childs = mData.get(groupPosition).getChilds();
        // A group whose child list is null counts as having none, so it expands to nothing.
        return childs == null ? 0 : childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getChilds().get(childPosition);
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_default, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mData.get(groupPosition).getTrade_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_industry_child, parent, false);
        }
        // A recycled convertView gets a fresh click listener on every call, so the handler always
        // refers to the bean now bound to that row.
        final IndustryBean bean = mData.get(groupPosition).getChilds().get(childPosition);
        final CheckBox cb_state = convertView.findViewById(R.id.cb_state);
        cb_state.setText(bean.getTrade_name());
        cb_state.setChecked(bean.isSelect());
        cb_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox flips its own state before onClick runs, so isChecked() is already
                // the new state. A new tick while disabled is undone, and neither the bean nor the
                // listener sees it.
                if (cb_state.isChecked() && !isEnable) {
                    cb_state.setChecked(false);
                    return;
                }
                // Unticking always reaches this point, even while selection is disabled.
                bean.setSelect(cb_state.isChecked());
                if (mListener != null) {
                    mListener.onCheck(bean);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnCheckListener {
        void onCheck(IndustryBean check);
    }
}
