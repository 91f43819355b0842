/*
 * Wires up a RecommendRecordsAdapter.ViewHolder. The constructor finds each required view in the
 * item layout, stores it on the holder, and gives the four action buttons click listeners that
 * call the holder's onClick. The views that carry listeners are also kept in this object's fields,
 * so unbind can detach the listeners and clear every reference. unbind may run only once after
 * construction.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class RecommendRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendRecordsAdapter.ViewHolder target;

  /**
   * Each of these view fields holds one action button, so unbind can remove that button's listener
   * without looking it up again.
   */
  private View view2131297600;

  private View view2131297755;

  private View view2131297781;

  private View view2131297646;

  public RecommendRecordsAdapter$ViewHolder_ViewBinding(final RecommendRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is not in the inflated layout, or if the view is not of
    // the requested type. The item layout must therefore contain all nine views.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_issue_type = Utils.findRequiredViewAsType(source, R.id.tv_issue_type, "field 'tv_issue_type'", TextView.class);
    target.tv_sence_chamber = Utils.findRequiredViewAsType(source, R.id.tv_sence_chamber, "field 'tv_sence_chamber'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view2131297600 = view;
    // The debouncing listener drops rapid repeated taps, so one quick burst of taps reaches
    // onClick once instead of many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recall, "field 'tv_recall' and method 'onClick'");
    target.tv_recall = Utils.castView(view, R.id.tv_recall, "field 'tv_recall'", TextView.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tv_sold_out' and method 'onClick'");
    target.tv_sold_out = Utils.castView(view, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tv_go_pay' and method 'onClick'");
    target.tv_go_pay = Utils.castView(view, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendRecordsAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_time = null;
    target.tv_issue_type = null;
    target.tv_sence_chamber = null;
    target.tv_state = null;
    target.tv_detail = null;
    target.tv_recall = null;
    target.tv_sold_out = null;
    target.tv_go_pay = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and those
    // listeners capture the holder.
    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
  }
}
