/*
 * Looks up the four views a SearchAllAdapter.hotHolder needs inside the row view (title, checkbox,
 * time and publisher) and stores them into the holder's fields, then nulls them on unbind.
 * Construction fails if any id is absent or belongs to another view class, and unbind may be
 * called only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.view.text.view.TagTextView;

public class SearchAllAdapter$hotHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.hotHolder target;

  public SearchAllAdapter$hotHolder_ViewBinding(SearchAllAdapter.hotHolder target, View source) {
    this.target = target;

    target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TagTextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_create_people = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tv_create_people'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllAdapter.hotHolder target = this.target;
    // A null target means unbind already ran, so this call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_oppo_name = null;
    target.cb_state = null;
    target.tv_create_time = null;
    target.tv_create_people = null;
  }
}
