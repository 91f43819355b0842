/*
 * Binds InformDetailFragment's view fields to the views with matching ids in source. It routes
 * clicks on tv_submit, tv_commit, tv_re_commit and ll_back to target.onClick through ButterKnife's
 * DebouncingOnClickListener. The four View fields keep the clicked views so that unbind can detach
 * their listeners. unbind clears every bound field and may run only once.
 */
package com.sm.chamber.app.fragment.chamber.inform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.wsq.library.view.CustomWebView;
import com.sm.chamber.app.R;

public class InformDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InformDetailFragment target;

  private View view7f0905fc;

  private View view7f09051e;

  private View view7f0905d4;

  private View view7f090271;

  /**
   * Each required lookup fails with an exception naming the field when its id is absent from
   * source or has the wrong view type.
   */
  public InformDetailFragment_ViewBinding(final InformDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_create_user = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tv_create_user'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.wv_notify_content = Utils.findRequiredViewAsType(source, R.id.wv_notify_content, "field 'wv_notify_content'", CustomWebView.class);
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", TextView.class);
    // tv_submit is both stored in the fragment and given a listener, so its view is also kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0905fc = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f09051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_proposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tv_proposer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_commit, "field 'tv_re_commit' and method 'onClick'");
    target.tv_re_commit = Utils.castView(view, R.id.tv_re_commit, "field 'tv_re_commit'", TextView.class);
    view7f0905d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_chamber = Utils.findRequiredViewAsType(source, R.id.ll_chamber, "field 'll_chamber'", LinearLayout.class);
    // ll_back has no field in the fragment; only its click listener is bound, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformDetailFragment target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_create_user = null;
    target.tv_create_time = null;
    target.rl_layout = null;
    target.wv_notify_content = null;
    target.tv_image = null;
    target.tv_submit = null;
    target.tv_commit = null;
    target.tv_proposer = null;
    target.tv_re_commit = null;
    target.tv_chamber_name = null;
    target.tv_message = null;
    target.tv_company_name = null;
    target.iv_image = null;
    target.rv_RecyclerView = null;
    target.ll_chamber = null;

    // The listeners are detached so that the views no longer reference the fragment through
    // target.
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f09051e.setOnClickListener(null);
    view7f09051e = null;
    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
