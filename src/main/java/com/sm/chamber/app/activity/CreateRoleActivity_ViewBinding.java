/*
 * Connects CreateRoleActivity's annotated fields to views in its layout and routes clicks on the
 * cap row, cancel view and OK view to its onClick. The constructor looks up each required view and
 * assigns it to the target field. It keeps the three clickable views so that unbind can detach
 * their listeners and clear every field.
 */
package com.sm.chamber.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CreateRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CreateRoleActivity target;

  private View view7f0902c4;

  private View view7f090541;

  private View view7f090543;

  public CreateRoleActivity_ViewBinding(CreateRoleActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateRoleActivity_ViewBinding(final CreateRoleActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_inputMessage = Utils.findRequiredViewAsType(source, R.id.et_inputMessage, "field 'et_inputMessage'", EditText.class);
    target.ll_setting_count = Utils.findRequiredViewAsType(source, R.id.ll_setting_count, "field 'll_setting_count'", LinearLayout.class);
    // ll_max_count is both a field and a click source, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_max_count, "field 'll_max_count' and method 'onClick'");
    target.ll_max_count = Utils.castView(view, R.id.ll_max_count, "field 'll_max_count'", LinearLayout.class);
    view7f0902c4 = view;
    // The debouncing listener forwards the click to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
    view7f090541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onClick'");
    view7f090543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRoleActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_inputMessage = null;
    target.ll_setting_count = null;
    target.ll_max_count = null;
    target.tv_count = null;

    // Each listener is removed so the views no longer reference the activity through it.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f090541.setOnClickListener(null);
    view7f090541 = null;
    view7f090543.setOnClickListener(null);
    view7f090543 = null;
  }
}
