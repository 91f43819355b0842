/*
 * Binds PayStateFragment's five views and sends clicks on tv_know and the back view to its
 * onClick. It keeps those two views so that unbind can detach their listeners. unbind clears
 * everything once and throws if it is called again.
 */
package com.sm.chamber.app.fragment.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class PayStateFragment_ViewBinding implements Unbinder {
  private PayStateFragment target;

  private View view7f090591;

  private View view7f090271;

  public PayStateFragment_ViewBinding(final PayStateFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_fee_msg = Utils.findRequiredViewAsType(source, R.id.tv_fee_msg, "field 'tv_fee_msg'", TextView.class);
    // tv_know is both a field and a click target, so it is looked up once and then cast, and the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tv_know' and method 'onClick'");
    target.tv_know = Utils.castView(view, R.id.tv_know, "field 'tv_know'", TextView.class);
    view7f090591 = view;
    // Debouncing lets a quick double tap trigger navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.iv_fee_img = Utils.findRequiredViewAsType(source, R.id.iv_fee_img, "field 'iv_fee_img'", ImageView.class);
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
    PayStateFragment target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_fee_msg = null;
    target.tv_know = null;
    target.tv_state = null;
    target.iv_fee_img = null;

    // Removing the listeners drops their reference to the fragment.
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
