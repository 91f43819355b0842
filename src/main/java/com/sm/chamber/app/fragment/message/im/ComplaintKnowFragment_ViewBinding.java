/*
 * Binds ComplaintKnowFragment's title view and sends ll_back clicks to its onClick through
 * Butterknife. unbind clears the field, detaches the listener, and throws if it is called a second
 * time.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ComplaintKnowFragment_ViewBinding implements Unbinder {
  private ComplaintKnowFragment target;

  private View llBackView;

  public ComplaintKnowFragment_ViewBinding(final ComplaintKnowFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintKnowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tv_title = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
