/*
 * Connects a sku row's holder to its layout: it finds the two text fields and the add and delete
 * icons in the row view and sends both icon clicks to the holder's own onClick, which tells them
 * apart by view id. unbind reverses this by clearing every field and listener, and it may run only
 * once.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class OppoIssueGoodsFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OppoIssueGoodsFragment.MyAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View ivAddView;

  private View ivDeleteView;

  public OppoIssueGoodsFragment$MyAdapter$ViewHolder_ViewBinding(OppoIssueGoodsFragment.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.et_input_day = Utils.findRequiredViewAsType(source, R.id.et_input_day, "field 'et_input_day'", EditText.class);
    target.et_day_money = Utils.findRequiredViewAsType(source, R.id.et_day_money, "field 'et_day_money'", EditText.class);
    // The icon is looked up once as a plain View, then cast for the field and reused for the
    // listener, so a missing id fails with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before handing the click to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OppoIssueGoodsFragment.MyAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_day = null;
    target.et_day_money = null;
    target.iv_add = null;
    target.iv_delete = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
