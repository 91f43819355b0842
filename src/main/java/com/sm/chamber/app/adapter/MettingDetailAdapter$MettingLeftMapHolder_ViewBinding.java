/*
 * Binds the map-message row's views, including the Baidu MapView, into a MettingLeftMapHolder, and
 * releases them on unbind.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MettingDetailAdapter$MettingLeftMapHolder_ViewBinding implements Unbinder {
  private MettingDetailAdapter.MettingLeftMapHolder target;

  public MettingDetailAdapter$MettingLeftMapHolder_ViewBinding(
      MettingDetailAdapter.MettingLeftMapHolder target, View source) {
    // The holder is kept so that unbind can null the same fields it set.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsgleft = Utils.findRequiredViewAsType(source, R.id.tv_msgleft, "field 'tvMsgleft'", TextView.class);
    // The view must be a MapView or a subclass of it; the adapter takes its BaiduMap on every bind
    // of this row.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MettingDetailAdapter.MettingLeftMapHolder target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMsgleft = null;
    target.mvMap = null;
    target.ivHead = null;
    target.tvName = null;
  }
}
