/*
 * Binds HomeFragment's view fields to views looked up in the source layout, and sends clicks on
 * seven of those views to the fragment's single onClick(View). The constructor looks up each
 * required view and casts it to its field's type. Each clickable view is also kept in a private
 * field, so unbind can detach its listener later. unbind releases all of this and works once per
 * binding: after the first call target is null, and a second call throws.
 */
package com.sm.chamber.app.fragment.tab;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private HomeFragment target;

    /**
     * These seven fields hold the views that received click listeners, so unbind can remove the
     * listeners, including on the three views that have no field on the target.
     */
    private View view7f0902c3;
    private View view7f0900be;
    private View view7f0900b8;
    private View view7f0900c1;
    private View view7f0902a0;
    private View view7f0902e8;
    private View view7f0902b0;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method; the library reports it
        // if the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_main_title, "field 'll_main_title' and method 'onClick'");
        // castView checks that the view found for this id really is a LinearLayout before it is
        // stored on the fragment.
        target.ll_main_title = Utils.castView(view, R.id.ll_main_title, "field 'll_main_title'", LinearLayout.class);
        view7f0902c3 = view;
        // DebouncingOnClickListener filters repeated clicks and then calls doClick, so each
        // handler overrides doClick rather than onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners forward to the same target.onClick, so the fragment must
                // tell the sources apart by v.getId().
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one step, with no private reference
        // kept.
        target.ll_ck_business = Utils.findRequiredViewAsType(source, R.id.ll_ck_business, "field 'll_ck_business'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_go_square = Utils.findRequiredViewAsType(source, R.id.tv_go_square, "field 'tv_go_square'", TextView.class);
        target.iv_go_square = Utils.findRequiredViewAsType(source, R.id.iv_go_square, "field 'iv_go_square'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
        target.rv_all_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all_RecyclerView, "field 'rv_all_RecyclerView'", RecyclerView.class);
        target.rv_company_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_RecyclerView, "field 'rv_company_RecyclerView'", RecyclerView.class);
        target.rv_goods_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_RecyclerView, "field 'rv_goods_RecyclerView'", RecyclerView.class);
        target.rv_Business_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_Business_RecyclerView, "field 'rv_Business_RecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The three check boxes are bound both as fields and as click sources, in the same way as
        // the title layout above.
        view = Utils.findRequiredView(source, R.id.cb_industry, "field 'cb_industry' and method 'onClick'");
        target.cb_industry = Utils.castView(view, R.id.cb_industry, "field 'cb_industry'", CheckBox.class);
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_area, "field 'cb_area' and method 'onClick'");
        target.cb_area = Utils.castView(view, R.id.cb_area, "field 'cb_area'", CheckBox.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_news, "field 'cb_news' and method 'onClick'");
        target.cb_news = Utils.castView(view, R.id.cb_news, "field 'cb_news'", CheckBox.class);
        view7f0900c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.rg_top_type = Utils.findRequiredViewAsType(source, R.id.rg_top_type, "field 'rg_top_type'", RadioGroup.class);
        target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
        target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
        target.rb_goods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rb_goods'", RadioButton.class);
        target.rb_business = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'rb_business'", RadioButton.class);
        target.tablayout_real = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayout_real'", TabLayout.class);
        target.tablayout_holder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayout_holder'", TabLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        // From here on the views only get click listeners: the fragment has no field for them, so
        // the private fields are the only references unbind can use.
        view = Utils.findRequiredView(source, R.id.ll_go_square, "method 'onClick'");
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view7f0902e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onClick'");
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local variable so it can be cleared before the fragment's
        // fields are nulled.
        HomeFragment target = this.target;
        // A second unbind call lands here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the guard above instead of
        // running the release again.
        this.target = null;

        // Nulling every bound field stops the fragment from keeping references to views after its
        // layout is released.
        target.ll_main_title = null;
        target.ll_ck_business = null;
        target.tv_title = null;
        target.tv_go_square = null;
        target.iv_go_square = null;
        target.banner = null;
        target.ll_layout_no_data = null;
        target.rv_all_RecyclerView = null;
        target.rv_company_RecyclerView = null;
        target.rv_goods_RecyclerView = null;
        target.rv_Business_RecyclerView = null;
        target.refreshLayout = null;
        target.cb_industry = null;
        target.cb_area = null;
        target.cb_news = null;
        target.ll_layout = null;
        target.rg_top_type = null;
        target.rb_all = null;
        target.rb_company = null;
        target.rb_goods = null;
        target.rb_business = null;
        target.tablayout_real = null;
        target.tablayout_holder = null;
        target.scrollView = null;
        target.container = null;

        // Each listener captures target, so it is detached before the view reference is dropped;
        // otherwise the views would still reach the fragment through the listener.
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900c1.setOnClickListener(null);
        view7f0900c1 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f0902e8.setOnClickListener(null);
        view7f0902e8 = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
    }
}
