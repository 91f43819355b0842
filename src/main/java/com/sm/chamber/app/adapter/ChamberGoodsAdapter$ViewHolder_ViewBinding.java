/*
 * Attaches a ChamberGoodsAdapter.ViewHolder to the five child views of one goods row and routes
 * clicks on the cb_state check box to the holder's onClick. unbind nulls those fields, removes the
 * one listener, and throws if it is called a second time.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class ChamberGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChamberGoodsAdapter.ViewHolder target;

  /**
   * Holds the check box view so unbind can detach its listener after the holder field is cleared.
   */
  private View view7f0900c4;

  public ChamberGoodsAdapter$ViewHolder_ViewBinding(final ChamberGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TextView.class);
    // Found as a plain View so one reference serves the field cast, the stored copy and the
    // listener; a missing or wrongly typed view throws here.
    view = Utils.findRequiredView(source, R.id.cb_state, "field 'cb_state' and method 'onClick'");
    target.cb_state = Utils.castView(view, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    view7f0900c4 = view;
    // The check box has already flipped its checked state when this runs, so target.onClick reads
    // the new value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_oppo_price = Utils.findRequiredViewAsType(source, R.id.tv_oppo_price, "field 'tv_oppo_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ChamberGoodsAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image = null;
    target.tv_oppo_name = null;
    target.cb_state = null;
    target.tv_create_time = null;
    target.tv_oppo_price = null;

    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
