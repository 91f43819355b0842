/*
 * Copies the five views of a right-side file row into MessageDetailAdapter.FileRightHolder and
 * clears them again. ButterKnife.bind in the holder's constructor locates this class by the
 * holder's binary name with "_ViewBinding" appended and calls the constructor below. unbind
 * reverses it a single time.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailAdapter$FileRightHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.FileRightHolder target;

  public MessageDetailAdapter$FileRightHolder_ViewBinding(MessageDetailAdapter.FileRightHolder target, View source) {
    this.target = target;

    // Every lookup finds the id under source and casts it to the field's type. If the id is absent
    // or the view has another type, it throws and names the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.FileRightHolder target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.ivHead = null;
  }
}
