/*
 * Copies the four views of a right-side picture row into MessageDetailAdapter.PicRightHolder and
 * nulls them on unbind. ButterKnife.bind, run in the holder's constructor, finds this class by
 * name.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailAdapter$PicRightHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.PicRightHolder target;

  public MessageDetailAdapter$PicRightHolder_ViewBinding(MessageDetailAdapter.PicRightHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Each lookup throws when its id is absent from source or the view cannot be cast, and the
    // message names the field.
    target.ivPicRight = Utils.findRequiredViewAsType(source, R.id.iv_pic_right, "field 'ivPicRight'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.PicRightHolder target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivPicRight = null;
    target.ivHead = null;
    target.tvName = null;
  }
}
