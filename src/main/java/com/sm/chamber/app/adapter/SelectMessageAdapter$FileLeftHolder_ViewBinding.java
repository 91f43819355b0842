/*
 * Connects a FileLeftHolder to the views of its row. The constructor runs when the holder calls
 * ButterKnife.bind(this, itemView). It finds six child views of source by id, checks each one's
 * class and stores it in the holder's matching field. unbind later sets those fields back to null.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.SelectMessageAdapter.FileLeftHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$FileLeftHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, so a second unbind finds null and
   * throws IllegalStateException.
   */
  private FileLeftHolder target;

  @UiThread
  public SelectMessageAdapter$FileLeftHolder_ViewBinding(FileLeftHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view has another class; the
    // quoted field text goes into that exception's message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileLeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.cb_state = null;
  }
}
