/*
 * Attaches a ChamberOppoAdapter.ViewHolder to the views of one inflated row. The constructor finds
 * five views by id, stores them in the holder's fields and sends clicks on the checkbox to the
 * holder's onClick. unbind later clears those fields and that listener. ButterKnife.bind, called
 * in the holder's constructor, creates this object, and unbind may succeed only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class ChamberOppoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChamberOppoAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it set on the checkbox.
   */
  private View cbStateView;

  public ChamberOppoAdapter$ViewHolder_ViewBinding(ChamberOppoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TextView.class);
    // Looked up as a plain View first because the same view fills cb_state and also receives the
    // click listener below; a missing id throws with this description.
    View view = Utils.findRequiredView(source, R.id.cb_state, "field 'cb_state' and method 'onClick'");
    target.cb_state = Utils.castView(view, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    cbStateView = view;
    // The debouncing listener passes the tap on to the holder's onClick, which reads the checkbox
    // state after the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_oppo_describe = Utils.findRequiredViewAsType(source, R.id.tv_oppo_describe, "field 'tv_oppo_describe'", TextView.class);
  }

  @Override
  public void unbind() {
    ChamberOppoAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image = null;
    target.tv_oppo_name = null;
    target.cb_state = null;
    target.tv_create_time = null;
    target.tv_oppo_describe = null;

    // Removing the listener stops taps from reaching a holder whose fields are now null.
    cbStateView.setOnClickListener(null);
    cbStateView = null;
  }
}
