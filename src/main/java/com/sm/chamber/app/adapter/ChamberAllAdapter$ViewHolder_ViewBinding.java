/*
 * Binds ChamberAllAdapter.ViewHolder's ten view fields from the item view, and forwards taps on
 * the collect checkbox to the holder's onClick through a debouncing listener. The checkbox view is
 * also kept in cbStateView, so unbind can detach that listener after all fields are nulled. A
 * second unbind throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.view.text.view.TagTextView;

public class ChamberAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChamberAllAdapter.ViewHolder target;

  /**
   * Kept separately because target.cb_state is nulled before the listener is removed.
   */
  private View cbStateView;

  public ChamberAllAdapter$ViewHolder_ViewBinding(ChamberAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TagTextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    // The message names both the field and the method, so a missing view reports which of the two
    // needed it.
    view = Utils.findRequiredView(source, R.id.cb_state, "field 'cb_state' and method 'onClick'");
    target.cb_state = Utils.castView(view, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    cbStateView = view;
    // The listener captures target, so it holds the holder until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_create_people = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tv_create_people'", TextView.class);
    target.tv_oppo_price = Utils.findRequiredViewAsType(source, R.id.tv_oppo_price, "field 'tv_oppo_price'", TextView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tv_oppo_type = Utils.findRequiredViewAsType(source, R.id.tv_oppo_type, "field 'tv_oppo_type'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  public void unbind() {
    ChamberAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image = null;
    target.tv_oppo_name = null;
    target.tv_describe = null;
    target.cb_state = null;
    target.tv_create_time = null;
    target.tv_create_people = null;
    target.tv_oppo_price = null;
    target.ll_tag = null;
    target.tv_oppo_type = null;
    target.tv_city = null;

    // Detaching here breaks the view's reference to the holder.
    cbStateView.setOnClickListener(null);
    cbStateView = null;
  }
}
