/*
 * Binds and releases the image view of the fragment adapter's row holder: the constructor finds
 * iv_image in the row view and stores it on the holder, and unbind clears both links.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class OppoDetailsFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OppoDetailsFragment.MyAdapter.ViewHolder target;

  public OppoDetailsFragment$MyAdapter$ViewHolder_ViewBinding(OppoDetailsFragment.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    OppoDetailsFragment.MyAdapter.ViewHolder target = this.target;
    // A second unbind fails at once, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
