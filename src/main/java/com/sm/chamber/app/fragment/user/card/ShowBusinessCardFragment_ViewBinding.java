/*
 * Connects ShowBusinessCardFragment to its inflated layout through ButterKnife. The constructor
 * looks up the title and image views into the fragment's fields and routes clicks on the back and
 * affirm views to its onClick. It keeps those two views so unbind can detach them. unbind may run
 * only once; it clears the fragment fields and listeners so the views no longer reference the
 * fragment.
 */
package com.sm.chamber.app.fragment.user.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ShowBusinessCardFragment_ViewBinding implements Unbinder {
  private ShowBusinessCardFragment target;

  private View view7f090271;

  private View view7f0904e7;

  public ShowBusinessCardFragment_ViewBinding(final ShowBusinessCardFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the next
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onClick'");
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowBusinessCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.imageView = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
  }
}
