/*
 * Fills the six view fields of a FileRightHolder from its row and clears them again. The
 * constructor looks each view up by id under source and checks its class. unbind nulls the fields,
 * and it can succeed only once for each binding object.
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
import com.sm.chamber.app.adapter.SelectMessageAdapter.FileRightHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$FileRightHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that call copies it to a local and clears
   * it before touching any view field.
   */
  private FileRightHolder target;

  @UiThread
  public SelectMessageAdapter$FileRightHolder_ViewBinding(FileRightHolder target, View source) {
    this.target = target;

    // Every lookup is required: a layout without one of these ids fails here, before any listener
    // in the holder constructor is attached.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.ivHead = null;
    target.cb_state = null;
  }
}
