/*
 * Connects CreateChamberFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also wires five clickable views to the
 * fragment's single onClick handler. Handles to those five views are kept here so that unbind can
 * later detach their listeners. The constructor runs once, after the layout exists, and unbind may
 * run only once; a second call throws.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CreateChamberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CreateChamberFragment target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in the fragment's
   * tv_get_validate.
   */
  private View tvGetValidateView;

  /**
   * The back, province, datum and submit views get listeners but no fragment field, so these
   * handles are the only references kept to them.
   */
  private View llBackView;

  private View llProvinceView;

  private View rlDatumView;

  private View tvSubmitCheckView;

  public CreateChamberFragment_ViewBinding(final CreateChamberFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has the wrong class. A layout that drops one of these ids therefore fails at bind time
    // rather than later with a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_provice = Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'tv_provice'", TextView.class);
    // One lookup serves both the field and the click binding: the view is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_get_validate, "field 'tv_get_validate' and method 'onClick'");
    target.tv_get_validate = Utils.castView(view, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
    tvGetValidateView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClick once. Each listener passes the clicked view through so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_register_user = Utils.findRequiredViewAsType(source, R.id.ll_register_user, "field 'll_register_user'", LinearLayout.class);
    target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearLayout.class);
    target.et_chamber_area = Utils.findRequiredViewAsType(source, R.id.et_chamber_area, "field 'et_chamber_area'", EditText.class);
    target.et_chamber_vest = Utils.findRequiredViewAsType(source, R.id.et_chamber_vest, "field 'et_chamber_vest'", EditText.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.et_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'et_user_mobile'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.et_user_password_affirm = Utils.findRequiredViewAsType(source, R.id.et_user_password_affirm, "field 'et_user_password_affirm'", EditText.class);
    target.ll_user_inf = Utils.findRequiredViewAsType(source, R.id.ll_user_inf, "field 'll_user_inf'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_l_title = Utils.findRequiredViewAsType(source, R.id.tv_l_title, "field 'tv_l_title'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_c_name = Utils.findRequiredViewAsType(source, R.id.ll_c_name, "field 'll_c_name'", LinearLayout.class);
    target.et_c_name = Utils.findRequiredViewAsType(source, R.id.et_c_name, "field 'et_c_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'onClick'");
    llProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_datum, "method 'onClick'");
    rlDatumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_check, "method 'onClick'");
    tvSubmitCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateChamberFragment target = this.target;
    // Guards against a second unbind, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected once they are destroyed, even
    // while the fragment itself lives on.
    target.tv_title = null;
    target.ll_layout = null;
    target.tv_provice = null;
    target.tv_get_validate = null;
    target.ll_register_user = null;
    target.ll_user_name = null;
    target.et_chamber_area = null;
    target.et_chamber_vest = null;
    target.iv_image = null;
    target.et_user_mobile = null;
    target.et_validate_code = null;
    target.et_user_name = null;
    target.et_user_password = null;
    target.et_user_password_affirm = null;
    target.ll_user_inf = null;
    target.tv_text = null;
    target.tv_l_title = null;
    target.tv_title_name = null;
    target.ll_c_name = null;
    target.et_c_name = null;

    // The listeners capture target, so removing them breaks the reference from each view back to
    // the fragment.
    tvGetValidateView.setOnClickListener(null);
    tvGetValidateView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
    rlDatumView.setOnClickListener(null);
    rlDatumView = null;
    tvSubmitCheckView.setOnClickListener(null);
    tvSubmitCheckView = null;
  }
}
