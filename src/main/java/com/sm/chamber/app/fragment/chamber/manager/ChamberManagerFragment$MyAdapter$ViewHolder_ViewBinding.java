/*
 * Fills the image and name fields of a grid-row holder in ChamberManagerFragment from that row's
 * view, and clears them again on unbind. The holder's constructor triggers this through
 * ButterKnife.bind, once for each inflated row.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberManagerFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChamberManagerFragment.MyAdapter.ViewHolder target;

  public ChamberManagerFragment$MyAdapter$ViewHolder_ViewBinding(
      ChamberManagerFragment.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ChamberManagerFragment.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // again.
    this.target = null;

    target.iv_image = null;
    target.tv_name = null;
  }
}
