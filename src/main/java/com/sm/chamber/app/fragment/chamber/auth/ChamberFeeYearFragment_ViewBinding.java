/*
 * Connects the fragment to its layout by finding required views by id and assigning them to the
 * fragment's fields. It attaches debouncing click listeners to the year row, back button and save
 * button, and each listener calls the fragment's onClick. The three clicked views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberFeeYearFragment_ViewBinding implements Unbinder {
  private ChamberFeeYearFragment target;

  private View view2131296881;

  private View view2131297006;

  private View view2131297766;

  public ChamberFeeYearFragment_ViewBinding(final ChamberFeeYearFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    // The year row is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_select_year, "field 'll_select_year' and method 'onClick'");
    target.ll_select_year = Utils.castView(view, R.id.ll_select_year, "field 'll_select_year'", LinearLayout.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_chamber_year = Utils.findRequiredViewAsType(source, R.id.tv_chamber_year, "field 'tv_chamber_year'", TextView.class);
    // Back and save only take clicks and have no fragment field.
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
    ChamberFeeYearFragment target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_chamber_name = null;
    target.ll_select_year = null;
    target.tv_chamber_year = null;

    // Removing the listeners stops a later click from calling onClick on the released fragment.
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
  }
}
