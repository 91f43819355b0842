/*
 * Connects AboutChamberFragment to its layout: the constructor puts the title TextView and
 * RecyclerView into the fragment's fields and sends clicks on ll_back to onClick through a
 * debouncing listener. unbind nulls those fields and removes the listener; a second call finds
 * target null and throws IllegalStateException.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class AboutChamberFragment_ViewBinding implements Unbinder {
  private AboutChamberFragment target;

  private View view7f090271;

  public AboutChamberFragment_ViewBinding(final AboutChamberFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // Stored so unbind can detach the listener from this same view.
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
    AboutChamberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
