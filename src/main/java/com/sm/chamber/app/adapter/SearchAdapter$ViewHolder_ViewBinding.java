/*
 * Wires up a SearchAdapter.ViewHolder. The constructor finds its single text view and attaches a
 * debounced click listener that calls the holder's onClick. The view is kept in a field so unbind
 * can remove the listener and clear both references. unbind may run only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  /**
   * Holds the keyword view so unbind can detach its listener.
   */
  private View view2131297767;

  public SearchAdapter$ViewHolder_ViewBinding(final SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_child, "field 'tv_search_child' and method 'onClick'");
    target.tv_search_child = Utils.castView(view, R.id.tv_search_child, "field 'tv_search_child'", TextView.class);
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_child = null;

    view2131297767.setOnClickListener(null);
    view2131297767 = null;
  }
}
