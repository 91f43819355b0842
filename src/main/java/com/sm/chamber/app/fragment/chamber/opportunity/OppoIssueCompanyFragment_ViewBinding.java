/*
 * Connects the fragment to its inflated layout. The constructor finds each required view, stores
 * the typed ones in the fragment's fields, and gives seven clickable views a listener that
 * forwards to the fragment's onClick. unbind reverses this by clearing the fields and detaching
 * those listeners. It may run only once per instance.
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

/**
 * Every click listener here forwards to the same onClick, which switches on the view id.
 */
public class OppoIssueCompanyFragment_ViewBinding implements Unbinder {
  private OppoIssueCompanyFragment target;

  /**
   * Each clickable view is kept, so unbind can remove its listener even when the view has no field
   * in the fragment.
   */
  private View viewIvImage;

  private View viewTvIndustry;

  private View viewLlBack;

  private View viewTvIssueSubmit;

  private View viewTvAddDraft;

  private View viewLlCompanyCompany;

  private View viewLlCompanyProject;

  /**
   * Butter Knife's findRequiredView throws when an id is missing from source, so a layout that
   * lacks any of these views fails here. Debouncing listeners drop further clicks until the
   * current one has been handled.
   */
  public OppoIssueCompanyFragment_ViewBinding(final OppoIssueCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
    target.rv_RecyclerView_goods = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_goods, "field 'rv_RecyclerView_goods'", SwipeMenuRecyclerView.class);
    // iv_image is both a field and a click target, so it is found once, cast into the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.et_contact_address = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'et_contact_address'", EditText.class);
    target.et_oppo_name = Utils.findRequiredViewAsType(source, R.id.et_oppo_name, "field 'et_oppo_name'", EditText.class);
    target.et_oppo_describe = Utils.findRequiredViewAsType(source, R.id.et_oppo_describe, "field 'et_oppo_describe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tv_industry' and method 'onClick'");
    target.tv_industry = Utils.castView(view, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    viewTvIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_submit, "method 'onClick'");
    viewTvIssueSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_draft, "method 'onClick'");
    viewTvAddDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_company, "method 'onClick'");
    viewLlCompanyCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_project, "method 'onClick'");
    viewLlCompanyProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OppoIssueCompanyFragment target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first, so a later call hits the check above.
    this.target = null;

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

    // The listeners are detached before the references are dropped, so the views no longer call
    // back into the fragment.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewTvIndustry.setOnClickListener(null);
    viewTvIndustry = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvIssueSubmit.setOnClickListener(null);
    viewTvIssueSubmit = null;
    viewTvAddDraft.setOnClickListener(null);
    viewTvAddDraft = null;
    viewLlCompanyCompany.setOnClickListener(null);
    viewLlCompanyCompany = null;
    viewLlCompanyProject.setOnClickListener(null);
    viewLlCompanyProject = null;
  }
}
