/*
 * Connects EditChamberIntroduceFragment's layout to its fields and sends clicks on ll_advice,
 * tv_commit and ll_back to target.onClick through debounced listeners. unbind clears the fields
 * and listeners and throws if it is called a second time.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class EditChamberIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind is detected.
   */
  private EditChamberIntroduceFragment target;

  /**
   * This and the next two fields keep the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view7f090116;

  private View view7f0901a8;

  private View view7f090076;

  /**
   * Each required lookup fails with the quoted description when the id is missing or of the wrong
   * type.
   */
  public EditChamberIntroduceFragment_ViewBinding(final EditChamberIntroduceFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'll_advice' and method 'onClick'");
    target.ll_advice = Utils.castView(view, R.id.ll_advice, "field 'll_advice'", LinearLayout.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_hinit = Utils.findRequiredViewAsType(source, R.id.tv_hinit, "field 'tv_hinit'", TextView.class);
    // ll_back only feeds onClick and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target before clearing it, so fields can still be nulled after the double-unbind
    // check.
    EditChamberIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_advice = null;
    target.tv_commit = null;
    target.tv_name = null;
    target.tv_hinit = null;

    // Detaching each listener drops its captured reference to the fragment.
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
