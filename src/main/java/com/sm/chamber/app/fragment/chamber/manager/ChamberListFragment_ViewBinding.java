/*
 * Connects ChamberListFragment's annotated fields and its click handler to the views of an
 * inflated layout, and later disconnects them. The constructor looks up each view by id and stores
 * three of them in the fragment's fields. It attaches a debounced listener to four views, and each
 * of these forwards to the fragment's single onClick, which switches on the view id. It keeps its
 * own reference to each clickable view so that unbind can remove those listeners after clearing
 * the target's fields.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberListFragment_ViewBinding implements Unbinder {
  private ChamberListFragment target;

  private View tvAffirmView;

  private View llBackView;

  private View tvOkView;

  private View tvCheckProgressView;

  public ChamberListFragment_ViewBinding(final ChamberListFragment target, View source) {
    this.target = target;

    // These lookups throw IllegalStateException when the id is absent or the view has the wrong
    // type; the text argument is what appears in that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    View view;
    // tv_affirm is both a field and a click source, so the view is found once, cast for the field,
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tvAffirmView = view;
    // The debouncing listener ignores taps that arrive while an earlier debounced click is still
    // pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back, tv_ok and tv_check_progress have no field in the fragment; they are looked up only
    // to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_progress, "method 'onClick'");
    tvCheckProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberListFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.tv_affirm = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners that capture it.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCheckProgressView.setOnClickListener(null);
    tvCheckProgressView = null;
  }
}
