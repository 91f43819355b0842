/*
 * Attaches a ChamberDynamicListAdapter.ViewHolder to the views of one list row. The constructor
 * looks up ten child views by id and stores them in the holder's fields. It also wires four of
 * them to the holder's onClick through debouncing listeners. unbind reverses this by clearing the
 * holder fields and removing the four listeners, and it may run only once, because a second call
 * finds target already null and throws.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class ChamberDynamicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChamberDynamicListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the listener from the re-edit view; the next three View fields
   * do the same for the sold-out, issue and delete views.
   */
  private View view7f0905d5;

  private View view7f0905f5;

  private View view7f090586;

  private View view7f09053c;

  public ChamberDynamicListAdapter$ViewHolder_ViewBinding(final ChamberDynamicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if source lacks the id or the view is not of the given
    // class, and the quoted text names the field in the message, so a row layout missing any of
    // these ids fails when the holder is created, not when it is bound.
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_dynamic_title = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tv_dynamic_title'", TextView.class);
    target.tv_dynamic_content = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_content, "field 'tv_dynamic_content'", TextView.class);
    target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // Clickable views are first found as a plain View so that the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_re_edit, "field 'tv_re_edit' and method 'onClick'");
    target.tv_re_edit = Utils.castView(view, R.id.tv_re_edit, "field 'tv_re_edit'", TextView.class);
    view7f0905d5 = view;
    // All four listeners call the same target.onClick, which tells the buttons apart by view id,
    // and the debouncing base class drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tv_sold_out' and method 'onClick'");
    target.tv_sold_out = Utils.castView(view, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    view7f0905f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tv_issue' and method 'onClick'");
    target.tv_issue = Utils.castView(view, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_chamber = Utils.findRequiredViewAsType(source, R.id.tv_chamber, "field 'tv_chamber'", TextView.class);
  }

  @Override
  public void unbind() {
    ChamberDynamicListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image = null;
    target.tv_dynamic_title = null;
    target.tv_dynamic_content = null;
    target.tv_submit_time = null;
    target.tv_state = null;
    target.tv_re_edit = null;
    target.tv_sold_out = null;
    target.tv_issue = null;
    target.tv_delete = null;
    target.tv_chamber = null;

    // Listeners are removed through the stored views because the holder fields were already nulled
    // above; this releases the anonymous listeners, which hold the holder.
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f0905f5.setOnClickListener(null);
    view7f0905f5 = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
  }
}
