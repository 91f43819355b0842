/*
 * Binds ChamberFragment to its inflated layout. The constructor stores twenty-six views in
 * fragment fields and attaches debounced click listeners to fifteen views, all forwarding to the
 * fragment's single onClick. Eleven of the clicked views are also fields, while four
 * (ll_chamber_dj, ll_contact_chamber, ll_chamber_xc and ll_about_chamber) are reached only through
 * this object. Every clicked view is kept here so unbind can null the fields and detach each
 * listener; a second call throws.
 */
package com.sm.chamber.app.fragment.tab;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
 * Binds ChamberFragment's views by id and sends its clicks to onClick.
 */
public class ChamberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; unbind uses a null here to detect that it
   * already ran.
   */
  private ChamberFragment target;

  /**
   * Fifteen click targets, one per listener set in the constructor. unbind needs them because the
   * fragment's own fields are nulled before the listeners are removed, and four of these views
   * have no fragment field at all.
   */
  private View llMainTitleView;

  private View llIssueView;

  private View llGoSquareView;

  private View llChamberDjView;

  private View llContactChamberView;

  private View llChamberXcView;

  private View llSearchView;

  private View llAboutChamberView;

  private View llVipPublicityView;

  private View cbNewsView;

  private View cbAreaView;

  private View cbIndustryView;

  private View llChamberActivityView;

  private View llCloudShowView;

  private View llNoticeView;

  public ChamberFragment_ViewBinding(final ChamberFragment target, View source) {
    this.target = target;

    View view;
    // The three check boxes get both a field and a click listener, and onClick receives the
    // CheckBox itself as the clicked view. A CompoundButton toggles itself before calling its
    // click listener, so isChecked inside onClick already shows the new state.
    view = Utils.findRequiredView(source, R.id.cb_news, "field 'cb_news' and method 'onClick'");
    target.cb_news = Utils.castView(view, R.id.cb_news, "field 'cb_news'", CheckBox.class);
    cbNewsView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one. That state is shared by all such listeners, so fast taps,
    // even on two different bound views, yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_industry, "field 'cb_industry' and method 'onClick'");
    target.cb_industry = Utils.castView(view, R.id.cb_industry, "field 'cb_industry'", CheckBox.class);
    cbIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_area, "field 'cb_area' and method 'onClick'");
    target.cb_area = Utils.castView(view, R.id.cb_area, "field 'cb_area'", CheckBox.class);
    cbAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the scroll view the lookups are plain typed bindings with no click handling. An
    // absent id or a view of another class throws at bind time, naming the quoted field.
    target.iv_wite_down = Utils.findRequiredViewAsType(source, R.id.iv_wite_down, "field 'iv_wite_down'", ImageView.class);
    target.rv_chamber_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chamber_RecyclerView, "field 'rv_chamber_RecyclerView'", RecyclerView.class);
    target.rv_company_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_RecyclerView, "field 'rv_company_RecyclerView'", RecyclerView.class);
    target.rv_Business_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_Business_RecyclerView, "field 'rv_Business_RecyclerView'", RecyclerView.class);
    target.rv_goods_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_RecyclerView, "field 'rv_goods_RecyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // tablayout_holder and tablayout_real are bound as two separate TabLayout fields; nothing here
    // links them.
    target.tablayout_holder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayout_holder'", TabLayout.class);
    target.tablayout_real = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayout_real'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // scrollView is typed as the app's CustomScrollView, so the layout must use that class at this
    // id or the cast fails with an exception.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // Each of the following views is found once, cast for its field, and stored here for unbind
    // before its listener is set.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_square, "field 'll_go_square' and method 'onClick'");
    target.ll_go_square = Utils.castView(view, R.id.ll_go_square, "field 'll_go_square'", LinearLayout.class);
    llGoSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_publicity, "field 'll_vip_publicity' and method 'onClick'");
    target.ll_vip_publicity = Utils.castView(view, R.id.ll_vip_publicity, "field 'll_vip_publicity'", LinearLayout.class);
    llVipPublicityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chamber_activity, "field 'll_chamber_activity' and method 'onClick'");
    target.ll_chamber_activity = Utils.castView(view, R.id.ll_chamber_activity, "field 'll_chamber_activity'", LinearLayout.class);
    llChamberActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_title, "field 'll_main_title' and method 'onClick'");
    target.ll_main_title = Utils.castView(view, R.id.ll_main_title, "field 'll_main_title'", LinearLayout.class);
    llMainTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "field 'll_issue' and method 'onClick'");
    target.ll_issue = Utils.castView(view, R.id.ll_issue, "field 'll_issue'", LinearLayout.class);
    llIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onClick'");
    target.ll_notice = Utils.castView(view, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_ck_business sits among the clickable views but is bound only as a field, with no
    // listener.
    target.ll_ck_business = Utils.findRequiredViewAsType(source, R.id.ll_ck_business, "field 'll_ck_business'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cloud_show, "field 'll_cloud_show' and method 'onClick'");
    target.ll_cloud_show = Utils.castView(view, R.id.ll_cloud_show, "field 'll_cloud_show'", LinearLayout.class);
    llCloudShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last four views are bound only for clicks. The description names just the method, and
    // the stored View is the only reference to each.
    view = Utils.findRequiredView(source, R.id.ll_chamber_dj, "method 'onClick'");
    llChamberDjView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_about_chamber, "method 'onClick'");
    llAboutChamberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberFragment target = this.target;
    // A second unbind throws IllegalStateException. Clearing target first means the binding keeps
    // no path to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six fields are nulled, including those of clickable views, so later fragment code
    // must not use them; the stored views below still point at the clicked ones.
    target.cb_news = null;
    target.cb_industry = null;
    target.cb_area = null;
    target.iv_wite_down = null;
    target.rv_chamber_RecyclerView = null;
    target.rv_company_RecyclerView = null;
    target.rv_Business_RecyclerView = null;
    target.rv_goods_RecyclerView = null;
    target.banner = null;
    target.ll_layout_no_data = null;
    target.refreshLayout = null;
    target.ll_layout = null;
    target.tablayout_holder = null;
    target.tablayout_real = null;
    target.container = null;
    target.tv_title = null;
    target.scrollView = null;
    target.ll_search = null;
    target.ll_go_square = null;
    target.ll_vip_publicity = null;
    target.ll_chamber_activity = null;
    target.ll_main_title = null;
    target.ll_issue = null;
    target.ll_notice = null;
    target.ll_ck_business = null;
    target.ll_cloud_show = null;

    // Listeners are removed in a different order from the one they were added in. Each view's
    // listener is cleared before its reference is dropped, since that reference is the way to
    // reach it.
    llMainTitleView.setOnClickListener(null);
    llMainTitleView = null;
    llIssueView.setOnClickListener(null);
    llIssueView = null;
    llGoSquareView.setOnClickListener(null);
    llGoSquareView = null;
    llChamberDjView.setOnClickListener(null);
    llChamberDjView = null;
    llContactChamberView.setOnClickListener(null);
    llContactChamberView = null;
    llChamberXcView.setOnClickListener(null);
    llChamberXcView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llAboutChamberView.setOnClickListener(null);
    llAboutChamberView = null;
    llVipPublicityView.setOnClickListener(null);
    llVipPublicityView = null;
    // The three check boxes lose their listeners here; their fields were already nulled above, so
    // these stored references are the last ones the binding holds to them.
    cbNewsView.setOnClickListener(null);
    cbNewsView = null;
    cbAreaView.setOnClickListener(null);
    cbAreaView = null;
    cbIndustryView.setOnClickListener(null);
    cbIndustryView = null;
    llChamberActivityView.setOnClickListener(null);
    llChamberActivityView = null;
    llCloudShowView.setOnClickListener(null);
    llCloudShowView = null;
    // llNoticeView is the last one; after this the binding holds no view and no fragment.
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
  }
}
