/*
 * Wires one fee-list row to its adapter ViewHolder: each row view is looked up by ID from the
 * inflated item and cast to the holder field's type. Clicks on the add, delete, update and
 * role-picker views all go to the holder's single onClick, which branches on the view ID. The four
 * clickable views are also kept in private fields so that unbind can later detach their listeners.
 * unbind may run only once: it clears the holder's view fields and those listeners, and a second
 * call throws.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberFeeYearSettingFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ChamberFeeYearSettingFragment.MyAdapter.ViewHolder target;

  /**
   * Each of these view fields is kept only so unbind can remove the click listener it installed on
   * that view.
   */
  private View view2131297501;

  private View view2131297806;

  private View view2131297596;

  private View view2131296964;

  public ChamberFeeYearSettingFragment$MyAdapter$ViewHolder_ViewBinding(
      final ChamberFeeYearSettingFragment.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the row layout lacks the ID or the view
    // is of another type.
    target.et_input_day = Utils.findRequiredViewAsType(source, R.id.et_input_day, "field 'et_input_day'", TextView.class);
    target.et_day_money = Utils.findRequiredViewAsType(source, R.id.et_day_money, "field 'et_day_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131297501 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_down gets no listener; the adapter only toggles its visibility.
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_max_count, "field 'll_max_count' and method 'onClick'");
    target.ll_max_count = Utils.castView(view, R.id.ll_max_count, "field 'll_max_count'", LinearLayout.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberFeeYearSettingFragment.MyAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the holder reference has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_day = null;
    target.et_day_money = null;
    target.tv_add = null;
    target.tv_delete = null;
    target.tv_update = null;
    target.iv_down = null;
    target.ll_max_count = null;

    // Removing the listeners drops the views' references to the holder, whose onClick they call.
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
