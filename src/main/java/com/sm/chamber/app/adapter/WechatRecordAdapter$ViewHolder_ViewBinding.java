/*
 * Copies the conversation name and count views of a search row into the holder's fields and nulls
 * them on unbind, which may run only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class WechatRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WechatRecordAdapter.ViewHolder target;

  public WechatRecordAdapter$ViewHolder_ViewBinding(WechatRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException at construction.
    target.tv_conversation_name = Utils.findRequiredViewAsType(source, R.id.tv_conversation_name, "field 'tv_conversation_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    WechatRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_conversation_name = null;
    target.tv_count = null;
  }
}
