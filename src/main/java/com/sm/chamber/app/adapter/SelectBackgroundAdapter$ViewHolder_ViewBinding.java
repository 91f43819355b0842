/*
 * Fills the image and check-mark fields of a SelectBackgroundAdapter.ViewHolder from the row view
 * by id, and empties them on unbind, which throws IllegalStateException if it has already run. A
 * missing or wrongly typed view throws during construction.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class SelectBackgroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectBackgroundAdapter.ViewHolder target;

  public SelectBackgroundAdapter$ViewHolder_ViewBinding(SelectBackgroundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.iv_background_check = Utils.findRequiredViewAsType(source, R.id.iv_background_check, "field 'iv_background_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectBackgroundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what the check above detects on any later call.
    this.target = null;

    target.iv_background = null;
    target.iv_background_check = null;
  }
}
