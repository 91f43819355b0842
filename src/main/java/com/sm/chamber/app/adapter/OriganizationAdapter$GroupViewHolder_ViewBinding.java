/*
 * Fills the fields of an OriganizationAdapter.GroupViewHolder with the views found by id under a
 * group header view, and nulls them again on unbind. A second unbind throws IllegalStateException
 * because the holder reference is cleared on the first.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class OriganizationAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the bindings as already cleared.
   */
  private OriganizationAdapter.GroupViewHolder target;

  public OriganizationAdapter$GroupViewHolder_ViewBinding(OriganizationAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // All seven ids must be in the layout with the stated view types, or the lookup throws with
    // the quoted field name.
    target.tv_group_title = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tv_group_title'", TextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_rename = Utils.findRequiredViewAsType(source, R.id.ll_rename, "field 'll_rename'", LinearLayout.class);
    target.ll_delete_group = Utils.findRequiredViewAsType(source, R.id.ll_delete_group, "field 'll_delete_group'", LinearLayout.class);
    target.tv_add_member = Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
    target.ll_auth_menu = Utils.findRequiredViewAsType(source, R.id.ll_auth_menu, "field 'll_auth_menu'", LinearLayout.class);
    target.ll_group_title = Utils.findRequiredViewAsType(source, R.id.ll_group_title, "field 'll_group_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OriganizationAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the member first makes any later unbind fail fast.
    this.target = null;

    target.tv_group_title = null;
    target.ll_edit = null;
    target.ll_rename = null;
    target.ll_delete_group = null;
    target.tv_add_member = null;
    target.ll_auth_menu = null;
    target.ll_group_title = null;
  }
}
