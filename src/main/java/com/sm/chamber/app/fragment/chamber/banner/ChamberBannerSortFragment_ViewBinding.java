/*
 * Connects the sort fragment's views and click handlers to its layout and releases them in unbind.
 * The constructor looks up each view by id and fails if one is missing from the layout. It routes
 * clicks on the save, back and create-role views to the fragment's onClick through debouncing
 * listeners. unbind clears the fragment's view fields and those listeners, and may run only once
 * per binding.
 */
package com.sm.chamber.app.fragment.chamber.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChamberBannerSortFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; unbind sets it to null, which marks the
   * binding as cleared.
   */
  private ChamberBannerSortFragment target;

  /**
   * Views given click listeners are kept so unbind can detach them.
   */
  private View affirmView;

  private View llBackView;

  private View tvCreateRoleView;

  public ChamberBannerSortFragment_ViewBinding(final ChamberBannerSortFragment target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_RecyclerView, "field 'srv_RecyclerView'", SwipeMenuRecyclerView.class);
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    View view;
    // tv_affirm is both a bound field and a click source, so it is found once, cast for the field
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_role, "method 'onClick'");
    tvCreateRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberBannerSortFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.srv_RecyclerView = null;
    target.ll_layout_no_data = null;
    target.tv_affirm = null;

    // Listeners are removed so the views no longer reach back into the fragment.
    affirmView.setOnClickListener(null);
    affirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCreateRoleView.setOnClickListener(null);
    tvCreateRoleView = null;
  }
}
