/*
 * Binds CompanyInfoFragment's title and text fields from the inflated view and routes back, cancel
 * and OK clicks through debounced listeners to onClick. The three clicked views are kept here
 * because the fragment has no fields for them, so unbind can detach their listeners. unbind nulls
 * the fragment's fields and may run only once.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class  CompanyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used as the already-released marker.
   */
  private CompanyInfoFragment target;

  private View viewLlBack;
  private View viewTvCancel;
  private View viewTvOk;

  public  CompanyInfoFragment_ViewBinding(final CompanyInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Throws if the id is missing or is not a TextView, so the layout must keep this id.
    target.et_company_info = Utils.findRequiredViewAsType(source, R.id.et_company_info, "field 'et_company_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    // Debounced, so rapid repeated taps on OK do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_company_info = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
