/*
 * Binds a RightMapHolder, an own location row with a Baidu MapView, to six views found under
 * source. The constructor checks each view's class as it stores it. unbind clears the holder's
 * fields and can succeed only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.SelectMessageAdapter.RightMapHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$RightMapHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, so a repeated unbind fails at the check that follows.
   */
  private RightMapHolder target;

  @UiThread
  public SelectMessageAdapter$RightMapHolder_ViewBinding(RightMapHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsgright = Utils.findRequiredViewAsType(source, R.id.tv_msgright, "field 'tvMsgright'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The map must be a Baidu MapView; onBindViewHolder reads its map object and its tag, and
    // changes both.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightMapHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMsgright = null;
    target.ivHead = null;
    target.tvName = null;
    target.mvMap = null;
    target.cb_state = null;
  }
}
