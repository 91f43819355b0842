/*
 * Wires the fee-setting page's title, chamber name, add-fee button and role list to the fragment's
 * fields. Clicks on the add-fee, back and save views are routed to the fragment's single onClick,
 * which branches on the view ID. The back and save views get only a listener, not a field, and
 * their views are kept so unbind can detach those listeners. unbind may run only once; a second
 * call throws.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberFeeYearSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind nulls this to detect a repeated call.
   */
  private ChamberFeeYearSettingFragment target;

  private View view2131297505;

  private View view2131296881;

  private View view2131297766;

  public ChamberFeeYearSettingFragment_ViewBinding(final ChamberFeeYearSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout lacks the ID or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fee, "field 'tv_add_fee' and method 'onClick'");
    target.tv_add_fee = Utils.castView(view, R.id.tv_add_fee, "field 'tv_add_fee'", TextView.class);
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // ll_back has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_fee, "method 'onClick'");
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberFeeYearSettingFragment target = this.target;
    // Guards against a second unbind after the fragment reference has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_chamber_name = null;
    target.tv_add_fee = null;
    target.rv_RecyclerView = null;

    // Removing the listeners drops each view's reference to the fragment, whose onClick they call.
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
  }
}
