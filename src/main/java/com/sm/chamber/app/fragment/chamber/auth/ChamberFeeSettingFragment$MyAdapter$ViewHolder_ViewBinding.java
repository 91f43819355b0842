/*
 * Wires one fee row of ChamberFeeSettingFragment's list to its ViewHolder. It stores the days and
 * money EditTexts and the add and delete icons on the holder. Taps on either icon go through
 * debouncing listeners to the holder's single onClick, which tells them apart by view id. The
 * holder calls this from its constructor via ButterKnife.bind, and unbind undoes all of it once.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberFeeSettingFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChamberFeeSettingFragment.MyAdapter.ViewHolder target;

  private View view7f090202;

  private View view7f090212;

  public ChamberFeeSettingFragment$MyAdapter$ViewHolder_ViewBinding(final ChamberFeeSettingFragment.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.et_input_day = Utils.findRequiredViewAsType(source, R.id.et_input_day, "field 'et_input_day'", EditText.class);
    target.et_day_money = Utils.findRequiredViewAsType(source, R.id.et_day_money, "field 'et_day_money'", EditText.class);
    // One lookup serves both as the typed field and as the click source, so the icon stored on the
    // holder is the same view that carries the listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete icon shares the holder's onClick with the add icon. That method switches on the
    // view id, so both listeners can forward the same way.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberFeeSettingFragment.MyAdapter.ViewHolder target = this.target;
    // Because target is set to null below, calling unbind a second time throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_day = null;
    target.et_day_money = null;
    target.iv_add = null;
    target.iv_delete = null;

    // Both listeners are removed so the views no longer call back into a holder whose fields are
    // now null.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
  }
}
