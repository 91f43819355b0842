/*
 * Binds CardTypeAdapter.ViewHolder's name, price, month-layout and checkbox fields from its item
 * view, and routes taps on the month layout to the holder's onClick through a debouncing listener.
 * The tapped view is also kept in its own field, so unbind can detach that listener after the
 * holder's fields are nulled. Unbind works once and then throws.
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

public class CardTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardTypeAdapter.ViewHolder target;

  /**
   * Kept apart from target because target's field is nulled before the listener is removed.
   */
  private View rlMonthLayoutView;

  public CardTypeAdapter$ViewHolder_ViewBinding(CardTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Looked up as a plain View first, so the same reference can receive the click listener and
    // also be cast into the typed field.
    view = Utils.findRequiredView(source, R.id.rl_month_layout, "field 'rl_month_layout' and method 'onClick'");
    target.rl_month_layout = Utils.castView(view, R.id.rl_month_layout, "field 'rl_month_layout'", LinearLayout.class);
    rlMonthLayoutView = view;
    // The anonymous listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_card = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'cb_card'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CardTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.rl_month_layout = null;
    target.cb_card = null;

    // Removing the listener drops the view's reference to the holder through the captured target.
    rlMonthLayoutView.setOnClickListener(null);
    rlMonthLayoutView = null;
  }
}
