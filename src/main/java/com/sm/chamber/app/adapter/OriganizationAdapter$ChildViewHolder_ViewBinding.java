/*
 * Fills the fields of an OriganizationAdapter.ChildViewHolder with the views found by id under a
 * row view, and clears those fields again on unbind. The constructor does all lookups at once, so
 * the holder's fields are usable as soon as it returns. unbind works only once: it drops its
 * reference to the holder, and a second call throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wsq.library.view.listview.SwipeItemLayout;
import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OriganizationAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OriganizationAdapter.ChildViewHolder target;

  public OriganizationAdapter$ChildViewHolder_ViewBinding(OriganizationAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if the row layout lacks one of these eleven ids, or the view has
    // another type, findRequiredViewAsType throws and names the quoted field in the message.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_remove_child = Utils.findRequiredViewAsType(source, R.id.tv_remove_child, "field 'tv_remove_child'", TextView.class);
    target.sil_item_child = Utils.findRequiredViewAsType(source, R.id.sil_item_child, "field 'sil_item_child'", SwipeItemLayout.class);
    target.ll_comapny = Utils.findRequiredViewAsType(source, R.id.ll_comapny, "field 'll_comapny'", LinearLayout.class);
    target.ll_item_sort = Utils.findRequiredViewAsType(source, R.id.ll_item_sort, "field 'll_item_sort'", LinearLayout.class);
    target.iv_arrow_top = Utils.findRequiredViewAsType(source, R.id.iv_arrow_top, "field 'iv_arrow_top'", ImageView.class);
    target.iv_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'iv_arrow_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable for nulling its fields after the member itself is
    // cleared.
    OriganizationAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views.
    target.ll_main = null;
    target.tvName = null;
    target.tv_companyName = null;
    target.tv_position = null;
    target.civ_header = null;
    target.tv_remove_child = null;
    target.sil_item_child = null;
    target.ll_comapny = null;
    target.ll_item_sort = null;
    target.iv_arrow_top = null;
    target.iv_arrow_down = null;
  }
}
