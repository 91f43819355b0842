/*
 * Binds the section screen's title, banner and list from the inflated layout and forwards
 * back-container taps to the fragment's onClick. unbind clears these bindings once and throws on a
 * repeat call.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberDJFragment_ViewBinding implements Unbinder {
  private ChamberDJFragment target;

  private View view2131296881;

  public ChamberDJFragment_ViewBinding(final ChamberDJFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The banner is typed as a plain View, so it is looked up without a cast.
    target.v_dj_banner = Utils.findRequiredView(source, R.id.v_dj_banner, "field 'v_dj_banner'");
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // The back container is bound only as a click source, not as a field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberDJFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_dj_banner = null;
    target.rv_RecyclerView = null;

    // The listener is detached before the reference is released, so the view no longer keeps the
    // fragment reachable through it.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
