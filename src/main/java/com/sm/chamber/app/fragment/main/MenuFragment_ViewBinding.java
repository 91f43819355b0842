/*
 * Wires MenuFragment to its inflated layout. The constructor looks up seven views by id and stores
 * them in the fragment's fields. Clicks on the four menu text views go to the fragment's single
 * onClick. Those four views are also kept here so unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.sm.chamber.app.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

/**
 * Binds MenuFragment's views by id and sends its clicks to onClick.
 */
public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the bindings as
   * released.
   */
  private MenuFragment target;

  private View tvMenuChamberView;

  private View tvMenuMessageView;

  private View tvMenuMemberView;

  private View tvMenuMyView;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with the quoted description in
    // the error; castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.tv_menu_chamber, "field 'tv_menu_chamber' and method 'onClick'");
    target.tv_menu_chamber = Utils.castView(view, R.id.tv_menu_chamber, "field 'tv_menu_chamber'", TextView.class);
    tvMenuChamberView = view;
    // All four listeners call the same onClick with the clicked view, so that view is the only
    // thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_message, "field 'tv_menu_message' and method 'onClick'");
    target.tv_menu_message = Utils.castView(view, R.id.tv_menu_message, "field 'tv_menu_message'", TextView.class);
    tvMenuMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_member, "field 'tv_menu_member' and method 'onClick'");
    target.tv_menu_member = Utils.castView(view, R.id.tv_menu_member, "field 'tv_menu_member'", TextView.class);
    tvMenuMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_my, "field 'tv_menu_my' and method 'onClick'");
    target.tv_menu_my = Utils.castView(view, R.id.tv_menu_my, "field 'tv_menu_my'", TextView.class);
    tvMenuMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    target.v_msg_red = Utils.findRequiredViewAsType(source, R.id.v_msg_red, "field 'v_msg_red'", View.class);
    target.v_my_red = Utils.findRequiredViewAsType(source, R.id.v_my_red, "field 'v_my_red'", View.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind finds target already null and throws; clearing target first leaves the
    // binding with no fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_menu_chamber = null;
    target.tv_menu_message = null;
    target.tv_menu_member = null;
    target.tv_menu_my = null;
    target.tv_msg_count = null;
    target.v_msg_red = null;
    target.v_my_red = null;

    // Each listener captured the fragment, so removing it stops the view from reaching the
    // fragment.
    tvMenuChamberView.setOnClickListener(null);
    tvMenuChamberView = null;
    tvMenuMessageView.setOnClickListener(null);
    tvMenuMessageView = null;
    tvMenuMemberView.setOnClickListener(null);
    tvMenuMemberView = null;
    tvMenuMyView.setOnClickListener(null);
    tvMenuMyView = null;
  }
}
