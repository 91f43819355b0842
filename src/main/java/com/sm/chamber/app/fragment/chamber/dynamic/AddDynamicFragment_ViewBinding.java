/*
 * Connects AddDynamicFragment to its layout. The constructor looks up each view by id and casts it
 * into the fragment's fields, and it routes clicks on six views to the fragment's single onClick,
 * which switches on the view id. The clicked views are also kept here so that unbind can detach
 * their listeners and clear the fragment's fields. unbind must follow the constructor and can run
 * only once.
 */
package com.sm.chamber.app.fragment.chamber.dynamic;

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

public class AddDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AddDynamicFragment target;

  private View viewCategoryP;

  private View viewImage;

  private View viewBack;

  private View viewIssueSubmit;

  private View viewAddDraft;

  private View viewGoodsProject;

  /**
   * findRequiredView throws when an id is missing from source and uses the description string in
   * its message, so the layout must contain every view listed here. Wrapping each listener in
   * DebouncingOnClickListener makes quick repeat taps on these views get ignored.
   */
  public AddDynamicFragment_ViewBinding(final AddDynamicFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.ll_category_p, "field 'll_category_p' and method 'onClick'");
    target.ll_category_p = Utils.castView(view1, R.id.ll_category_p, "field 'll_category_p'", LinearLayout.class);
    viewCategoryP = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view2, R.id.iv_image, "field 'iv_image'", ImageView.class);
    viewImage = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_oppo_name = Utils.findRequiredViewAsType(source, R.id.et_oppo_name, "field 'et_oppo_name'", EditText.class);
    target.et_oppo_describe = Utils.findRequiredViewAsType(source, R.id.et_oppo_describe, "field 'et_oppo_describe'", EditText.class);
    target.tv_category_p = Utils.findRequiredViewAsType(source, R.id.tv_category_p, "field 'tv_category_p'", TextView.class);
    // The back, submit, preview and content rows need no field in the fragment; only their
    // listeners are set and remembered for unbind.
    View view3 = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_issue_submit, "method 'onClick'");
    viewIssueSubmit = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.tv_add_draft, "method 'onClick'");
    viewAddDraft = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.ll_goods_project, "method 'onClick'");
    viewGoodsProject = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDynamicFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_layout = null;
    target.ll_category_p = null;
    target.rl_logo = null;
    target.iv_image = null;
    target.et_oppo_name = null;
    target.et_oppo_describe = null;
    target.tv_category_p = null;

    // Removing the listeners stops these views from holding the fragment through target.onClick.
    viewCategoryP.setOnClickListener(null);
    viewCategoryP = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIssueSubmit.setOnClickListener(null);
    viewIssueSubmit = null;
    viewAddDraft.setOnClickListener(null);
    viewAddDraft = null;
    viewGoodsProject.setOnClickListener(null);
    viewGoodsProject = null;
  }
}
