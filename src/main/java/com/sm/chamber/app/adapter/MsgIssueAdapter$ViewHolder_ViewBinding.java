/*
 * Connects a MsgIssueAdapter.ViewHolder to the views of its row. The constructor finds each
 * required child of the source view, casts it to the field's type and stores it in the holder. It
 * also attaches a click listener to tv_re_fee that forwards taps to the holder's onClick. unbind
 * clears those fields and the listener again. It may run once only: after that target is null, and
 * a second call throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class MsgIssueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgIssueAdapter.ViewHolder target;

  /**
   * Kept so that unbind can still remove the click listener after the holder's tv_re_fee field has
   * been set to null.
   */
  private View view7f0905d6;

  public MsgIssueAdapter$ViewHolder_ViewBinding(final MsgIssueAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.tv_expire_time = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tv_expire_time'", TextView.class);
    target.tv_join_time = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tv_join_time'", TextView.class);
    target.tv_renewal_time = Utils.findRequiredViewAsType(source, R.id.tv_renewal_time, "field 'tv_renewal_time'", TextView.class);
    target.tv_chamber_fee = Utils.findRequiredViewAsType(source, R.id.tv_chamber_fee, "field 'tv_chamber_fee'", TextView.class);
    target.tv_chamber_state = Utils.findRequiredViewAsType(source, R.id.tv_chamber_state, "field 'tv_chamber_state'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // The view is found untyped and then cast, because the uncast reference is also needed for the
    // listener and the field above. If the id is missing, this throws with the description string.
    view = Utils.findRequiredView(source, R.id.tv_re_fee, "field 'tv_re_fee' and method 'onClick'");
    target.tv_re_fee = Utils.castView(view, R.id.tv_re_fee, "field 'tv_re_fee'", TextView.class);
    view7f0905d6 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so the holder's onClick runs once per
    // tap rather than once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hfjn = Utils.findRequiredViewAsType(source, R.id.tv_hfjn, "field 'tv_hfjn'", TextView.class);
    target.tv_state_name = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tv_state_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgIssueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail fast rather than clear
    // the fields a second time.
    this.target = null;

    target.tv_chamber_name = null;
    target.tv_expire_time = null;
    target.tv_join_time = null;
    target.tv_renewal_time = null;
    target.tv_chamber_fee = null;
    target.tv_chamber_state = null;
    target.ll_layout = null;
    target.tv_re_fee = null;
    target.tv_hfjn = null;
    target.tv_state_name = null;

    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
  }
}
