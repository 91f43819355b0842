/*
 * Binds IntroduceChamberFragment's title and list views and routes back-button clicks to its
 * onClick, then releases them on unbind. The constructor must run on an inflated layout, because
 * each lookup requires the view to exist and fails otherwise.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class IntroduceChamberFragment_ViewBinding implements Unbinder {
  private IntroduceChamberFragment target;

  private View llBackView;

  public IntroduceChamberFragment_ViewBinding(final IntroduceChamberFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // The back view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // Debouncing drops a second tap that arrives before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceChamberFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // class.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
