/*
 * Binds ClosePhoneFragment's four view fields from the inflated layout with ButterKnife helpers
 * and attaches debounced click listeners that forward to its onClick. It keeps its own references
 * to the three clicked views so that unbind can detach their listeners. The fields are usable only
 * after construction. unbind may run once; after it, the fragment's fields are null.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class  ClosePhoneFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ClosePhoneFragment target;

  /**
   * Held here because ll_back and tv_save have no field on the fragment, and unbind still needs
   * them.
   */
  private View viewTvGetValidate;
  private View viewLlBack;
  private View viewTvSave;

  public  ClosePhoneFragment_ViewBinding(final ClosePhoneFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type, so a
    // layout change fails here rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_get_validate is both a field and a click target, so it is looked up once, cast, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_validate, "field 'tv_get_validate' and method 'onClick'");
    target.tv_get_validate = Utils.castView(view, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
    viewTvGetValidate = view;
    // A debounced listener ignores clicks that arrive in quick succession, so double taps on
    // get-code or save do not send two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClosePhoneFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_username = null;
    target.et_code = null;
    target.tv_get_validate = null;

    // Removing the listeners means the views no longer hold the target through the anonymous
    // classes.
    viewTvGetValidate.setOnClickListener(null);
    viewTvGetValidate = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
