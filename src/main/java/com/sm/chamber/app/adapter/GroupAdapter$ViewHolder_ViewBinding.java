/*
 * Binds the rb_expiry text view of a group option holder and routes its clicks to the holder's
 * onClick. On unbind it clears both the field and the click listener, and unbinding twice throws.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAdapter.ViewHolder target;

  private View rbExpiryView;

  public GroupAdapter$ViewHolder_ViewBinding(final GroupAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_expiry, "field 'rb_expiry' and method 'onClick'");
    target.rb_expiry = Utils.castView(view, R.id.rb_expiry, "field 'rb_expiry'", TextView.class);
    // Kept separately so that unbind can still detach the listener after the target reference is
    // cleared.
    rbExpiryView = view;
    // The debouncing listener drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_expiry = null;

    // Detaching the listener drops the view's reference back to the holder.
    rbExpiryView.setOnClickListener(null);
    rbExpiryView = null;
  }
}
