/*
 * Connects FileFeedBackSelectFragment's three view fields and its back-button click to views under
 * the given root. unbind clears them once.
 */
package com.sm.chamber.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetra.dfileselector.widget.FileSelectorLayout;
import com.sm.chamber.app.R;

public class FileFeedBackSelectFragment_ViewBinding implements Unbinder {
  private FileFeedBackSelectFragment target;

  /**
   * This field keeps the back view only so that unbind can remove its click listener.
   */
  private View view7f090271;

  public FileFeedBackSelectFragment_ViewBinding(final FileFeedBackSelectFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // file_select is required here even though this fragment drives only the frame. The shared
    // layout must therefore contain both views, or binding throws.
    target.file_select = Utils.findRequiredViewAsType(source, R.id.file_select, "field 'file_select'", FileSelectorLayout.class);
    target.fragment_select_show_area = Utils.findRequiredViewAsType(source, R.id.fragment_select_show_area, "field 'fragment_select_show_area'", FrameLayout.class);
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
    FileFeedBackSelectFragment target = this.target;
    // A second unbind call throws. Clearing target first means this object no longer keeps a
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.file_select = null;
    target.fragment_select_show_area = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
