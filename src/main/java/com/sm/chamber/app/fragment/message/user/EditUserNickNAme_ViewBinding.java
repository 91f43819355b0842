/*
 * Connects EditUserNickNAme to its layout. Only the title view is assigned into the fragment. The
 * back, save and cancel views get debouncing listeners that forward clicks to the fragment's
 * onClick. The nickname edit box is not touched here. unbind works once: it clears the title field
 * and detaches and drops the three listeners, and a second call throws IllegalStateException.
 */
package com.sm.chamber.app.fragment.message.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class EditUserNickNAme_ViewBinding implements Unbinder {
  private EditUserNickNAme target;

  private View view7f0c00a7;

  private View view7f0c00f5;

  private View view7f0c0113;

  public EditUserNickNAme_ViewBinding(final EditUserNickNAme target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The quoted description is used in the error thrown if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0c00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f0c00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view7f0c0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserNickNAme target = this.target;
    // target is nulled on the first call, so this check makes any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // fragment.
    view7f0c00a7.setOnClickListener(null);
    view7f0c00a7 = null;
    view7f0c00f5.setOnClickListener(null);
    view7f0c00f5 = null;
    view7f0c0113.setOnClickListener(null);
    view7f0c0113 = null;
  }
}
