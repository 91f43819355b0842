/*
 * Binds the eight views of a ManagerInformAdapter row to its ViewHolder fields, and clears them
 * again. The constructor looks up each view by id in the row's root view and stores it on the
 * holder. unbind removes those references and can run only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class ManagerInformAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagerInformAdapter.ViewHolder target;

  public ManagerInformAdapter$ViewHolder_ViewBinding(ManagerInformAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row layout or the
    // view has another type. A layout change therefore fails when the holder is built, not later
    // when a field is first used.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_type_text = Utils.findRequiredViewAsType(source, R.id.tv_type_text, "field 'tv_type_text'", TextView.class);
    target.tv_type_red = Utils.findRequiredViewAsType(source, R.id.tv_type_red, "field 'tv_type_red'", TextView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ManagerInformAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.tv_type = null;
    target.tv_type_text = null;
    target.tv_type_red = null;
    target.tv_chamber_name = null;
    target.tv_people = null;
    target.riv_image = null;
  }
}
