/*
 * Fills the detail screen's seven view fields from the inflated layout and routes taps on the back
 * container to the fragment's onClick. unbind clears those fields and the listener, and throws if
 * it is called a second time.
 */
package com.sm.chamber.app.fragment.chamber.dj;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberDJDetailsFragment_ViewBinding implements Unbinder {
  private ChamberDJDetailsFragment target;

  /**
   * Remembers the back container so unbind can detach its listener.
   */
  private View view2131296881;

  public ChamberDJDetailsFragment_ViewBinding(final ChamberDJDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The confirm text is bound only as a field here. Unlike the conference list binding, it gets
    // no click listener.
    target.tv_affirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    target.tv_dj_name = Utils.findRequiredViewAsType(source, R.id.tv_dj_name, "field 'tv_dj_name'", TextView.class);
    target.tv_create_people = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tv_create_people'", TextView.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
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
    ChamberDJDetailsFragment target = this.target;
    // Once target is cleared, any later unbind call fails instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_affirm = null;
    target.tv_dj_name = null;
    target.tv_create_people = null;
    target.iv_thumb = null;
    target.tv_create_time = null;
    target.wv_WebView = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // closure that captures the fragment.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
