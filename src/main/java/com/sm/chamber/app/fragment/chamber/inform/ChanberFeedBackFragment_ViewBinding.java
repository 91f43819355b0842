/*
 * Wires ChanberFeedBackFragment to its layout: it looks up each annotated view by id and stores it
 * in the fragment's field. The views for ll_back, tv_infrom_add and tv_submit get debouncing
 * listeners that forward to target.onClick. unbind reverses all of this.
 */
package com.sm.chamber.app.fragment.chamber.inform;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChanberFeedBackFragment_ViewBinding implements Unbinder {
  private ChanberFeedBackFragment target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f090271;

  private View view7f090580;

  private View view7f0905fc;

  public ChanberFeedBackFragment_ViewBinding(final ChanberFeedBackFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing or the view
    // has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_back_content = Utils.findRequiredViewAsType(source, R.id.et_back_content, "field 'et_back_content'", EditText.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.tv_input_count = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tv_input_count'", TextView.class);
    // The view is looked up once, then cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_infrom_add, "field 'tv_infrom_add' and method 'onClick'");
    target.tv_infrom_add = Utils.castView(view, R.id.tv_infrom_add, "field 'tv_infrom_add'", TextView.class);
    view7f090580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_back_content = Utils.findRequiredViewAsType(source, R.id.tv_back_content, "field 'tv_back_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_pass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    // ll_back only gets a listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChanberFeedBackFragment target = this.target;
    // The target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_back_content = null;
    target.rv_RecyclerView = null;
    target.tv_input_count = null;
    target.tv_infrom_add = null;
    target.tv_back_content = null;
    target.tv_submit = null;
    target.ll_layout = null;
    target.ll_pass = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    view7f090580.setOnClickListener(null);
    view7f090580 = null;
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
