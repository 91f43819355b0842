/*
 * Connects a GroupUserFragment to the views inside source. The constructor fills six view fields
 * by id and routes clicks on the confirm and back buttons to the fragment's onClick. unbind
 * reverses all of it. The object keeps the fragment and both clickable views so unbind can detach
 * them, and it supports one bind followed by one unbind.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.wsq.library.view.index.WaveSideBar;
import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GroupUserFragment_ViewBinding implements Unbinder {
  private GroupUserFragment target;

  private View tvAffirmView;
  private View llBackView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than leaving
   * a null field. The debouncing listeners ignore a click that follows another too closely.
   */
  public GroupUserFragment_ViewBinding(final GroupUserFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", SwipeMenuRecyclerView.class);
    target.ws_sideBar = Utils.findRequiredViewAsType(source, R.id.ws_sideBar, "field 'ws_sideBar'", WaveSideBar.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    // tv_affirm is both a field and a click source, so the same view is also kept in tvAffirmView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    // ll_back has no field; only its listener is attached, and the view is kept so unbind can
    // remove it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupUserFragment target = this.target;
    // target is cleared before anything else, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.ws_sideBar = null;
    target.ll_not_record = null;
    target.tv_affirm = null;
    target.rl_search = null;

    // Removing the listeners stops the buttons from calling into a fragment that has been unbound.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
