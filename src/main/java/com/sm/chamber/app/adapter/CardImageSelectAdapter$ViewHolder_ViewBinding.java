/*
 * Binds a CardImageSelectAdapter.ViewHolder's image and item-layout fields to views found in the
 * item view, and clears them again on unbind. Unbind works only once, because a second call finds
 * the target already null and throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CardImageSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a repeated unbind can be detected.
   */
  private CardImageSelectAdapter.ViewHolder target;

  public CardImageSelectAdapter$ViewHolder_ViewBinding(CardImageSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these ids fails at bind time rather than on first use.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rl_item_layout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rl_item_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardImageSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.rl_item_layout = null;
  }
}
