/*
 * Connects a ChamberJoinAdapter.ViewHolder to its row view. The constructor looks up each required
 * view by id, casts it to the field's type and stores it in the holder. It also gives the fee and
 * history views click listeners that forward to the holder's onClick. unbind undoes this once,
 * clearing the holder's fields and detaching both listeners; a second call throws
 * IllegalStateException because target is already null.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberJoinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChamberJoinAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still detach the listener after setting
   * target.tv_re_fee to null.
   */
  private View tvReFeeView;

  private View tvReHistoryView;

  public ChamberJoinAdapter$ViewHolder_ViewBinding(ChamberJoinAdapter.ViewHolder target,
      View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.tv_expire_time = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tv_expire_time'", TextView.class);
    target.tv_join_time = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tv_join_time'", TextView.class);
    target.tv_renewal_time = Utils.findRequiredViewAsType(source, R.id.tv_renewal_time, "field 'tv_renewal_time'", TextView.class);
    target.tv_chamber_state = Utils.findRequiredViewAsType(source, R.id.tv_chamber_state, "field 'tv_chamber_state'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_state_name = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tv_state_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_fee, "field 'tv_re_fee' and method 'onClick'");
    target.tv_re_fee = Utils.castView(view, R.id.tv_re_fee, "field 'tv_re_fee'", TextView.class);
    tvReFeeView = view;
    // Both views route to the same target.onClick, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_history, "field 'tv_re_history' and method 'onClick'");
    target.tv_re_history = Utils.castView(view, R.id.tv_re_history, "field 'tv_re_history'", TextView.class);
    tvReHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberJoinAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chamber_name = null;
    target.tv_expire_time = null;
    target.tv_join_time = null;
    target.tv_renewal_time = null;
    target.tv_chamber_state = null;
    target.ll_layout = null;
    target.tv_state_name = null;
    target.tv_re_fee = null;
    target.tv_re_history = null;

    tvReFeeView.setOnClickListener(null);
    tvReFeeView = null;
    tvReHistoryView.setOnClickListener(null);
    tvReHistoryView = null;
  }
}
