/*
 * Binds CloseAccountFragment's fields to views in its layout. Clicks on the submit and back views
 * go to its onClick through debouncing listeners. unbind clears the fields, removes both listeners
 * and throws if called twice.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CloseAccountFragment_ViewBinding implements Unbinder {
  private CloseAccountFragment target;

  /**
   * Submit view, kept so unbind can remove its listener; it is also assigned to tv_submit_check.
   */
  private View view7f0905fe;

  private View view7f090271;

  public CloseAccountFragment_ViewBinding(final CloseAccountFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_close = Utils.findRequiredViewAsType(source, R.id.et_close, "field 'et_close'", EditText.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // The submit view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit_check, "field 'tv_submit_check' and method 'onClick'");
    target.tv_submit_check = Utils.castView(view, R.id.tv_submit_check, "field 'tv_submit_check'", TextView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloseAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.et_close = null;
    target.rv_RecyclerView = null;
    target.tv_submit_check = null;

    // Listeners are removed so these views stop calling into the released fragment.
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
