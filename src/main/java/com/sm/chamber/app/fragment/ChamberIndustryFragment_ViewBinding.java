/*
 * Connects ChamberIndustryFragment's annotated fields to views found under the given root and
 * sends ll_back clicks to its onClick. unbind undoes both, and it may be called only once.
 */
package com.sm.chamber.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberIndustryFragment_ViewBinding implements Unbinder {
  private ChamberIndustryFragment target;

  /**
   * This field keeps the back view only so that unbind can remove its click listener.
   */
  private View view7f090271;

  public ChamberIndustryFragment_ViewBinding(final ChamberIndustryFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    // findRequiredView throws if the layout lacks ll_back, so the layout must contain it.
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
    ChamberIndustryFragment target = this.target;
    // A second unbind call throws. Clearing target first means this object no longer keeps a
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.ll_not_record = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
