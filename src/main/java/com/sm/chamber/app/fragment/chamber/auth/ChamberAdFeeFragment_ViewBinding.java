/*
 * Wires ChamberAdFeeFragment to its layout. The constructor looks up the required title view and
 * back control in source and stores the title on the fragment. It routes back taps through a
 * debouncing listener to the fragment's onClick. unbind reverses both steps and may be called only
 * once per binding.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberAdFeeFragment_ViewBinding implements Unbinder {
  private ChamberAdFeeFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f090271;

  public ChamberAdFeeFragment_ViewBinding(final ChamberAdFeeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    ChamberAdFeeFragment target = this.target;
    // The target is nulled just below, so a second unbind call always ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
