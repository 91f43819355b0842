/*
 * Binds ChamberBannerSortAdapter.ViewHolder's single rounded-image field from the item view and
 * nulls it on unbind. A second unbind throws IllegalStateException because the target reference is
 * already cleared.
 */
package com.sm.chamber.app.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class ChamberBannerSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private ChamberBannerSortAdapter.ViewHolder target;

  public ChamberBannerSortAdapter$ViewHolder_ViewBinding(ChamberBannerSortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the layout lacks riv_image or that view is not a RoundedImageView.
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ChamberBannerSortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image = null;
  }
}
