/*
 * Fills a PersonalImagesAdapter.ViewHolder with its layouts, texts, divider and four image slots
 * found by id, and nulls them all on unbind. A second unbind throws IllegalStateException because
 * the holder reference is cleared on the first.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class PersonalImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalImagesAdapter.ViewHolder target;

  public PersonalImagesAdapter$ViewHolder_ViewBinding(PersonalImagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'll_item_layout'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The divider field is a plain View, so this lookup checks presence but not type.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.ll_image_layout = Utils.findRequiredViewAsType(source, R.id.ll_image_layout, "field 'll_image_layout'", LinearLayout.class);
    // All four lookups are required and so never yield null, which means the array always has four
    // entries in the order iv_image_1 to iv_image_4.
    target.iv_image = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'iv_image'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'iv_image'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'iv_image'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_image_4, "field 'iv_image'", ImageView.class));
  }

  @Override
  public void unbind() {
    PersonalImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the member first makes a repeated unbind fail fast.
    this.target = null;

    target.ll_item_layout = null;
    target.tv_name = null;
    target.tv_time = null;
    target.v_line = null;
    target.ll_image_layout = null;
    target.iv_image = null;
  }
}
