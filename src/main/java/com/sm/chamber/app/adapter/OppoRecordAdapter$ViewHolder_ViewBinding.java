/*
 * Binds one list row's views to its holder: each view is looked up by id under the row's root
 * view, cast to the field's type and stored in the holder, and ten of them also get a click
 * listener. Every listener forwards to the holder's single onClick, which tells the buttons apart
 * by view id. The constructor fills the holder once, and unbind undoes it by nulling the holder's
 * view fields and detaching the listeners. Unbinding a second time throws, because target is
 * cleared on the first call.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class OppoRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set back to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OppoRecordAdapter.ViewHolder target;

  /**
   * The clickable views are kept here as well as in the holder, so unbind can still detach their
   * listeners after it has nulled the holder's fields.
   */
  private View detailClickView;
  private View reEditClickView;
  private View recallEditClickView;
  private View soldOutClickView;
  private View applyRecommendClickView;
  private View issueClickView;
  private View submitCheckClickView;
  private View deleteClickView;
  private View reasonClickView;
  private View renewClickView;

  /**
   * source is the row's root view; every lookup is required, so a layout missing any of these ids
   * fails here with the field description passed alongside.
   */
  @UiThread
  public OppoRecordAdapter$ViewHolder_ViewBinding(final OppoRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable view: find it untyped, cast it into the holder's field, remember
    // it for unbind, then attach the listener.
    View view;
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_issue_title = Utils.findRequiredViewAsType(source, R.id.tv_issue_title, "field 'tv_issue_title'", TextView.class);
    target.tv_issue_content = Utils.findRequiredViewAsType(source, R.id.tv_issue_content, "field 'tv_issue_content'", TextView.class);
    target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    detailClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through again, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same holder method with the tapped view, so adding a button
        // here also needs a matching id case in that method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_edit, "field 'tv_re_edit' and method 'onClick'");
    target.tv_re_edit = Utils.castView(view, R.id.tv_re_edit, "field 'tv_re_edit'", TextView.class);
    reEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recall_edit, "field 'tv_recall_edit' and method 'onClick'");
    target.tv_recall_edit = Utils.castView(view, R.id.tv_recall_edit, "field 'tv_recall_edit'", TextView.class);
    recallEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tv_sold_out' and method 'onClick'");
    target.tv_sold_out = Utils.castView(view, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    soldOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_recommend, "field 'tv_apply_recommend' and method 'onClick'");
    target.tv_apply_recommend = Utils.castView(view, R.id.tv_apply_recommend, "field 'tv_apply_recommend'", TextView.class);
    applyRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tv_issue' and method 'onClick'");
    target.tv_issue = Utils.castView(view, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    issueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_check, "field 'tv_submit_check' and method 'onClick'");
    target.tv_submit_check = Utils.castView(view, R.id.tv_submit_check, "field 'tv_submit_check'", TextView.class);
    submitCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields such as this one get no listener, so no click view is recorded and
    // unbind only nulls the field.
    target.tv_chamber = Utils.findRequiredViewAsType(source, R.id.tv_chamber, "field 'tv_chamber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tv_reason' and method 'onClick'");
    target.tv_reason = Utils.castView(view, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    reasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tv_renew' and method 'onClick'");
    target.tv_renew = Utils.castView(view, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    renewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_end_time is also display-only here, even though the adapter shows and hides it together
    // with the buttons.
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OppoRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work; the local copy is used from here on.
    this.target = null;

    target.riv_image = null;
    target.tv_issue_title = null;
    target.tv_issue_content = null;
    target.tv_submit_time = null;
    target.tv_state = null;
    target.tv_detail = null;
    target.tv_re_edit = null;
    target.tv_recall_edit = null;
    target.tv_sold_out = null;
    target.tv_apply_recommend = null;
    target.tv_issue = null;
    target.tv_submit_check = null;
    target.tv_delete = null;
    target.tv_chamber = null;
    target.tv_reason = null;
    target.tv_renew = null;
    target.tv_end_time = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // holder captured from the constructor.
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    reEditClickView.setOnClickListener(null);
    reEditClickView = null;
    recallEditClickView.setOnClickListener(null);
    recallEditClickView = null;
    soldOutClickView.setOnClickListener(null);
    soldOutClickView = null;
    applyRecommendClickView.setOnClickListener(null);
    applyRecommendClickView = null;
    issueClickView.setOnClickListener(null);
    issueClickView = null;
    submitCheckClickView.setOnClickListener(null);
    submitCheckClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    reasonClickView.setOnClickListener(null);
    reasonClickView = null;
    renewClickView.setOnClickListener(null);
    renewClickView = null;
  }
}
