/*
 * Connects PersonalFileListFragment to its inflated layout. The constructor looks up the title
 * text, swipe-menu list, refresh layout and empty-state container by id and stores them in the
 * fragment's fields, then sends clicks on the back row to the fragment's onClick. unbind undoes
 * all of this and can run only once per instance.
 */
package com.sm.chamber.app.fragment.document;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PersonalFileListFragment_ViewBinding implements Unbinder {
  private PersonalFileListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the back row.
   */
  private View llBackView;

  public PersonalFileListFragment_ViewBinding(final PersonalFileListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when source lacks the id or the view has another type, and the
    // quoted description names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing wrapper drops rapid repeat clicks before it forwards the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFileListFragment target = this.target;
    // The first call nulls target, so a second call lands here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.ll_not_record = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
