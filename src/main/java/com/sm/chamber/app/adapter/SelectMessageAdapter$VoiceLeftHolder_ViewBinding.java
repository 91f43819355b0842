/*
 * Binds the five views of a VoiceLeftHolder, an incoming voice row. The constructor stores each
 * view under its field after checking its class. unbind clears those fields and throws once the
 * bindings are gone. The voice icon is not bound here; the holder's click handler looks it up each
 * time the row is tapped.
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
import com.sm.chamber.app.adapter.SelectMessageAdapter.VoiceLeftHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$VoiceLeftHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, then null.
   */
  private VoiceLeftHolder target;

  @UiThread
  public SelectMessageAdapter$VoiceLeftHolder_ViewBinding(VoiceLeftHolder target, View source) {
    this.target = target;

    // For voice rows this text view shows the duration value from the message's append map, not
    // the message content.
    target.tvMsgleft = Utils.findRequiredViewAsType(source, R.id.tv_msgleft, "field 'tvMsgleft'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceLeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgleft = null;
    target.ivHead = null;
    target.tvTime = null;
    target.tvName = null;
    target.cb_state = null;
  }
}
