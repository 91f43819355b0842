/*
 * Binds ChamberManagerAdapter.ViewHolder's background layout, name text and default checkbox by
 * id, throwing if any is missing or of another type. unbind nulls all three and refuses a second
 * call with IllegalStateException. No listeners are attached here; the holder sets its own in its
 * constructor.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChamberManagerAdapter.ViewHolder target;

  public ChamberManagerAdapter$ViewHolder_ViewBinding(ChamberManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;
    target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChamberManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_background = null;
    target.tv_name = null;
    target.cb_state = null;
  }
}
