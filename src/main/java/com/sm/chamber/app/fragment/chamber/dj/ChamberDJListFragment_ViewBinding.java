/*
 * Binds ChamberDJListFragment's annotated fields to views found in its inflated layout, and routes
 * clicks on the back and add views to the fragment's onClick through debouncing listeners. unbind
 * undoes every binding and may run only once per instance.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class ChamberDJListFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields, and set to null to mark the bindings as cleared.
   */
  private ChamberDJListFragment target;

  /**
   * Kept so unbind can remove the click listener later.
   */
  private View view7f0904e7;

  private View view7f090271;

  public ChamberDJListFragment_ViewBinding(final ChamberDJListFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has the wrong type, naming the field in
    // the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    // One lookup serves both the tv_affirm field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view7f0904e7 = view;
    // Repeated taps in quick succession are collapsed so that onClick runs once.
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
    ChamberDJListFragment target = this.target;
    // A second unbind fails, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.ll_not_record = null;
    target.tv_affirm = null;

    // Removing the listeners drops their references to the fragment along with its fields.
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
