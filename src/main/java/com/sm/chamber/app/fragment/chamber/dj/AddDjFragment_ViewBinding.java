/*
 * Binds the form fragment's views and click handlers. The constructor looks up each required view
 * in the source view, assigns it to the fragment's field, and attaches debounced listeners that
 * forward clicks on five views to the fragment's onClick. unbind clears the fields and detaches
 * those listeners, and it may run only once.
 */
package com.sm.chamber.app.fragment.chamber.dj;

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

public class AddDjFragment_ViewBinding implements Unbinder {
  private AddDjFragment target;

  /**
   * The click views are kept here so unbind can detach their listeners after the fragment's fields
   * are cleared.
   */
  private View ivImageView;

  private View llBackView;

  private View tvIssueSubmitView;

  private View tvAddDraftView;

  private View llGoodsProjectView;

  /**
   * Each lookup throws if the id is absent from the source view, and its message names the field
   * or method that needed it.
   */
  public AddDjFragment_ViewBinding(final AddDjFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
    View view;
    // iv_image is both a bound field and a click target, so it is looked up as a plain View first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    // The debouncing listener drops a rapid repeat click, so one tap does not start the selector
    // or a submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_oppo_name = Utils.findRequiredViewAsType(source, R.id.et_oppo_name, "field 'et_oppo_name'", EditText.class);
    target.et_oppo_describe = Utils.findRequiredViewAsType(source, R.id.et_oppo_describe, "field 'et_oppo_describe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_submit, "method 'onClick'");
    tvIssueSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_draft, "method 'onClick'");
    tvAddDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_project, "method 'onClick'");
    llGoodsProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDjFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_layout = null;
    target.rl_logo = null;
    target.iv_image = null;
    target.et_oppo_name = null;
    target.et_oppo_describe = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvIssueSubmitView.setOnClickListener(null);
    tvIssueSubmitView = null;
    tvAddDraftView.setOnClickListener(null);
    tvAddDraftView = null;
    llGoodsProjectView.setOnClickListener(null);
    llGoodsProjectView = null;
  }
}
