/*
 * Binds a picture-message row's time, name, avatar and image views into a PicLeftHolder and clears
 * them on unbind.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MettingDetailAdapter$PicLeftHolder_ViewBinding implements Unbinder {
  private MettingDetailAdapter.PicLeftHolder target;

  public MettingDetailAdapter$PicLeftHolder_ViewBinding(MettingDetailAdapter.PicLeftHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ivPicLeft is where the adapter has Glide load the message content, so the id must name an
    // ImageView.
    target.ivPicLeft = Utils.findRequiredViewAsType(source, R.id.iv_pic_left, "field 'ivPicLeft'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MettingDetailAdapter.PicLeftHolder target = this.target;
    // Rejects a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivPicLeft = null;
    target.tvName = null;
    target.ivHead = null;
  }
}
