/*
 * Binds the five views of a LeftHolder row, an incoming text message, to the holder's fields and
 * releases them on unbind. The constructor finds each view by id under source and checks its
 * class. unbind clears the holder reference first, so any later unbind throws.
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
import com.sm.chamber.app.adapter.SelectMessageAdapter.LeftHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$LeftHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object filled; null once unbind has run.
   */
  private LeftHolder target;

  @UiThread
  public SelectMessageAdapter$LeftHolder_ViewBinding(LeftHolder target, View source) {
    this.target = target;

    // The text view for the message body must be a TextView; another class under this id fails the
    // lookup with the quoted field name in the message.
    target.tvMsgleft = Utils.findRequiredViewAsType(source, R.id.tv_msgleft, "field 'tvMsgleft'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgleft = null;
    target.ivHead = null;
    target.tvTime = null;
    target.tvName = null;
    target.cb_state = null;
  }
}
