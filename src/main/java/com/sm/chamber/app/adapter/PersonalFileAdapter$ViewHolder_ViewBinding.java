/*
 * Fills a PersonalFileAdapter.ViewHolder's image, name and count views from a row view, and nulls
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class PersonalFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalFileAdapter.ViewHolder target;

  public PersonalFileAdapter$ViewHolder_ViewBinding(PersonalFileAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist with the stated type, or the lookup throws naming the field.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalFileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_name = null;
    target.tv_count = null;
  }
}
