/*
 * Looks up the four views of a file row holder in its item view and stores them in the holder's
 * fields, then clears those fields again on unbind. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class FileSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileSelectAdapter.ViewHolder target;

  public FileSelectAdapter$ViewHolder_ViewBinding(FileSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so no field is
    // left null once construction returns.
    target.r_logo = Utils.findRequiredViewAsType(source, R.id.r_logo, "field 'r_logo'", RoundedImageView.class);
    target.rl_item_layout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rl_item_layout'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
  }

  @Override
  public void unbind() {
    FileSelectAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.r_logo = null;
    target.rl_item_layout = null;
    target.tv_name = null;
    target.tv_del = null;
  }
}
