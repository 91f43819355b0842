/*
 * Fills an IssueTypeFragment's title and list fields from its layout, and sends clicks on the back
 * row and the confirm button to the fragment's single onClick, which tells them apart by view id.
 * unbind reverses this and may run only once.
 */
package com.sm.chamber.app.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class IssueTypeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a repeat call throws IllegalStateException instead of clearing
   * again.
   */
  private IssueTypeFragment target;

  /**
   * Neither clickable view has a fragment field, so these two references are the only way unbind
   * can reach them to remove their listeners.
   */
  private View llBackView;

  private View tvGoOkView;

  public IssueTypeFragment_ViewBinding(final IssueTypeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted text names the member in that
    // error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_ok, "method 'onClick'");
    tvGoOkView = view;
    // Both listeners call the same onClick, and the view passed in carries the id it branches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;

    // Each listener captures the fragment, so it is detached before its view reference is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvGoOkView.setOnClickListener(null);
    tvGoOkView = null;
  }
}
