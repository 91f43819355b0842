/*
 * Connects the views of one business-card row to a BusinessCardAdapter.ViewHolder and later
 * disconnects them. The constructor finds eight text and checkbox views and two LinearLayouts in
 * the row's inflated view. It stores them in the holder's fields and sends clicks on both layouts
 * to the holder's onClick. unbind reverses all of this and may run at most once per instance.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class BusinessCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessCardAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener even after the holder's own ll_delete field has
   * been nulled.
   */
  private View llDeleteView;

  private View llEditView;

  public BusinessCardAdapter$ViewHolder_ViewBinding(final BusinessCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_chamber_commerce = Utils.findRequiredViewAsType(source, R.id.tv_chamber_commerce, "field 'tv_chamber_commerce'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.cb_default = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cb_default'", CheckBox.class);
    // Looked up untyped first so one View gets both the cast field and the click listener; the
    // quoted text names both uses if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    llDeleteView = view;
    // ButterKnife's debouncing listener drops further taps until the current click has been
    // handled, so a fast double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit' and method 'onClick'");
    target.ll_edit = Utils.castView(view, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCardAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind fail here instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nick_name = null;
    target.tv_name = null;
    target.tv_chamber_commerce = null;
    target.tv_area = null;
    target.tv_company_name = null;
    target.tv_position = null;
    target.tv_introduce = null;
    target.cb_default = null;
    target.ll_delete = null;
    target.ll_edit = null;

    // Detaching the listeners stops the row views from holding the anonymous classes, which
    // reference the holder.
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
