/*
 * Attaches SearchChamberFragment's views to its fields and routes taps on fifteen views to the
 * fragment's single onClick, then undoes both in unbind. The constructor looks up each view by id
 * under source and casts it to the field's declared type. For every view that gets a click
 * listener it also keeps the view in a private field, so unbind can detach that listener later.
 * Create one instance per inflated view tree and call unbind once when that tree is discarded.
 * After unbind, all twenty-nine view fields of the target are null.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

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
 * Holds the fragment and the fifteen clickable views between construction and unbind; it owns the
 * click listeners it installs and is the only thing that removes them.
 */
public class SearchChamberFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/cleared flag: non-null from construction until unbind, null afterwards,
     * which is how a second unbind is detected.
     */
    private SearchChamberFragment target;

    /**
     * Each of these fields keeps one view that received a click listener. Four of them
     * (ll_about_chamber, ll_contact_chamber, ll_chamber_dj, ll_chamber_xc) have no matching field
     * on the target, so this is the only reference through which their listeners can be removed.
     */
    private View view2131297587;
    private View view2131297617;
    private View view2131297623;
    private View view2131297620;
    private View view2131297614;
    private View view2131297607;
    private View view2131297624;
    private View view2131297613;
    private View view2131296917;
    private View view2131296921;
    private View view2131296918;
    private View view2131297612;
    private View view2131297608;
    private View view2131297609;
    private View view2131297611;

    /**
     * Every lookup is required, so the layout under source must contain all of these ids. If one
     * is missing, or has the wrong view class, construction fails with an exception whose message
     * uses the quoted description string. Fields assigned before the failure stay set.
     */
    public SearchChamberFragment_ViewBinding(final SearchChamberFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the lookup result is cast into the target field and also
        // stored in the matching private field.
        View view;
        // The description mentions both the field and onClick, because this view is injected and
        // also wired to the click handler.
        view = Utils.findRequiredView(source, R.id.ll_main_title, "field 'll_main_title' and method 'onClick'");
        target.ll_main_title = Utils.castView(view, R.id.ll_main_title, "field 'll_main_title'", LinearLayout.class);
        view2131297587 = view;
        // The debouncing listener drops a repeat tap that arrives right after one it just handled,
        // then forwards the click. Every view here shares the one onClick, so that method must
        // branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views that only need a reference, with no click handling, are found and cast in one call
        // and are not stored locally.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);

        target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_go_square, "field 'll_go_square' and method 'onClick'");
        target.ll_go_square = Utils.castView(view, R.id.ll_go_square, "field 'll_go_square'", LinearLayout.class);
        view2131297617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Four separate RecyclerViews are bound here. The fragment is responsible for giving each
        // one its own adapter.
        target.rv_chamber_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chamber_RecyclerView, "field 'rv_chamber_RecyclerView'", RecyclerView.class);
        target.rv_company_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_RecyclerView, "field 'rv_company_RecyclerView'", RecyclerView.class);
        target.rv_goods_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_RecyclerView, "field 'rv_goods_RecyclerView'", RecyclerView.class);
        target.rv_Business_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_Business_RecyclerView, "field 'rv_Business_RecyclerView'", RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_ck_business = Utils.findRequiredViewAsType(source, R.id.ll_ck_business, "field 'll_ck_business'", LinearLayout.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
        target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        view2131297623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onClick'");
        target.ll_notice = Utils.castView(view, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        view2131297620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.iv_go_square = Utils.findRequiredViewAsType(source, R.id.iv_go_square, "field 'iv_go_square'", ImageView.class);
        target.tv_go_square = Utils.findRequiredViewAsType(source, R.id.tv_go_square, "field 'tv_go_square'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_issue, "field 'll_issue' and method 'onClick'");
        target.ll_issue = Utils.castView(view, R.id.ll_issue, "field 'll_issue'", LinearLayout.class);
        view2131297614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_chamber_activity, "field 'll_chamber_activity' and method 'onClick'");
        target.ll_chamber_activity = Utils.castView(view, R.id.ll_chamber_activity, "field 'll_chamber_activity'", LinearLayout.class);
        view2131297607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_vip_publicity, "field 'll_vip_publicity' and method 'onClick'");
        target.ll_vip_publicity = Utils.castView(view, R.id.ll_vip_publicity, "field 'll_vip_publicity'", LinearLayout.class);
        view2131297624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_cloud_show, "field 'll_cloud_show' and method 'onClick'");
        target.ll_cloud_show = Utils.castView(view, R.id.ll_cloud_show, "field 'll_cloud_show'", LinearLayout.class);
        view2131297613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Two TabLayouts plus the custom scroll view and container are bound as plain references;
        // how they interact is handled in the fragment.
        target.tablayout_real = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayout_real'", TabLayout.class);
        target.tablayout_holder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayout_holder'", TabLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        // The three CheckBoxes are routed to the same onClick as the layout rows, so their ids
        // must be distinct cases there.
        view = Utils.findRequiredView(source, R.id.cb_industry, "field 'cb_industry' and method 'onClick'");
        target.cb_industry = Utils.castView(view, R.id.cb_industry, "field 'cb_industry'", CheckBox.class);
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cb_area, "field 'cb_area' and method 'onClick'");
        target.cb_area = Utils.castView(view, R.id.cb_area, "field 'cb_area'", CheckBox.class);
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cb_news, "field 'cb_news' and method 'onClick'");
        target.cb_news = Utils.castView(view, R.id.cb_news, "field 'cb_news'", CheckBox.class);
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The last plain reference. The bindings that follow are click-only.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // With no field to fill, the view is only looked up for its listener, and the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.ll_about_chamber, "method 'onClick'");
        view2131297612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_contact_chamber, "method 'onClick'");
        view2131297608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_chamber_dj, "method 'onClick'");
        view2131297609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_chamber_xc, "method 'onClick'");
        view2131297611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing happens in a fixed order. First the target reference is nulled so a repeat call
     * throws. Then the fragment's view fields are nulled so it holds no views once its layout is
     * gone. Finally each listener is removed so a late tap cannot reach a detached fragment.
     */
    @Override
    public void unbind() {
        SearchChamberFragment target = this.target;
        // A second unbind reaches this line with target already null and fails here instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields set in the constructor are cleared. The four click-only views have no target
        // field, so they appear only among the listener removals below.
        target.ll_main_title = null;
        target.tv_title = null;
        target.tv_issue = null;
        target.banner = null;
        target.ll_layout_no_data = null;
        target.ll_go_square = null;
        target.rv_chamber_RecyclerView = null;
        target.rv_company_RecyclerView = null;
        target.rv_goods_RecyclerView = null;
        target.rv_Business_RecyclerView = null;
        target.refreshLayout = null;
        target.ll_ck_business = null;
        target.ll_layout = null;
        target.ll_search = null;
        target.ll_notice = null;
        target.iv_go_square = null;
        target.tv_go_square = null;
        target.ll_issue = null;
        target.ll_chamber_activity = null;
        target.ll_vip_publicity = null;
        target.ll_cloud_show = null;
        target.tablayout_real = null;
        target.tablayout_holder = null;
        target.scrollView = null;
        target.container = null;
        target.cb_industry = null;
        target.cb_area = null;
        target.cb_news = null;
        target.recyclerView = null;

        // Each stored view has its listener removed before the reference is dropped. Dropping the
        // reference alone would leave the listener holding the fragment.
        view2131297587.setOnClickListener(null);
        view2131297587 = null;
        view2131297617.setOnClickListener(null);
        view2131297617 = null;
        view2131297623.setOnClickListener(null);
        view2131297623 = null;
        view2131297620.setOnClickListener(null);
        view2131297620 = null;
        view2131297614.setOnClickListener(null);
        view2131297614 = null;
        view2131297607.setOnClickListener(null);
        view2131297607 = null;
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
        view2131297613.setOnClickListener(null);
        view2131297613 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131297612.setOnClickListener(null);
        view2131297612 = null;
        view2131297608.setOnClickListener(null);
        view2131297608 = null;
        view2131297609.setOnClickListener(null);
        view2131297609 = null;
        view2131297611.setOnClickListener(null);
        view2131297611 = null;
    }
}
