/*
 * Binds the three views of a SearchAllAdapter.chamberHolder (avatar, name and action text) by id
 * from the row view, and releases them on unbind. A missing or wrongly typed view throws during
 * construction, and unbinding twice throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAllAdapter$chamberHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.chamberHolder target;

  public SearchAllAdapter$chamberHolder_ViewBinding(SearchAllAdapter.chamberHolder target,
      View source) {
    this.target = target;

    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.tv_go_chamber = Utils.findRequiredViewAsType(source, R.id.tv_go_chamber, "field 'tv_go_chamber'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllAdapter.chamberHolder target = this.target;
    // This null check is what makes a second unbind fail instead of repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_header = null;
    target.tv_chamber_name = null;
    target.tv_go_chamber = null;
  }
}
