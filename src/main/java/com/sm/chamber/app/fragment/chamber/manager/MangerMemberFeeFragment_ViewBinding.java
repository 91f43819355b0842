/*
 * Binds MangerMemberFeeFragment's title, search box, list, refresh layout and empty view, and
 * sends taps on the back button and on search submit to its onClick. Each lookup is required, so a
 * layout lacking one of these ids fails in the constructor rather than leaving a null field.
 * unbind clears the fields and detaches both click listeners.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class MangerMemberFeeFragment_ViewBinding implements Unbinder {
  private MangerMemberFeeFragment target;

  /**
   * The clickable views are held so unbind can remove their listeners.
   */
  private View llBackView;

  private View tvSearchSubmitView;

  public MangerMemberFeeFragment_ViewBinding(final MangerMemberFeeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.srl_RefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_RefreshLayout, "field 'srl_RefreshLayout'", SmartRefreshLayout.class);
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    // Both click views forward to the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_submit, "method 'onClick'");
    tvSearchSubmitView = view;
    // Debouncing keeps a double tap on submit from starting two refreshes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MangerMemberFeeFragment target = this.target;
    // A second call throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_search_content = null;
    target.rv_RecyclerView = null;
    target.srl_RefreshLayout = null;
    target.ll_layout_no_data = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // classes.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSearchSubmitView.setOnClickListener(null);
    tvSearchSubmitView = null;
  }
}
