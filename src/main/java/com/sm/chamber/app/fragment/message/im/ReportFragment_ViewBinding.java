/*
 * Connects ReportFragment's views to its fields and click handlers. The constructor looks up each
 * id in the inflated layout, casts it, and installs debouncing listeners that all forward to
 * ReportFragment.onClick. unbind reverses this by nulling the fragment's fields and detaching the
 * listeners. unbind can succeed only once, because it clears target on the first call.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as released.
   */
  private ReportFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the fragment's fields
   * are nulled.
   */
  private View llAdviceView;

  private View llSelectMsgView;

  private View tvCreateAdviceView;

  private View llBackView;

  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or has another type; the quoted description
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'll_advice' and method 'onClick'");
    target.ll_advice = Utils.castView(view, R.id.ll_advice, "field 'll_advice'", LinearLayout.class);
    llAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_msg, "field 'll_select_msg' and method 'onClick'");
    target.ll_select_msg = Utils.castView(view, R.id.ll_select_msg, "field 'll_select_msg'", LinearLayout.class);
    llSelectMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_advice, "field 'tv_create_advice' and method 'onClick'");
    target.tv_create_advice = Utils.castView(view, R.id.tv_create_advice, "field 'tv_create_advice'", TextView.class);
    tvCreateAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back is only wired to a click and not stored on the target, so llBackView is the only
    // reference unbind can use to clear it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // A second call fails fast instead of dereferencing holders that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_msg_num = null;
    target.ll_advice = null;
    target.ll_select_msg = null;
    target.tv_create_advice = null;

    // Listeners are removed so the views stop calling into the released fragment.
    llAdviceView.setOnClickListener(null);
    llAdviceView = null;
    llSelectMsgView.setOnClickListener(null);
    llSelectMsgView = null;
    tvCreateAdviceView.setOnClickListener(null);
    tvCreateAdviceView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
