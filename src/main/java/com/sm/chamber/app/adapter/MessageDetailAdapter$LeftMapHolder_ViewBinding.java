/*
 * Copies the five views of a left-side map row, including its Baidu MapView, into
 * MessageDetailAdapter.LeftMapHolder. ButterKnife.bind in the holder's constructor finds this
 * class by name and runs the constructor below. unbind clears the references once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailAdapter$LeftMapHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.LeftMapHolder target;

  public MessageDetailAdapter$LeftMapHolder_ViewBinding(MessageDetailAdapter.LeftMapHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsgleft = Utils.findRequiredViewAsType(source, R.id.tv_msgleft, "field 'tvMsgleft'", TextView.class);
    // Like the other lookups, this throws if mv_map is absent or is not a MapView.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.LeftMapHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind only drops references here and calls no MapView lifecycle method. A repeated call
    // throws because target is already null.
    this.target = null;

    target.tvTime = null;
    target.tvMsgleft = null;
    target.mvMap = null;
    target.ivHead = null;
    target.tvName = null;
  }
}
