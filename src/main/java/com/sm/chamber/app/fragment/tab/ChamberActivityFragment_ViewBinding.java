/*
 * Connects ChamberActivityFragment to its inflated layout. Eleven views are stored in the
 * fragment's fields, and six views get debounced click listeners that all call the fragment's
 * single onClick with the clicked view. Of those six, only ll_search is also a field; the other
 * five exist here only as click targets. All six are kept so unbind can clear the fragment's
 * fields first and then detach each listener; a second unbind throws.
 */
package com.sm.chamber.app.fragment.tab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;
import com.sm.chamber.app.weight.CustomScrollView;
import com.youth.banner.Banner;

/**
 * Binds ChamberActivityFragment's views by id and sends its clicks to onClick.
 */
public class ChamberActivityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already released.
   */
  private ChamberActivityFragment target;

  /**
   * These six references let unbind reach each clicked view; for all but llSearchView, the
   * fragment keeps no field of its own.
   */
  private View llBackView;

  private View llSearchView;

  private View llAboutChamberView;

  private View llContactChamberView;

  private View llChamberXcView;

  private View llChamberDjView;

  public ChamberActivityFragment_ViewBinding(final ChamberActivityFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // Looked up once and used twice: castView checks that it is a LinearLayout for the field, and
    // the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both tab layouts are only stored here; this class gives them no listeners.
    target.tablayout_real = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayout_real'", TabLayout.class);
    target.tablayout_holder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayout_holder'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.rv_Business_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_Business_RecyclerView, "field 'rv_Business_RecyclerView'", RecyclerView.class);
    // The remaining lookups ask only for a View, not a type, since these views serve just as click
    // targets.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_chamber, "method 'onClick'");
    llAboutChamberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_chamber, "method 'onClick'");
    llContactChamberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chamber_xc, "method 'onClick'");
    llChamberXcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chamber_dj, "method 'onClick'");
    llChamberDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberActivityFragment target = this.target;
    // Throws on a second call; target is cleared before anything else so the binding keeps no
    // fragment reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any fragment code that runs later must
    // not use them.
    target.container = null;
    target.scrollView = null;
    target.ll_search = null;
    target.tablayout_real = null;
    target.tablayout_holder = null;
    target.refreshLayout = null;
    target.ll_layout_no_data = null;
    target.banner = null;
    target.tv_title = null;
    target.ll_layout = null;
    target.rv_Business_RecyclerView = null;

    // Each listener captured the fragment, so removing it keeps the view from reaching the
    // fragment through it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llAboutChamberView.setOnClickListener(null);
    llAboutChamberView = null;
    llContactChamberView.setOnClickListener(null);
    llContactChamberView = null;
    llChamberXcView.setOnClickListener(null);
    llChamberXcView = null;
    llChamberDjView.setOnClickListener(null);
    llChamberDjView = null;
  }
}
