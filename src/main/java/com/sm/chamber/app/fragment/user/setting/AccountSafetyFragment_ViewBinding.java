/*
 * Connects AccountSafetyFragment's annotated fields to views in its layout. Back-button clicks go
 * to the fragment's onClick through a debouncing listener. unbind undoes all of this and can run
 * only once per binding.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class AccountSafetyFragment_ViewBinding implements Unbinder {
  private AccountSafetyFragment target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view7f090271;

  public AccountSafetyFragment_ViewBinding(final AccountSafetyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or, for typed lookups, belongs
    // to another view class. A layout change therefore fails when binding happens.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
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
    AccountSafetyFragment target = this.target;
    // target was set to null by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.ll_layout = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
