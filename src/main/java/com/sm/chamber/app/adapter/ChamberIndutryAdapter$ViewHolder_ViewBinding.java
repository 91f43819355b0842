/*
 * Binds the single cb_state check box of an industry row into its holder and clears it again in
 * unbind, which throws if called twice.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberIndutryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChamberIndutryAdapter.ViewHolder target;

  public ChamberIndutryAdapter$ViewHolder_ViewBinding(ChamberIndutryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no check box with this id or the view is not a CheckBox.
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChamberIndutryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_state = null;
  }
}
