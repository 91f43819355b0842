/*
 * Connects HelpAndFeedBackFragment's title, list and refresh-layout fields to its layout and
 * forwards taps on six views to the fragment's onClick(View). The constructor finds each view by
 * id and keeps the clickable ones only in private fields, because the fragment has no field for
 * them. unbind detaches those listeners and nulls the three fragment fields, and it may run only
 * once.
 */
package com.sm.chamber.app.fragment.user.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

/**
 * Binds HelpAndFeedBackFragment's views by id and sends its clicks to onClick.
 */
public class HelpAndFeedBackFragment_ViewBinding implements Unbinder {
  private HelpAndFeedBackFragment target;

  /**
   * Each of these six fields is the binding's only reference to a click-only view, kept so that
   * unbind can remove its listener.
   */
  private View llBackView;

  private View llProblemChamberView;

  private View llProblemAccountView;

  private View llProblemCheckView;

  private View llProblemBackView;

  private View tvFeedbackView;

  public HelpAndFeedBackFragment_ViewBinding(final HelpAndFeedBackFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // refreshLayout must be a SmartRefreshLayout at this id; otherwise the constructor throws
    // before any listener is attached.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Click-only lookups do not check a type. All six listeners call the same onClick with the
    // tapped view, so it must branch on the view id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debounce flag is shared by every DebouncingOnClickListener. While one click waits for
    // its reset, taps on any of these rows are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem_chamber, "method 'onClick'");
    llProblemChamberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem_account, "method 'onClick'");
    llProblemAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem_check, "method 'onClick'");
    llProblemCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem_back, "method 'onClick'");
    llProblemBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup: if tv_feedback is missing, the constructor throws with the other five
    // listeners already attached.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAndFeedBackFragment target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;

    // Removing each listener drops the view's link to the captured fragment, and the field is then
    // nulled.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llProblemChamberView.setOnClickListener(null);
    llProblemChamberView = null;
    llProblemAccountView.setOnClickListener(null);
    llProblemAccountView = null;
    llProblemCheckView.setOnClickListener(null);
    llProblemCheckView = null;
    llProblemBackView.setOnClickListener(null);
    llProblemBackView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
  }
}
