/*
 * Connects LookImageFragment's six view fields to views under the given root and routes clicks on
 * iv_image, ll_search and ll_back to its onClick. Each clickable view is kept in its own field so
 * that unbind can detach its listener. unbind may be called only once.
 */
package com.sm.chamber.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class LookImageFragment_ViewBinding implements Unbinder {
  private LookImageFragment target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f090223;

  private View view7f0902e8;

  private View view7f090271;

  public LookImageFragment_ViewBinding(final LookImageFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // iv_image is both a field and a click target, so it is found once and then cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout_title = Utils.findRequiredViewAsType(source, R.id.ll_layout_title, "field 'll_layout_title'", LinearLayout.class);
    target.iv_title_image = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'iv_title_image'", ImageView.class);
    // ll_search follows the same pattern: it is bound as a field and also routed to onClick, where
    // it triggers a delete.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back is a click target only and has no matching field in the fragment.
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
    LookImageFragment target = this.target;
    // A second unbind call throws. Clearing target first means this object no longer keeps a
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.iv_image = null;
    target.ll_layout_title = null;
    target.iv_title_image = null;
    target.ll_search = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into a fragment that has been unbound.
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
