/*
 * Binds PersonalFileFragment's title view, list and back button to the inflated layout through
 * ButterKnife helpers. The constructor requires each view and casts it to the field's type. unbind
 * clears these references and the click listener, and calling it twice throws.
 */
package com.sm.chamber.app.fragment.document;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class PersonalFileFragment_ViewBinding implements Unbinder {
  private PersonalFileFragment target;

  /**
   * Held so unbind can detach the back button's listener.
   */
  private View view7f090271;

  public PersonalFileFragment_ViewBinding(final PersonalFileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'");
    target.rv_RecyclerView = Utils.castView(view, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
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
    PersonalFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
