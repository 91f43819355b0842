/*
 * Fills the five fields of the adapter's ViewHolder: a rounded header image, name, collect time,
 * content and number, all found by id under source. unbind nulls them. This holder has no
 * checkbox, unlike the message holders, and its header is a RoundedImageView rather than a
 * CircleImageView.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.SelectMessageAdapter.ViewHolder;

public class SelectMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind, which sets it to null.
   */
  private ViewHolder target;

  @UiThread
  public SelectMessageAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // The header id must name a RoundedImageView; a view of another class makes the lookup throw
    // with the quoted field name.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tvCollectTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvCollectTime = null;
    target.tvContent = null;
    target.tvNum = null;
  }
}
