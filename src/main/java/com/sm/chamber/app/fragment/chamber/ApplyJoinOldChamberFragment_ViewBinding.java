/*
 * Binds the fields of ApplyJoinOldChamberFragment to views in a layout and sends clicks on three
 * of those views to its onClick. The constructor finds each view by id and casts it to the field's
 * type. It keeps the three clickable views in private fields, each with a debouncing listener that
 * forwards to target.onClick. unbind may run once: it nulls the fragment's fields and removes
 * those listeners, so neither side keeps the other alive.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ApplyJoinOldChamberFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second call sees this and throws.
   */
  private ApplyJoinOldChamberFragment target;

  private View view2131297790;

  private View view2131297757;

  private View view2131296881;

  /**
   * Every id must exist in source; a missing one throws with the field's description, and the
   * fields after it stay unbound.
   */
  public ApplyJoinOldChamberFragment_ViewBinding(final ApplyJoinOldChamberFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_job_name = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'et_job_name'", EditText.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.et_user_password_affirm = Utils.findRequiredViewAsType(source, R.id.et_user_password_affirm, "field 'et_user_password_affirm'", EditText.class);
    target.ll_register_user = Utils.findRequiredViewAsType(source, R.id.ll_register_user, "field 'll_register_user'", LinearLayout.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    target.cb_one_state = Utils.findRequiredViewAsType(source, R.id.cb_one_state, "field 'cb_one_state'", CheckBox.class);
    // Found once and used as both field and click source; the fragment keeps it disabled until
    // both checkboxes are ticked.
    view = Utils.findRequiredView(source, R.id.tv_submit_check, "field 'tv_submit_check' and method 'onClick'");
    target.tv_submit_check = Utils.castView(view, R.id.tv_submit_check, "field 'tv_submit_check'", TextView.class);
    view2131297790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    // Bound so that the fragment can hide it together with ll_password for an existing user.
    target.ll_rpassword = Utils.findRequiredViewAsType(source, R.id.ll_rpassword, "field 'll_rpassword'", LinearLayout.class);
    // ll_back and tv_register have no fragment field; only the view stored here is kept, so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyJoinOldChamberFragment target = this.target;
    // Guards against a second unbind, since by then the views have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_layout = null;
    target.et_user_name = null;
    target.et_company_name = null;
    target.et_job_name = null;
    target.et_user_password = null;
    target.et_user_password_affirm = null;
    target.ll_register_user = null;
    target.cb_state = null;
    target.cb_one_state = null;
    target.tv_submit_check = null;
    target.ll_password = null;
    target.ll_rpassword = null;

    // Listeners are removed because each one captures target, and leaving them would keep the
    // fragment reachable from its views.
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
