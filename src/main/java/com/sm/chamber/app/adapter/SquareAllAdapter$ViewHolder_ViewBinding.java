/*
 * Fills a ViewHolder's fields from the general square row's layout and wires the collect checkbox
 * to the holder's onClick through a debouncing listener. The checkbox view is kept in a field so
 * that unbind can detach that listener as well as null the fields. Unbind must be called at most
 * once.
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

public class SquareAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SquareAllAdapter.ViewHolder target;

  /**
   * Held only so unbind can remove the click listener; the holder's cb_state field is nulled
   * separately.
   */
  private View cbStateView;

  public SquareAllAdapter$ViewHolder_ViewBinding(final SquareAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TextView.class);
    // The view is looked up as a plain View first because the same view both fills cb_state and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.cb_state, "field 'cb_state' and method 'onClick'");
    target.cb_state = Utils.castView(view, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    cbStateView = view;
    // Rapid repeat taps that arrive before the debouncing listener re-enables itself are dropped,
    // so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_oppo_describe = Utils.findRequiredViewAsType(source, R.id.tv_oppo_describe, "field 'tv_oppo_describe'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_oppo_type = Utils.findRequiredViewAsType(source, R.id.tv_oppo_type, "field 'tv_oppo_type'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.tv_oppo_price = Utils.findRequiredViewAsType(source, R.id.tv_oppo_price, "field 'tv_oppo_price'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image = null;
    target.tv_oppo_name = null;
    target.cb_state = null;
    target.tv_create_time = null;
    target.tv_oppo_describe = null;
    target.tv_city = null;
    target.tv_oppo_type = null;
    target.ll_type = null;
    target.tv_oppo_price = null;

    // Removing the listener also drops the anonymous listener's reference to target.
    cbStateView.setOnClickListener(null);
    cbStateView = null;
  }
}
