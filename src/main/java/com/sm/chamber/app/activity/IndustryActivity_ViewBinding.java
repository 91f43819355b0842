/*
 * Connects IndustryActivity's title, confirm button and expandable list to layout views, and
 * routes clicks on the confirm and back views to its onClick. The two clickable views are kept so
 * that unbind can remove their listeners after it clears the fields.
 */
package com.sm.chamber.app.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class IndustryActivity_ViewBinding implements Unbinder {
  private IndustryActivity target;

  private View view7f0904e7;

  private View view7f090271;

  public IndustryActivity_ViewBinding(IndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryActivity_ViewBinding(final IndustryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_affirm is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.elv_listeview = Utils.findRequiredViewAsType(source, R.id.elv_listeview, "field 'elv_listeview'", ExpandableListView.class);
    // ll_back has no field; it is held only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndustryActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_affirm = null;
    target.elv_listeview = null;

    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
