/*
 * Binds RCloseAccoutFragment's save button and title, and attaches debounced click listeners on
 * save and back that forward to onClick. The checkbox is not bound here. unbind clears the fields
 * and listeners and throws on a second call.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class  RCloseAccoutFragment_ViewBinding implements Unbinder {
  private RCloseAccoutFragment target;

  /**
   * Kept so unbind can clear the listeners on these two views.
   */
  private View viewTvSave;
  private View viewLlBack;

  public  RCloseAccoutFragment_ViewBinding(final RCloseAccoutFragment target, View source) {
    this.target = target;

    View view;
    // tv_save is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    RCloseAccoutFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_save = null;
    target.tv_title = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
