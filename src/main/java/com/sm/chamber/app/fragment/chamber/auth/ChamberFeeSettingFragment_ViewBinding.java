/*
 * Wires ChamberFeeSettingFragment to its layout. The constructor stores the title, chamber name
 * and RecyclerView on the fragment. It sends debounced taps on both the back control and the save
 * control to the fragment's single onClick, which tells them apart by view id. unbind clears the
 * three fields and both listeners, and a second call throws.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberFeeSettingFragment_ViewBinding implements Unbinder {
  private ChamberFeeSettingFragment target;

  private View view7f090271;

  private View view7f0905e6;

  public ChamberFeeSettingFragment_ViewBinding(final ChamberFeeSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // The back view is only clicked, never stored on the fragment, so it is kept here just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save control also leads to onClick, where its id selects the presenter's save request.
    view = Utils.findRequiredView(source, R.id.tv_save_fee, "method 'onClick'");
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberFeeSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_chamber_name = null;
    target.rv_RecyclerView = null;

    // Both listeners are detached so that neither control can call into a fragment whose bound
    // fields are now null.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
  }
}
