/*
 * Copies the four views of a left-side voice row into MessageDetailAdapter.VoiceLeftHolder and
 * nulls them on unbind. The animated voice icon is not bound here: the holder looks it up itself
 * on each tap.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailAdapter$VoiceLeftHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.VoiceLeftHolder target;

  public MessageDetailAdapter$VoiceLeftHolder_ViewBinding(MessageDetailAdapter.VoiceLeftHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type.
    target.tvMsgleft = Utils.findRequiredViewAsType(source, R.id.tv_msgleft, "field 'tvMsgleft'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.VoiceLeftHolder target = this.target;
    // A second unbind throws, because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgleft = null;
    target.ivHead = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
