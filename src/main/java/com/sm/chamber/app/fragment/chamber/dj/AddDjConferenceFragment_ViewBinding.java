/*
 * Binds the conference form's text fields and clickable views to the fragment by id, and clears
 * them again in unbind. The time, back, submit and content views each get a debouncing listener
 * that forwards to the fragment's onClick, which then branches on the view id. Lookups throw when
 * a required view is missing from the layout. unbind detaches each listener and nulls each bound
 * field, and it throws if called a second time.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class AddDjConferenceFragment_ViewBinding implements Unbinder {
  private AddDjConferenceFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View tvTimeView;

  private View llBackView;

  private View createChamberView;

  private View goodsProjectView;

  public AddDjConferenceFragment_ViewBinding(final AddDjConferenceFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    View view;
    // tv_time is both a bound field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    // The debouncing wrapper filters rapid repeated taps before they reach onClick, so one tap on
    // submit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_oppo_name = Utils.findRequiredViewAsType(source, R.id.et_oppo_name, "field 'et_oppo_name'", EditText.class);
    target.et_oppo_describe = Utils.findRequiredViewAsType(source, R.id.et_oppo_describe, "field 'et_oppo_describe'", EditText.class);
    target.ed_adress = Utils.findRequiredViewAsType(source, R.id.ed_adress, "field 'ed_adress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_chamber, "method 'onClick'");
    createChamberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_project, "method 'onClick'");
    goodsProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDjConferenceFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_layout = null;
    target.tv_time = null;
    target.et_oppo_name = null;
    target.et_oppo_describe = null;
    target.ed_adress = null;

    // Removing each listener stops the views from holding references back to the fragment after
    // unbinding.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    createChamberView.setOnClickListener(null);
    createChamberView = null;
    goodsProjectView.setOnClickListener(null);
    goodsProjectView = null;
  }
}
