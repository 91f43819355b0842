/*
 * Fills a StatisticsAdapter holder's three views from its row layout and nulls them on unbind.
 * Construction fails if any of the ids is missing.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class StatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.ViewHolder target;

  public StatisticsAdapter$ViewHolder_ViewBinding(StatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_industry_name = Utils.findRequiredViewAsType(source, R.id.tv_industry_name, "field 'tv_industry_name'", TextView.class);
    // The pb_scale view must be a ProgressBar in the layout, otherwise the typed lookup throws.
    target.pb_scale = Utils.findRequiredViewAsType(source, R.id.pb_scale, "field 'pb_scale'", ProgressBar.class);
    target.tv_percentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tv_percentage'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_industry_name = null;
    target.pb_scale = null;
    target.tv_percentage = null;
  }
}
