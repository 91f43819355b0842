/*
 * Connects AboutChamberDetailsFragment to its layout: the constructor puts the title TextView and
 * WebView into the fragment's fields and sends clicks on ll_back to onClick through a debouncing
 * listener. unbind clears those fields and the listener, and works only once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class AboutChamberDetailsFragment_ViewBinding implements Unbinder {
  private AboutChamberDetailsFragment target;

  private View view7f090271;

  public AboutChamberDetailsFragment_ViewBinding(final AboutChamberDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // Kept so unbind can remove the listener from this same view.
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
    AboutChamberDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.wv_WebView = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
