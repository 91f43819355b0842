/*
 * Connects SearchAllFragment's annotated fields to views found in the inflated layout and routes
 * clicks on tv_go_search, ll_search and ll_back to its onClick. The constructor looks each view up
 * by id and fails if a required one is missing. unbind clears those fields and the three click
 * listeners, and may be called only once.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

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

public class SearchAllFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchAllFragment target;

  /**
   * Kept so unbind can detach the click listener from tv_go_search.
   */
  private View view2131297192;

  /**
   * Kept so unbind can detach the click listener from ll_search.
   */
  private View view2131296974;

  /**
   * Kept so unbind can detach the click listener from ll_back.
   */
  private View view2131297473;

  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_type_txt = Utils.findRequiredViewAsType(source, R.id.tv_type_txt, "field 'tv_type_txt'", TextView.class);
    // Looked up as a plain view first so one reference serves the field, the saved view and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_go_search, "field 'tv_go_search' and method 'onClick'");
    target.tv_go_search = Utils.castView(view, R.id.tv_go_search, "field 'tv_go_search'", TextView.class);
    view2131297192 = view;
    // The debouncing listener drops a click that closely follows an earlier one, so a double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_search_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_RecyclerView, "field 'rv_search_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_back has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAllFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_content = null;
    target.tv_type_name = null;
    target.tv_type_txt = null;
    target.tv_go_search = null;
    target.rv_search_RecyclerView = null;
    target.ll_search = null;
    target.ll_layout_no_data = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from holding on to the fragment.
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
