/*
 * Binds MessageAlertFragment's title and RecyclerView from the inflated view and sends debounced
 * back-button clicks to its onClick. unbind clears those fields and the listener, and it throws if
 * called twice.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class MessageAlertFragment_ViewBinding implements Unbinder {
  private MessageAlertFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment has no field for
   * ll_back.
   */
  private View viewLlBack;

  public MessageAlertFragment_ViewBinding(final MessageAlertFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Required lookup; throws if the layout lacks this id or the view is not a RecyclerView.
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageAlertFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
