/*
 * Connects the forgot-password fragment to its inflated layout. The constructor looks up each
 * required view, stores it in the fragment's field, and attaches click listeners to the get-code,
 * back and save views, all of which forward to the fragment's single onClick. The listener views
 * are kept in private fields so unbind can detach them. unbind may run only once, and afterwards
 * every bound field of the fragment is null.
 */
package com.sm.chamber.app.fragment.start;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  private View view7f090566;

  private View view7f090271;

  private View view7f0905e4;

  /**
   * Each lookup throws at once if the id is missing or the view has the wrong type. The quoted
   * text names the field or method in that error, so the layout and the fields must stay in step.
   */
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is found as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_validate, "field 'tv_get_validate' and method 'onClick'");
    target.tv_get_validate = Utils.castView(view, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
    view7f090566 = view;
    // The debouncing listener is meant to ignore taps arriving in quick succession before it
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    // The back view has no field in the fragment. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f0905e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_get_validate = null;
    target.et_mobile = null;
    target.et_validate_code = null;
    target.et_password = null;
    target.et_password2 = null;

    // Removing the listeners drops their references to the fragment, so these views no longer
    // reach it.
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0905e4.setOnClickListener(null);
    view7f0905e4 = null;
  }
}
