/*
 * Binds ShowReportFragment's title, count, message row and WebView fields from the inflated
 * layout. Clicks on the message row and the back button are forwarded to its onClick, with
 * debouncing between taps. unbind nulls those fields and removes both listeners. It can run only
 * once, since it clears target first.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ShowReportFragment_ViewBinding implements Unbinder {
  private ShowReportFragment target;

  private View llSelectMsgView;

  private View llBackView;

  public ShowReportFragment_ViewBinding(final ShowReportFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    // A required lookup throws with this field description if the layout lacks the id or the view
    // is not a WebView.
    target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_msg, "field 'll_select_msg' and method 'onClick'");
    target.ll_select_msg = Utils.castView(view, R.id.ll_select_msg, "field 'll_select_msg'", LinearLayout.class);
    llSelectMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back gets only a listener; the fragment keeps no field for it, so unbind clears it
    // through llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowReportFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_msg_num = null;
    target.wv_WebView = null;
    target.ll_select_msg = null;

    // Detaching listeners stops clicks on retained views from reaching the released fragment.
    llSelectMsgView.setOnClickListener(null);
    llSelectMsgView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
