/*
 * Fills the three view fields of a PersonalVideoAdapter row holder from its item view, and clears
 * them again when unbind is called.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class PersonalVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalVideoAdapter.ViewHolder target;

  public PersonalVideoAdapter$ViewHolder_ViewBinding(PersonalVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the inflated layout has no view with
    // that id, or if the view there is of another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalVideoAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.riv_image = null;
    target.tv_source = null;
  }
}
