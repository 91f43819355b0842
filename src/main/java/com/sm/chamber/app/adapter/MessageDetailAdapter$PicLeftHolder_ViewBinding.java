/*
 * Copies the four views of a left-side picture row into MessageDetailAdapter.PicLeftHolder and
 * nulls them on unbind. ButterKnife.bind locates this class from the holder's binary name with
 * "_ViewBinding" appended.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailAdapter$PicLeftHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.PicLeftHolder target;

  public MessageDetailAdapter$PicLeftHolder_ViewBinding(MessageDetailAdapter.PicLeftHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The picture view is a plain ImageView, while the avatar is a CircleImageView. Each lookup
    // throws if its id is missing or the cast fails.
    target.ivPicLeft = Utils.findRequiredViewAsType(source, R.id.iv_pic_left, "field 'ivPicLeft'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.PicLeftHolder target = this.target;
    // Only the first unbind succeeds, since it nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivPicLeft = null;
    target.tvName = null;
    target.ivHead = null;
  }
}
