/*
 * Finds the image view and the RelativeLayout of one image row for a
 * CardHonnerSelectAdapter.ViewHolder, and nulls them again in unbind, which throws if called
 * twice.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CardHonnerSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardHonnerSelectAdapter.ViewHolder target;

  public CardHonnerSelectAdapter$ViewHolder_ViewBinding(CardHonnerSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rl_item_layout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rl_item_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardHonnerSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.rl_item_layout = null;
  }
}
