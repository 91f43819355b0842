/*
 * Fills a LeftHolder's four view fields from a text-message row when ButterKnife.bind is called
 * for it, and nulls them on unbind.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MettingDetailAdapter$LeftHolder_ViewBinding implements Unbinder {
  private MettingDetailAdapter.LeftHolder target;

  /**
   * Runs once per holder, from the holder's constructor through ButterKnife.bind; source is the
   * row's root view.
   */
  public MettingDetailAdapter$LeftHolder_ViewBinding(MettingDetailAdapter.LeftHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws, so the text-row layout must contain all four
    // ids.
    target.tvMsgleft = Utils.findRequiredViewAsType(source, R.id.tv_msgleft, "field 'tvMsgleft'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MettingDetailAdapter.LeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.tvMsgleft = null;
    target.ivHead = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
