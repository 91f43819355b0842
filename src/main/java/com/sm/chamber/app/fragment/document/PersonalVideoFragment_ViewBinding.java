/*
 * Connects PersonalVideoFragment to its layout. The constructor assigns the title, swipe-menu
 * list, refresh layout and empty-state fields from their ids, and forwards back-row clicks through
 * a debouncing listener to the fragment's onClick. unbind nulls those fields, removes the
 * listener, and throws on a second call.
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

public class PersonalVideoFragment_ViewBinding implements Unbinder {
  private PersonalVideoFragment target;

  /**
   * Stored so the back-row listener can be removed again in unbind.
   */
  private View llBackView;

  public PersonalVideoFragment_ViewBinding(final PersonalVideoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The list must be a SwipeMenuRecyclerView, because the fragment installs swipe menus on it. A
    // view of another type under this id makes the lookup throw.
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // Repeat clicks that arrive in quick succession are dropped before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalVideoFragment target = this.target;
    // Because target is set to null right after this check, each binder can be cleared only once.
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
