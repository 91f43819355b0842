/*
 * Fills the check box and name fields of a forward-target row holder from its item view and nulls
 * them on unbind. Unbind must follow construction and may run only once, since a second call
 * throws.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ForwordConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForwordConversationAdapter.ViewHolder target;

  public ForwordConversationAdapter$ViewHolder_ViewBinding(ForwordConversationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a CheckBox, so cb_state is non-null once
    // construction returns.
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ForwordConversationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_state = null;
    target.tv_name = null;
  }
}
