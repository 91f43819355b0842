/*
 * Callbacks for adding a member to a group and deleting one from it.
 */
package com.sm.chamber.app.listener;

import com.example.wsq.library.view.listview.SwipeItemLayout;

public interface OrganizationItemClistener {

   void onAddMember(int groupPosition);

   void onDeleteMember(int groupPosition,int childPosition,SwipeItemLayout swipeItemLayout);
}
