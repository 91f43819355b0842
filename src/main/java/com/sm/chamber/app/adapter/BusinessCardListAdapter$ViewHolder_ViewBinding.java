/*
 * Fills the seventeen view fields of a BusinessCardListAdapter.ViewHolder from a row's inflated
 * view and clears them again. The constructor looks up each id in source and casts it to the
 * declared type: text views, a RoundedImageView and a CircleImageView. This sets the holder's
 * fields before the holder's constructor adds its click listeners. unbind nulls the same fields.
 * No listeners are registered here; the holder sets its own.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private BusinessCardListAdapter.ViewHolder target;

  public BusinessCardListAdapter$ViewHolder_ViewBinding(BusinessCardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the quoted text names the field in that error. A layout edit that drops or retypes any of
    // these views therefore fails when the row is created rather than at first use.
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_job = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tv_user_job'", TextView.class);
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_re_edit = Utils.findRequiredViewAsType(source, R.id.tv_re_edit, "field 'tv_re_edit'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_renew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    target.tv_re_look = Utils.findRequiredViewAsType(source, R.id.tv_re_look, "field 'tv_re_look'", TextView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_card_phone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'tv_card_phone'", TextView.class);
    target.tv_card_address = Utils.findRequiredViewAsType(source, R.id.tv_card_address, "field 'tv_card_address'", TextView.class);
    target.tv_xcard = Utils.findRequiredViewAsType(source, R.id.tv_xcard, "field 'tv_xcard'", TextView.class);
    target.tv_qrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tv_qrcode'", TextView.class);
    target.tv_card_status = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tv_card_status'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessCardListAdapter.ViewHolder target = this.target;
    // A second call throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; listeners the holder set on these views stay attached.
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_user_name = null;
    target.tv_user_job = null;
    target.riv_image = null;
    target.tv_re_edit = null;
    target.tv_delete = null;
    target.tv_renew = null;
    target.tv_re_look = null;
    target.tv_card_name = null;
    target.tv_card_type = null;
    target.civ_header = null;
    target.tv_card_phone = null;
    target.tv_card_address = null;
    target.tv_xcard = null;
    target.tv_qrcode = null;
    target.tv_card_status = null;
  }
}
