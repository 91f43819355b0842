/*
 * Fills the five fields of a PicLeftHolder, which shows an incoming picture row, from the views
 * under source. unbind nulls them afterwards. The constructor checks each view's class as it finds
 * it. unbind throws IllegalStateException if the bindings were already cleared.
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
import com.sm.chamber.app.adapter.SelectMessageAdapter.PicLeftHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMessageAdapter$PicLeftHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind; it is null afterwards.
   */
  private PicLeftHolder target;

  @UiThread
  public SelectMessageAdapter$PicLeftHolder_ViewBinding(PicLeftHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Glide loads the picture into this ImageView during onBindViewHolder, so the id must name an
    // ImageView in the incoming picture layout.
    target.ivPicLeft = Utils.findRequiredViewAsType(source, R.id.iv_pic_left, "field 'ivPicLeft'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicLeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivPicLeft = null;
    target.tvName = null;
    target.ivHead = null;
    target.cb_state = null;
  }
}
