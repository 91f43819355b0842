/*
 * Wires a form layout into the fields of ApplyJoinNewChamberFragment and sends clicks on its views
 * to the fragment's onClick, then undoes both. The constructor looks up each view by id in the
 * source view, casts it to the field's type and assigns it. Views that take clicks are also kept
 * in a private field of this class and given a debouncing listener that forwards to
 * target.onClick. unbind may run once after construction: it clears the fragment's view fields and
 * detaches each stored listener, so the fragment no longer holds the layout.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ApplyJoinNewChamberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ApplyJoinNewChamberFragment target;

  /**
   * Holds the submit view so unbind can remove its listener; each view field below plays the same
   * role for one clickable view.
   */
  private View view2131297790;

  private View view2131297021;

  private View view2131296985;

  private View view2131296917;

  private View view2131296953;

  private View view2131296879;

  private View view2131296883;

  private View view2131296881;

  private View view2131297757;

  /**
   * Lookups run in order, and any id missing from source makes the Utils lookup throw with the
   * given description text, so binding never finishes silently with a field left unset.
   */
  public ApplyJoinNewChamberFragment_ViewBinding(final ApplyJoinNewChamberFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns it untyped, and castView then
    // checks its type before it is assigned to the field.
    View view;
    // For views that take no clicks, findRequiredViewAsType does the lookup and the type check in
    // one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_password = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'et_user_password'", EditText.class);
    target.et_user_password_affirm = Utils.findRequiredViewAsType(source, R.id.et_user_password_affirm, "field 'et_user_password_affirm'", EditText.class);
    target.ll_register_user = Utils.findRequiredViewAsType(source, R.id.ll_register_user, "field 'll_register_user'", LinearLayout.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    target.cb_one_state = Utils.findRequiredViewAsType(source, R.id.cb_one_state, "field 'cb_one_state'", CheckBox.class);
    // tv_submit_check is both a field and a click source, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit_check, "field 'tv_submit_check' and method 'onClick'");
    target.tv_submit_check = Utils.castView(view, R.id.tv_submit_check, "field 'tv_submit_check'", TextView.class);
    view2131297790 = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, and passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    // The selector rows (sex, politics, culture, job type, application, business) all follow this
    // pattern: the row takes clicks, and the TextView bound right after it is a separate field.
    view = Utils.findRequiredView(source, R.id.ll_user_sex, "field 'll_user_sex' and method 'onClick'");
    target.ll_user_sex = Utils.castView(view, R.id.ll_user_sex, "field 'll_user_sex'", LinearLayout.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_politics, "field 'll_politics' and method 'onClick'");
    target.ll_politics = Utils.castView(view, R.id.ll_politics, "field 'll_politics'", LinearLayout.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_politics = Utils.findRequiredViewAsType(source, R.id.tv_politics, "field 'tv_politics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_culture, "field 'll_culture' and method 'onClick'");
    target.ll_culture = Utils.castView(view, R.id.ll_culture, "field 'll_culture'", LinearLayout.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_culture = Utils.findRequiredViewAsType(source, R.id.tv_culture, "field 'tv_culture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_type, "field 'll_job_type' and method 'onClick'");
    target.ll_job_type = Utils.castView(view, R.id.ll_job_type, "field 'll_job_type'", LinearLayout.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_job_type = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_application, "field 'll_application' and method 'onClick'");
    target.ll_application = Utils.castView(view, R.id.ll_application, "field 'll_application'", LinearLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_application = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'tv_application'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'll_business' and method 'onClick'");
    target.ll_business = Utils.castView(view, R.id.ll_business, "field 'll_business'", LinearLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_job_address = Utils.findRequiredViewAsType(source, R.id.et_job_address, "field 'et_job_address'", EditText.class);
    target.et_job_name = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'et_job_name'", EditText.class);
    target.et_legal = Utils.findRequiredViewAsType(source, R.id.et_legal, "field 'et_legal'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_people_num = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'et_people_num'", EditText.class);
    target.et_year_people = Utils.findRequiredViewAsType(source, R.id.et_year_people, "field 'et_year_people'", EditText.class);
    target.et_business = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'et_business'", EditText.class);
    // Typed as SwipeMenuRecyclerView, so the layout must hold that class here or the cast check
    // throws.
    target.rv_RecyclerView_goods = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_goods, "field 'rv_RecyclerView_goods'", SwipeMenuRecyclerView.class);
    // ll_back takes clicks only: it gets no fragment field, just a view stored here so that unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_register is handled the same way as ll_back: it has no field, and its click reaches the
    // same onClick.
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
    ApplyJoinNewChamberFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as used even if a later step throws.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be freed while the fragment object
    // itself lives on.
    target.tv_title = null;
    target.ll_layout = null;
    target.et_user_name = null;
    target.et_user_password = null;
    target.et_user_password_affirm = null;
    target.ll_register_user = null;
    target.cb_state = null;
    target.cb_one_state = null;
    target.tv_submit_check = null;
    target.ll_password = null;
    target.ll_user_sex = null;
    target.tv_user_sex = null;
    target.ll_politics = null;
    target.tv_politics = null;
    target.ll_culture = null;
    target.tv_culture = null;
    target.ll_job_type = null;
    target.tv_job_type = null;
    target.ll_application = null;
    target.tv_application = null;
    target.ll_business = null;
    target.tv_business = null;
    target.et_company_name = null;
    target.et_idcard = null;
    target.et_job_address = null;
    target.et_job_name = null;
    target.et_legal = null;
    target.et_money = null;
    target.et_people_num = null;
    target.et_year_people = null;
    target.et_business = null;
    target.rv_RecyclerView_goods = null;

    // Each stored click view has its listener removed, because the anonymous listener captures
    // target and would keep the fragment reachable through the view.
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
  }
}
