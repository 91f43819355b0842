/*
 * Connects the phone-check screen's title, phone label, code field and get-code view to its
 * layout. Taps on the get-code, back and save views go to the fragment's onClick through
 * debouncing listeners. unbind nulls the four fields, detaches all three listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class UpdatePhoneFragment_ViewBinding implements Unbinder {
  private UpdatePhoneFragment target;

  /**
   * The three clickable views are stored only so unbind can remove their listeners.
   */
  private View view7f090271;

  private View view7f0905e4;

  private View view7f090566;

  public UpdatePhoneFragment_ViewBinding(final UpdatePhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The get-code view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_validate, "field 'tv_get_validate' and method 'onClick'");
    // castView throws if the view is not a TextView, so the field can never hold a view of the
    // wrong type.
    target.tv_get_validate = Utils.castView(view, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and save views are not fields on the fragment, so they are only looked up and given
    // click listeners.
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
    UpdatePhoneFragment target = this.target;
    // A null target shows that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_phone = null;
    target.et_code = null;
    target.tv_get_validate = null;

    // Listeners are detached before the references are dropped, so a late tap cannot reach the
    // cleared fragment.
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0905e4.setOnClickListener(null);
    view7f0905e4 = null;
  }
}
