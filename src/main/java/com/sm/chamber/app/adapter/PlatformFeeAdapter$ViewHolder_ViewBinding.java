/*
 * Wires a PlatformFeeAdapter row holder to its item view by looking up its view fields by id and
 * passing taps on rl_month_layout to the holder's onClick. unbind reverses this by nulling the
 * fields and removing that click listener.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class PlatformFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlatformFeeAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was set on.
   */
  private View rlMonthLayoutView;

  public PlatformFeeAdapter$ViewHolder_ViewBinding(final PlatformFeeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_meal_type = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tv_meal_type'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    // Found first as a plain View so the same reference can both take the listener and be cast to
    // the LinearLayout field. A missing id or a view of another type throws.
    View view = Utils.findRequiredView(source, R.id.rl_month_layout, "field 'rl_month_layout' and method 'onClick'");
    target.rl_month_layout = Utils.castView(view, R.id.rl_month_layout, "field 'rl_month_layout'", LinearLayout.class);
    rlMonthLayoutView = view;
    // Rapid repeated taps are filtered out before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cb_fee = Utils.findRequiredViewAsType(source, R.id.cb_fee, "field 'cb_fee'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PlatformFeeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_meal_type = null;
    target.tv_desc = null;
    target.tv_discount = null;
    target.rl_month_layout = null;
    target.cb_fee = null;

    // Without this the view would keep a listener that still refers to the old target holder.
    rlMonthLayoutView.setOnClickListener(null);
    rlMonthLayoutView = null;
  }
}
