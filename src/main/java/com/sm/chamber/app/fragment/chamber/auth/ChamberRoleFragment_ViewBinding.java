/*
 * Finds the views a ChamberRoleFragment needs in its inflated layout and wires up its clicks. The
 * constructor stores the title, the swipe-menu list and the empty-state layout in the fragment's
 * fields. It then attaches debounced listeners to the confirm text, the back area and the
 * create-role text, and each listener forwards to the fragment's onClick. unbind may run only once
 * after construction: it clears the fragment fields and removes all three listeners, so the views
 * stop referencing the fragment.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChamberRoleFragment_ViewBinding implements Unbinder {
  private ChamberRoleFragment target;

  /**
   * Kept only so unbind can remove the listener later, apart from the fragment's own tv_affirm
   * field, which unbind clears separately.
   */
  private View tvAffirmView;

  private View llBackView;

  private View tvCreateRoleView;

  public ChamberRoleFragment_ViewBinding(final ChamberRoleFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_RecyclerView, "field 'srv_RecyclerView'", SwipeMenuRecyclerView.class);
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    // findRequiredView throws if source lacks the id, so the layout must contain every id looked
    // up here; the quoted description goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tvAffirmView = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset it posts has run, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back has no fragment field, only the click handler, so the view is held here just for
    // unbind.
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
    ChamberRoleFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.srv_RecyclerView = null;
    target.ll_layout_no_data = null;
    target.tv_affirm = null;

    // Removing each listener drops the anonymous class, which holds the fragment, from the view.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCreateRoleView.setOnClickListener(null);
    tvCreateRoleView = null;
  }
}
