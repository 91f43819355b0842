/*
 * Binds ChamberFeeFragment's four views from its inflated layout and routes clicks on the back,
 * fee-option and pay views to its onClick. It keeps each clickable view so that unbind can detach
 * the listeners. The constructor must run before the fragment touches its views, and unbind may
 * run only once.
 */
package com.sm.chamber.app.fragment.pay;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberFeeFragment_ViewBinding implements Unbinder {
  private ChamberFeeFragment target;

  /**
   * These fields hold the clickable views only so that unbind can clear their listeners.
   */
  private View view7f090271;

  private View view7f0902e9;

  private View view7f09056e;

  public ChamberFeeFragment_ViewBinding(final ChamberFeeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_chamber_money = Utils.findRequiredViewAsType(source, R.id.tv_chamber_money, "field 'tv_chamber_money'", TextView.class);
    target.tv_expire_time = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tv_expire_time'", TextView.class);
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    // DebouncingOnClickListener lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_day, "method 'onClick'");
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onClick'");
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberFeeFragment target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_chamber_money = null;
    target.tv_expire_time = null;
    target.rg_pay_type = null;

    // Removing the listeners drops their reference to target, and nulling the fields releases the
    // views.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
  }
}
