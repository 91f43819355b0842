/*
 * Connects a VoiceRightHolder, an own voice row, to five views found by id under source. The
 * constructor checks each view's class. unbind nulls the holder's fields and can succeed only
 * once. As with the incoming voice row, the animated icon is found at tap time rather than here.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.SelectMessageAdapter.VoiceRightHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$VoiceRightHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; any later call throws IllegalStateException.
   */
  private VoiceRightHolder target;

  @UiThread
  public SelectMessageAdapter$VoiceRightHolder_ViewBinding(VoiceRightHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Shows the duration read from the append map when the row is bound.
    target.tvMsgright = Utils.findRequiredViewAsType(source, R.id.tv_msgright, "field 'tvMsgright'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMsgright = null;
    target.ivHead = null;
    target.tvName = null;
    target.cb_state = null;
  }
}
