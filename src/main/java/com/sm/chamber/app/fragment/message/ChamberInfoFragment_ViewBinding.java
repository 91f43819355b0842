/*
 * Connects ChamberInfoFragment's title text and recycler view to views found in the inflated
 * layout, and sends clicks on the back area to the fragment's onClick. unbind reverses each step.
 */
package com.sm.chamber.app.fragment.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberInfoFragment_ViewBinding implements Unbinder {
  private ChamberInfoFragment target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view7f090271;

  public ChamberInfoFragment_ViewBinding(final ChamberInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // The back view has no field in the fragment; it is held only here.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberInfoFragment target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
