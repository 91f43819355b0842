/*
 * Wires an EditGroupName fragment's title view and its back, save and cancel views from the
 * inflated layout, and routes every click to the fragment's single onClick(View). The constructor
 * must run with the inflated root before any click can reach the fragment. unbind undoes the
 * wiring once: it clears the fragment's field and detaches the listeners, and a second call
 * throws.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class EditGroupName_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's field; setting it to null there marks the binding as
   * cleared.
   */
  private EditGroupName target;

  private View llBack;

  private View tvSave;

  private View tvCancle;

  public EditGroupName_ViewBinding(final EditGroupName target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from source, so a layout without ll_back fails
    // at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBack = view;
    // The debouncing listener ignores clicks that follow before the main thread re-enables it, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditGroupName target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from dereferencing
    // listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    llBack.setOnClickListener(null);
    llBack = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
    tvCancle.setOnClickListener(null);
    tvCancle = null;
  }
}
