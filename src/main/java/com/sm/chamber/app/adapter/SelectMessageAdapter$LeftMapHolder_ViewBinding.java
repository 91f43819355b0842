/*
 * Connects a LeftMapHolder to its row's views, including the Baidu MapView that shows an incoming
 * location. The constructor finds six views by id under source, checks their classes and stores
 * them. unbind sets them to null and refuses a second call.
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
import com.sm.chamber.app.adapter.SelectMessageAdapter.LeftMapHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$LeftMapHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, which is how a repeated unbind is detected.
   */
  private LeftMapHolder target;

  @UiThread
  public SelectMessageAdapter$LeftMapHolder_ViewBinding(LeftMapHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsgleft = Utils.findRequiredViewAsType(source, R.id.tv_msgleft, "field 'tvMsgleft'", TextView.class);
    // The map view must be a com.baidu.mapapi.map.MapView, since onBindViewHolder calls getMap on
    // this field.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftMapHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMsgleft = null;
    target.mvMap = null;
    target.ivHead = null;
    target.tvName = null;
    target.cb_state = null;
  }
}
