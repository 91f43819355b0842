/*
 * Fills the two view fields of a CloseAccountAdapter.ViewHolder from its row and clears them on
 * unbind. No click handler is attached here, because the holder sets its own listener on the
 * checkbox.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CloseAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CloseAccountAdapter.ViewHolder target;

  public CloseAccountAdapter$ViewHolder_ViewBinding(CloseAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
    // Throws with the quoted description if the row layout has no view with this id.
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CloseAccountAdapter.ViewHolder target = this.target;
    // Fails on a second unbind rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_background = null;
    target.cb_state = null;
  }
}
