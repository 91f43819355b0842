/*
 * Connects MeetingSummaryFragment's annotated fields and its back button to the inflated layout
 * through ButterKnife helper calls. The constructor looks up each view by id, fails if one is
 * absent, and casts it to the field's type. unbind clears the fields and the click listener, so
 * the fragment no longer holds the views.
 */
package com.sm.chamber.app.fragment.document;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class MeetingSummaryFragment_ViewBinding implements Unbinder {
  private MeetingSummaryFragment target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f090271;

  public MeetingSummaryFragment_ViewBinding(final MeetingSummaryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'");
    target.rv_RecyclerView = Utils.castView(view, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_not_record, "field 'll_not_record'");
    target.ll_not_record = Utils.castView(view, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    // The debouncing listener forwards a click to the fragment's onClick, which then switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingSummaryFragment target = this.target;
    // A second unbind is refused with an exception, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.rv_RecyclerView = null;
    target.ll_not_record = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
