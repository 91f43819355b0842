/*
 * Connects each view field of a SearchAllAdapter.cHolder to the view with the matching id inside
 * the row's root view, and clears those fields again on unbind. The constructor looks up all ten
 * views at once. A missing id or a view of the wrong class makes the lookup throw, and the quoted
 * field name in each call is what the error message reports. unbind may run only once: it nulls
 * the stored holder, so a second call throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.view.text.view.TagTextView;

public class SearchAllAdapter$cHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private SearchAllAdapter.cHolder target;

  public SearchAllAdapter$cHolder_ViewBinding(SearchAllAdapter.cHolder target, View source) {
    this.target = target;

    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TagTextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_create_people = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tv_create_people'", TextView.class);
    target.tv_oppo_price = Utils.findRequiredViewAsType(source, R.id.tv_oppo_price, "field 'tv_oppo_price'", TextView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tv_oppo_type = Utils.findRequiredViewAsType(source, R.id.tv_oppo_type, "field 'tv_oppo_type'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so its view references can still
    // be released below.
    SearchAllAdapter.cHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image = null;
    target.tv_oppo_name = null;
    target.tv_describe = null;
    target.cb_state = null;
    target.tv_create_time = null;
    target.tv_create_people = null;
    target.tv_oppo_price = null;
    target.ll_tag = null;
    target.tv_oppo_type = null;
    target.tv_city = null;
  }
}
