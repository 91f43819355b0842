/*
 * Binds an EditGroupTime fragment's title and time text views and attaches debounced click
 * listeners to its back, save, cancel and time-row views. Each listener forwards to the fragment's
 * onClick(View), which tells the views apart by id. unbind reverses this once: it nulls the
 * fragment's two view fields, removes each listener and drops the held views, and it throws if
 * called again.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class EditGroupTime_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind's null check relies on this to detect a
   * repeated call.
   */
  private EditGroupTime target;

  private View llBack;

  private View tvSave;

  private View tvCancle;

  private View llTime;

  public EditGroupTime_ViewBinding(final EditGroupTime target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The found view is checked against TextView, so a different widget under tv_time fails here
    // instead of at the first setText.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBack = view;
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
    // ll_time has no field in the fragment, so keeping this reference is the only way unbind can
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditGroupTime target = this.target;
    // A null target means the bindings were already cleared; without this check the listener views
    // below would be dereferenced after being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;

    llBack.setOnClickListener(null);
    llBack = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
    tvCancle.setOnClickListener(null);
    tvCancle = null;
    llTime.setOnClickListener(null);
    llTime = null;
  }
}
