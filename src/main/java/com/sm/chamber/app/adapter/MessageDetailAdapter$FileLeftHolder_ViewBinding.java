/*
 * Copies the five views of a left-side file row into MessageDetailAdapter.FileLeftHolder and
 * clears them again. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's binary name plus "_ViewBinding" and runs the constructor below. unbind undoes the
 * binding and works only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailAdapter$FileLeftHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.FileLeftHolder target;

  public MessageDetailAdapter$FileLeftHolder_ViewBinding(MessageDetailAdapter.FileLeftHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view. A missing id or a view of another
    // type throws, with the quoted field description in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.FileLeftHolder target = this.target;
    // A second unbind throws, because the first one already nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvFileName = null;
    target.tvFileSize = null;
  }
}
