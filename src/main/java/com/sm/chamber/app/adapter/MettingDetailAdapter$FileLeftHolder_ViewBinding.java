/*
 * Copies the five views of a file-message row from the inflated item into a FileLeftHolder's
 * fields when ButterKnife.bind runs for that holder, and clears them again on unbind.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MettingDetailAdapter$FileLeftHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; after that it is null, which marks the bindings as cleared.
   */
  private MettingDetailAdapter.FileLeftHolder target;

  public MettingDetailAdapter$FileLeftHolder_ViewBinding(MettingDetailAdapter.FileLeftHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted field name goes into that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
  }

  @Override
  public void unbind() {
    MettingDetailAdapter.FileLeftHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvFileName = null;
    target.tvFileSize = null;
  }
}
