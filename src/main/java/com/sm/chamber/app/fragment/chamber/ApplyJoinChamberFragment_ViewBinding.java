/*
 * Connects ApplyJoinChamberFragment to its layout: the constructor looks up nine views into the
 * fragment's fields and sends clicks on tv_submit_check, tv_get_validate and ll_back to the single
 * onClick, each through its own debouncing listener. unbind clears the nine fields and the three
 * listeners, and may run only once.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ApplyJoinChamberFragment_ViewBinding implements Unbinder {
  private ApplyJoinChamberFragment target;

  private View view7f0905fe;

  private View view7f090566;

  private View view7f090271;

  public ApplyJoinChamberFragment_ViewBinding(final ApplyJoinChamberFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.et_invite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'et_invite'", EditText.class);
    target.et_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'et_user_mobile'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    // The submit button is both a field and a click target, so the view is found once, cast for
    // the field, and kept in view7f0905fe for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_check, "field 'tv_submit_check' and method 'onClick'");
    target.tv_submit_check = Utils.castView(view, R.id.tv_submit_check, "field 'tv_submit_check'", TextView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the validation-code button, whose view is kept in view7f090566.
    view = Utils.findRequiredView(source, R.id.tv_get_validate, "field 'tv_get_validate' and method 'onClick'");
    target.tv_get_validate = Utils.castView(view, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg_jion_type = Utils.findRequiredViewAsType(source, R.id.rg_jion_type, "field 'rg_jion_type'", RadioGroup.class);
    target.rn_jion_old = Utils.findRequiredViewAsType(source, R.id.rn_jion_old, "field 'rn_jion_old'", RadioButton.class);
    // ll_back is only a click target with no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyJoinChamberFragment target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_layout = null;
    target.et_invite = null;
    target.et_user_mobile = null;
    target.et_validate_code = null;
    target.tv_submit_check = null;
    target.tv_get_validate = null;
    target.rg_jion_type = null;
    target.rn_jion_old = null;

    // Each stored view drops its listener so taps no longer reach the fragment after unbinding.
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
