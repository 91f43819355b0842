/*
 * Finds the views a BannerListFragment needs and wires up its clicks. The constructor stores the
 * title, the list, the refresh layout, the no-record layout and the confirm text in the fragment's
 * fields. The confirm text and the back area get debounced listeners that forward to the
 * fragment's onClick. unbind may run only once: it clears the five fields and removes both
 * listeners.
 */
package com.sm.chamber.app.fragment.chamber.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class BannerListFragment_ViewBinding implements Unbinder {
  private BannerListFragment target;

  /**
   * Kept so unbind can remove the confirm listener; the fragment's tv_affirm field is cleared
   * separately.
   */
  private View tvAffirmView;

  private View llBackView;

  public BannerListFragment_ViewBinding(final BannerListFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // The fragment sets its refresh listener on this layout in initView, so the binding must
    // finish before initView runs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    // The layout must contain every id used here, because findRequiredView throws when one is
    // absent and names the quoted field in its message.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    BannerListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.ll_not_record = null;
    target.tv_affirm = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
