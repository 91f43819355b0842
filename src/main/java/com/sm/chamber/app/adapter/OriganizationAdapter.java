/*
 * Feeds an ExpandableListView with role groups, each holding a list of member rows, and switches
 * between a viewing mode and an editing mode chosen at construction. getGroupView and getChildView
 * reuse recycled rows through holders kept in the view tags, then fill them from the shared mData
 * maps. Clicks on add and remove are passed to the OrganizationItemClistener with the positions
 * captured at bind time. In sort mode, set through setSelectState, arrow clicks swap members
 * inside the caller's own list and redraw everything, so the new order lands directly in that
 * data.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.view.listview.SwipeItemLayout;
import com.sm.chamber.app.R;
import com.sm.chamber.app.listener.OrganizationItemClistener;
import com.sm.chamber.app.tools.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 组织机构页面适配器
 */
public class OriganizationAdapter extends BaseExpandableListAdapter {
    private int editGroupPosition = -1;
    private Context mContext;
    /**
     * Each group map needs a "role_name" and a "list" of child maps; child maps are read for
     * "user_name", "company_name" and "user_head".
     */
    private List<Map<String, Object>> mData;
    private int mType = 0;//0 查看列表 1 编辑列表
    /**
     * Only the value "1" keeps the rename and delete actions in the group header visible; it must
     * not be null, since getGroupView calls equals on it.
     */
    private String role_auth;
    private final OrganizationItemClistener mListener;
    /**
     * When true, child rows show up and down arrows that reorder members.
     */
    private boolean mIsChildSort = false;

    public OriganizationAdapter(Context context, List<Map<String, Object>> data, int type, String role_auth, OrganizationItemClistener listener) {
        mContext = context;
        // The list is stored, not copied, so later changes by the caller and the swaps made in
        // sort mode act on the same list.
        mData = data;
        mType = type;
        this.role_auth = role_auth;
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The "list" entry must be present and be a List, or this cast or the size call fails.
        List<Map<String, String>> mChilds = (List<Map<String, String>>) mData.get(groupPosition).get("list");
        return mChilds.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<Map<String, String>> mChilds = (List<Map<String, String>>) mData.get(groupPosition).get("list");
        return mChilds.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: a group's id is its index, and a child's id is its index inside
        // its group.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder gHolder;
        // A new row is inflated only when no recycled view is given; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_group_origan, parent, false);
            gHolder = new GroupViewHolder(convertView);
            convertView.setTag(gHolder);
        } else {
            gHolder = (GroupViewHolder) convertView.getTag();
        }
        // The edit menu appears only when mType is 1.
        gHolder.ll_auth_menu.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        List<Map<String, String>> mChilds = (List<Map<String, String>>) mData.get(groupPosition).get("list");
        // In edit mode the title always shows, so empty groups can still get members; in view mode
        // a group with zero members hides its header entirely. For example, a role with an empty
        // "list" shows a title when editing and nothing when viewing.
        if (mType == 1) {
            gHolder.tv_group_title.setVisibility(View.VISIBLE);
            gHolder.tv_group_title.setText("" + mData.get(groupPosition).get("role_name"));
        } else {
            if (mChilds.size() > 0) {
                gHolder.ll_group_title.setVisibility(View.VISIBLE);
                gHolder.tv_group_title.setVisibility(View.VISIBLE);
                gHolder.tv_group_title.setText("" + mData.get(groupPosition).get("role_name"));
            } else {
                gHolder.ll_group_title.setVisibility(View.GONE);
                gHolder.tv_group_title.setVisibility(View.GONE);
            }
        }
        // Nothing here sets these two back to visible; because role_auth does not change after
        // construction, every header from this adapter gets the same choice.
        if (!role_auth.equals("1")) {
            gHolder.ll_rename.setVisibility(View.GONE);
            gHolder.ll_delete_group.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind so the captured groupPosition matches the group
        // this recycled row now shows.
        gHolder.tv_add_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onAddMember(groupPosition);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder cHolder;
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(R.layout.layout_item_contacts, parent, false);
            cHolder = new ChildViewHolder(convertView);
            convertView.setTag(cHolder);
        } else {
            cHolder = (ChildViewHolder) convertView.getTag();
        }
        // This is the same list object held in mData, so the swaps below reorder the caller's
        // data.
        final List<Map<String, String>> childData = (List<Map<String, String>>) mData.get(groupPosition).get("list");
        Map<String, String> mChild = childData.get(childPosition);
        // Prefixing with "" makes a missing key show the text "null" rather than throwing.
        cHolder.tvName.setText("" + mChild.get("user_name"));
        cHolder.ll_comapny.setVisibility(View.VISIBLE);
        cHolder.tv_companyName.setText("" + mChild.get("company_name"));
        ImageLoad.setImage(mContext, cHolder.civ_header, "" + mChild.get("user_head"), true);

        // The row's swipe layout is captured so onDeleteMember receives it together with both
        // positions.
        final SwipeItemLayout childView = cHolder.sil_item_child;
        cHolder.tv_remove_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onDeleteMember(groupPosition, childPosition, childView);
            }
        });
        // Remove is offered only in edit mode.
        cHolder.tv_remove_child.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);

        if (mIsChildSort) {
            // The first row hides the up arrow and the last hides the down arrow, so each swap
            // stays inside the list. With three members: row 0 shows only down, row 1 shows both,
            // row 2 shows only up; pressing down on row 1 swaps indices 1 and 2.
            cHolder.iv_arrow_top.setVisibility(childPosition == 0 ? View.GONE : View.VISIBLE);
            cHolder.iv_arrow_down.setVisibility(childPosition == (childData.size() - 1) ? View.GONE : View.VISIBLE);
            cHolder.iv_arrow_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Collections.swap(childData, childPosition, childPosition + 1);
                    // A full redraw rebinds every row, giving each row fresh listeners that
                    // capture its new position.
                    notifyDataSetChanged();
                }
            });
            cHolder.iv_arrow_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Collections.swap(childData, childPosition, childPosition - 1);
                    notifyDataSetChanged();
                }
            });
        } else {
            // Outside sort mode both arrows are hidden on every bind, which also resets rows
            // recycled from sort mode.
            cHolder.iv_arrow_top.setVisibility(View.GONE);
            cHolder.iv_arrow_down.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Turns sort mode on or off and redraws so each child row shows or hides its arrows.
     */
    public void setSelectState(boolean isChildSort) {
        mIsChildSort = isChildSort;
        notifyDataSetChanged();
    }

    public class ChildViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_companyName)
        TextView tv_companyName;
        @BindView(R.id.tv_position)
        TextView tv_position;
        @BindView(R.id.civ_header)
        CircleImageView civ_header;
        @BindView(R.id.tv_remove_child)
        TextView tv_remove_child;
        @BindView(R.id.sil_item_child)
        SwipeItemLayout sil_item_child;
        @BindView(R.id.ll_comapny)
        LinearLayout ll_comapny;
        @BindView(R.id.ll_item_sort)
        LinearLayout ll_item_sort;
        @BindView(R.id.iv_arrow_top)
        ImageView iv_arrow_top;
        @BindView(R.id.iv_arrow_down)
        ImageView iv_arrow_down;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The sort container is always shown; only the arrows inside it are toggled per bind.
            ll_item_sort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the group header views, bound once when a header row is inflated.
     */
    public class GroupViewHolder {
        @BindView(R.id.tv_group_title)
        TextView tv_group_title;
        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;
        @BindView(R.id.ll_rename)
        LinearLayout ll_rename;
        @BindView(R.id.ll_delete_group)
        LinearLayout ll_delete_group;
        @BindView(R.id.tv_add_member)
        TextView tv_add_member;
        @BindView(R.id.ll_auth_menu)
        LinearLayout ll_auth_menu;
        @BindView(R.id.ll_group_title)
        LinearLayout ll_group_title;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
