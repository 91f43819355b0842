/*
 * Butter Knife binding for BusinessCardListFragment. The constructor finds the title and list
 * views in the inflated layout, stores them in the fragment's fields, and routes clicks on the
 * back view to the fragment's onClick. unbind undoes all of this and may run only once.
 */
package com.sm.chamber.app.fragment.user.business;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class BusinessCardListFragment_ViewBinding implements Unbinder {
  private BusinessCardListFragment target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view7f090271;

  public BusinessCardListFragment_ViewBinding(final BusinessCardListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has already
    // dispatched, which avoids handling a fast double tap on back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCardListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
