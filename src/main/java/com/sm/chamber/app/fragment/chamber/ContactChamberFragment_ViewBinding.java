/*
 * Connects ContactChamberFragment to its layout. Three fields are looked up, and both tv_affirm
 * and ll_back forward taps to the fragment's onClick through debouncing listeners. unbind clears
 * the fields, detaches both listeners, and may run only once.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ContactChamberFragment_ViewBinding implements Unbinder {
  private ContactChamberFragment target;

  /**
   * Holds the tv_affirm view so that unbind can remove its listener.
   */
  private View view7f0904e7;

  private View view7f090271;

  public ContactChamberFragment_ViewBinding(final ContactChamberFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_affirm is both a field and a click target, so it is found once as a View, cast for the
    // field, and kept in view7f0904e7 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
    // The local view variable is reused here; the previous view is already held in view7f0904e7,
    // so nothing is lost.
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
    ContactChamberFragment target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_affirm = null;
    target.wv_WebView = null;

    // Removing the listeners stops both views from reaching the fragment through the anonymous
    // listener classes.
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
