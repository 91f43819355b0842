/*
 * Binds InviteMemberFragment's title and QR image fields and routes clicks on the back view to its
 * onClick. unbind reverses this and may be called only once.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class InviteMemberFragment_ViewBinding implements Unbinder {
  private InviteMemberFragment target;

  /**
   * Held only so unbind can detach the listener, since the fragment has no field for this view.
   */
  private View llBackView;

  public InviteMemberFragment_ViewBinding(final InviteMemberFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // Debounced, so rapid repeated taps on back call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteMemberFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_qr = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
