/*
 * Connects the views of the opportunity issue form to an OppoIssueFragment and sends their clicks
 * back to it. The constructor looks up each required view in the inflated source and stores it in
 * the fragment's package-visible fields. It gives every clickable view a debouncing listener, and
 * each of these listeners calls the single target.onClick, so that method must tell the views
 * apart by id. The clickable views are also kept here because unbind, which can run only once,
 * must detach their listeners after it clears the fragment's fields.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OppoIssueFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how a second unbind call
     * is detected.
     */
    private OppoIssueFragment target;

    /**
     * Each clickable view is remembered here so unbind can remove its listener. For the five views
     * bound only for clicks, from the back row to the address row, this is the only reference to
     * them.
     */
    private View ivImageView;
    private View tvIndustryView;
    private View llIssueCompanyView;
    private View llProjectTypeView;
    private View llBackView;
    private View tvIssueSubmitView;
    private View tvAddDraftView;
    private View llIssueProjectView;
    private View llAddressView;

    /**
     * Every lookup is required: a missing id, or a view whose class differs from the one the field
     * expects, raises an exception during binding instead of leaving a null field. The quoted text
     * names the field or method in that message.
     */
    public OppoIssueFragment_ViewBinding(final OppoIssueFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
        target.rv_RecyclerView_goods = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_goods, "field 'rv_RecyclerView_goods'", SwipeMenuRecyclerView.class);
        // Reused for each view that is both a field and a click target, so the same instance is
        // cast into the fragment, remembered for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
        target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        ivImageView = view;
        // The debouncing listener ignores further clicks, on this or any other debounced view,
        // until the main thread has handled the first, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
        target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
        target.et_contact_address = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'et_contact_address'", EditText.class);
        target.et_oppo_name = Utils.findRequiredViewAsType(source, R.id.et_oppo_name, "field 'et_oppo_name'", EditText.class);
        target.et_oppo_describe = Utils.findRequiredViewAsType(source, R.id.et_oppo_describe, "field 'et_oppo_describe'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tv_industry' and method 'onClick'");
        target.tv_industry = Utils.castView(view, R.id.tv_industry, "field 'tv_industry'", TextView.class);
        tvIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_issue_company, "field 'll_issue_company' and method 'onClick'");
        target.ll_issue_company = Utils.castView(view, R.id.ll_issue_company, "field 'll_issue_company'", LinearLayout.class);
        llIssueCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_project_type, "field 'll_project_type' and method 'onClick'");
        target.ll_project_type = Utils.castView(view, R.id.ll_project_type, "field 'll_project_type'", LinearLayout.class);
        llProjectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
        target.tv_project_type = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tv_project_type'", TextView.class);
        // The back, submit, draft, issue-project and address views have no field in the fragment.
        // They are looked up only to attach the click handler, so the message names only the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issue_submit, "method 'onClick'");
        tvIssueSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_draft, "method 'onClick'");
        tvAddDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_issue_project, "method 'onClick'");
        llIssueProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so a
        // repeated call stops at the check below and never touches views that were already
        // released.
        OppoIssueFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are released so the fragment no longer holds references to
        // this layout's views.
        target.tv_title = null;
        target.ll_layout = null;
        target.rl_logo = null;
        target.rv_RecyclerView_goods = null;
        target.iv_image = null;
        target.et_contact_name = null;
        target.et_contact_phone = null;
        target.et_contact_address = null;
        target.et_oppo_name = null;
        target.et_oppo_describe = null;
        target.tv_industry = null;
        target.tv_district = null;
        target.ll_issue_company = null;
        target.ll_project_type = null;
        target.tv_city = null;
        target.tv_province = null;
        target.tv_project_type = null;

        // Listeners are removed before each saved view is dropped. The listeners capture the
        // fragment, so a view that outlived the binding would otherwise still call into it.
        ivImageView.setOnClickListener(null);
        ivImageView = null;

        tvIndustryView.setOnClickListener(null);
        tvIndustryView = null;

        llIssueCompanyView.setOnClickListener(null);
        llIssueCompanyView = null;

        llProjectTypeView.setOnClickListener(null);
        llProjectTypeView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvIssueSubmitView.setOnClickListener(null);
        tvIssueSubmitView = null;

        tvAddDraftView.setOnClickListener(null);
        tvAddDraftView = null;
        llIssueProjectView.setOnClickListener(null);
        llIssueProjectView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;

    }
}
