/*
 * Connects a ForwardMessageFragment to its layout: the title text, recycler list and confirm text
 * become fields. The confirm, back and forward-single views get debounced listeners that all call
 * the fragment's onClick(View). tv_affirm is both a field and a click target, so one lookup serves
 * both uses. unbind clears the three fields, detaches each listener and throws on a repeated call.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ForwardMessageFragment_ViewBinding implements Unbinder {
  private ForwardMessageFragment target;

  private View tvAffirm;

  private View llBack;

  private View llForwardSingle;

  public ForwardMessageFragment_ViewBinding(final ForwardMessageFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    View view;
    // Looked up once as a plain View so the same reference can be kept for unbinding and cast for
    // the field; the description string names both uses in the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    // castView throws if the view under tv_affirm is not a TextView.
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tvAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forward_single, "method 'onClick'");
    llForwardSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind stops at the check above.
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.tv_affirm = null;

    // Listeners are removed through the held views, not through the fragment's fields, which are
    // already null at this point.
    tvAffirm.setOnClickListener(null);
    tvAffirm = null;
    llBack.setOnClickListener(null);
    llBack = null;
    llForwardSingle.setOnClickListener(null);
    llForwardSingle = null;
  }
}
