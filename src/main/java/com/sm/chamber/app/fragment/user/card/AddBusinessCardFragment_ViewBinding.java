/*
 * Butter Knife binding for AddBusinessCardFragment. It assigns tv_title and attaches a separate
 * debounced listener to each of six clickable views. Every listener forwards to the same onClick,
 * which picks the action from the view's id. Each clickable view is kept in its own field so
 * unbind can detach all six listeners. Each lookup is independent, so the order here does not have
 * to match the order of ids in the @OnClick annotation.
 */
package com.sm.chamber.app.fragment.user.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class AddBusinessCardFragment_ViewBinding implements Unbinder {
  private AddBusinessCardFragment target;

  /**
   * One field per clickable view; unbind needs each of them to remove that view's listener.
   */
  private View view7f090271;

  private View view7f0904e7;

  private View view7f0904f6;

  private View view7f0904f5;

  private View view7f0904fc;

  private View view7f0905b6;

  public AddBusinessCardFragment_ViewBinding(final AddBusinessCardFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back view is bound the same way as the card buttons and is told apart only inside
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is wired to onClick just like the others, so the layout must contain it or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onClick'");
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_basics, "method 'onClick'");
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_advanced, "method 'onClick'");
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_order, "method 'onClick'");
    view7f0904fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_open is bound last here while it appears second in @OnClick; lookup order has no effect.
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBusinessCardFragment target = this.target;
    // The check runs before anything is cleared, so a repeated unbind fails before touching any
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Detaching each listener before dropping its field keeps a later tap from calling onClick on
    // an unbound fragment.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
  }
}
