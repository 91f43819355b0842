/*
 * Binds the fragment's views and its back-button click. The constructor looks up four required
 * views by id, assigns them to the target's fields and puts a debouncing listener on ll_back that
 * calls target.onClick. unbind reverses this by clearing those fields and the listener, and it may
 * run once only; a second call throws IllegalStateException.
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

public class MeetingSummaryDetailsFragment_ViewBinding implements Unbinder {
  private MeetingSummaryDetailsFragment target;

  /**
   * Keeps the ll_back view so unbind can remove its listener.
   */
  private View view7f090271;

  public MeetingSummaryDetailsFragment_ViewBinding(final MeetingSummaryDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingSummaryDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.rv_RecyclerView = null;
    target.ll_not_record = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
