/*
 * Looks up the conference list screen's title, list, refresh layout, empty-state container and
 * confirm text in the inflated layout and stores them in the fragment's fields. It also sends taps
 * on the confirm text and on the back container to the fragment's single onClick. unbind reverses
 * all of this, so it must run only once per constructor call.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class ChamberDJConferenceListFragment_ViewBinding implements Unbinder {
  private ChamberDJConferenceListFragment target;

  /**
   * Kept so unbind can remove the listener from the exact view it was attached to; the second
   * field plays the same role for the back container.
   */
  private View view2131296789;

  private View view2131296881;

  public ChamberDJConferenceListFragment_ViewBinding(final ChamberDJConferenceListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    // The confirm view is found once and then serves two roles, as a typed field and as a click
    // source, so it is cast here rather than looked up again.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view2131296789 = view;
    // Taps go through ButterKnife's debouncing listener before reaching the fragment, so both
    // views share the fragment's one onClick and it must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberDJConferenceListFragment target = this.target;
    // A second unbind finds target already null and fails loudly instead of nulling fields on a
    // fragment it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.ll_not_record = null;
    target.tv_affirm = null;

    // The listeners are detached before the references are dropped, so the views no longer hold
    // anonymous classes that capture the fragment.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
