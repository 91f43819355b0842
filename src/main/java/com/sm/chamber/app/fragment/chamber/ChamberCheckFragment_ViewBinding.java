/*
 * Wires ChamberCheckFragment's annotated fields to views looked up in the source layout, and
 * routes taps on ll_back to the fragment's onClick through a debouncing listener. unbind undoes
 * all of this and may run only once.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberCheckFragment_ViewBinding implements Unbinder {
  private ChamberCheckFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the back view.
   */
  private View view7f090271;

  public ChamberCheckFragment_ViewBinding(final ChamberCheckFragment target, View source) {
    this.target = target;

    View view;
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    // The back view has no field on the fragment, so this binding is the only holder of it.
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
    ChamberCheckFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_RecyclerView = null;
    target.tv_title = null;
    target.ll_not_record = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
