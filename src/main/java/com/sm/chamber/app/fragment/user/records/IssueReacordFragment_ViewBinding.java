/*
 * Binds IssueReacordFragment's views and its three click targets, ll_back and both record tabs,
 * all routed to the same onClick. Each click view is kept in a field so unbind can detach its
 * listener.
 */
package com.sm.chamber.app.fragment.user.records;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

/**
 * Binds IssueReacordFragment's views by id and sends its clicks to onClick.
 */
public class IssueReacordFragment_ViewBinding implements Unbinder {
  private IssueReacordFragment target;

  private View llBackView;

  private View rbOppoRecordsView;

  private View rbRecommendRecordsView;

  public IssueReacordFragment_ViewBinding(final IssueReacordFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The opportunity tab is both a bound field and a click target, so one lookup serves both
    // uses.
    view = Utils.findRequiredView(source, R.id.rb_oppo_records, "field 'rb_oppo_records' and method 'onClick'");
    // castView checks that the view is a RadioButton before assigning it.
    target.rb_oppo_records = Utils.castView(view, R.id.rb_oppo_records, "field 'rb_oppo_records'", RadioButton.class);
    rbOppoRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recommendation tab is only a click target, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rb_recommend_records, "method 'onClick'");
    rbRecommendRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueReacordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws at the null check above.
    this.target = null;

    target.tv_title = null;
    target.rb_oppo_records = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    rbOppoRecordsView.setOnClickListener(null);
    rbOppoRecordsView = null;
    rbRecommendRecordsView.setOnClickListener(null);
    rbRecommendRecordsView = null;
  }
}
