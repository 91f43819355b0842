/*
 * Binds a PicRightHolder, used for own picture rows, to five views found by id under source. The
 * constructor checks each view's class. unbind clears the same fields and may succeed only once
 * for each binding object.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.SelectMessageAdapter.PicRightHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$PicRightHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind reads it into a local, checks it and then sets it to null.
   */
  private PicRightHolder target;

  @UiThread
  public SelectMessageAdapter$PicRightHolder_ViewBinding(PicRightHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The picture view is found in the shared right picture layout, so every code that uses
    // PicRightHolder relies on this id being present there.
    target.ivPicRight = Utils.findRequiredViewAsType(source, R.id.iv_pic_right, "field 'ivPicRight'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivPicRight = null;
    target.ivHead = null;
    target.tvName = null;
    target.cb_state = null;
  }
}
