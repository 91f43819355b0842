/*
 * Binds UploadShareFragment's views and sends taps on the select, upload and back views to its
 * single onClick, which tells them apart by view id. The three clickable views are kept in fields
 * so unbind can detach their listeners. unbind also clears the target's view fields and may be
 * called only once.
 */
package com.sm.chamber.app.fragment.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class UploadShareFragment_ViewBinding implements Unbinder {
  private UploadShareFragment target;

  private View view7f0905ea;

  private View view7f090616;

  private View view7f090271;

  public UploadShareFragment_ViewBinding(final UploadShareFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // The same found view both fills the field and receives the listener; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tv_select_file' and method 'onClick'");
    target.tv_select_file = Utils.castView(view, R.id.tv_select_file, "field 'tv_select_file'", TextView.class);
    view7f0905ea = view;
    // A debounced listener, so a quick double tap does not run onClick twice for the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tv_upload_file' and method 'onClick'");
    target.tv_upload_file = Utils.castView(view, R.id.tv_upload_file, "field 'tv_upload_file'", TextView.class);
    view7f090616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    UploadShareFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.tv_select_file = null;
    target.tv_upload_file = null;

    // Removing the listeners means the views no longer reach the fragment through their click
    // callbacks.
    view7f0905ea.setOnClickListener(null);
    view7f0905ea = null;
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
