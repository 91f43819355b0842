/*
 * Binds tv_title of ChamberDetailsFragment from the source layout and clears it in unbind; with no
 * click handlers, there is no listener to detach.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberDetailsFragment_ViewBinding implements Unbinder {
  private ChamberDetailsFragment target;

  public ChamberDetailsFragment_ViewBinding(ChamberDetailsFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChamberDetailsFragment target = this.target;
    // A repeated unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
