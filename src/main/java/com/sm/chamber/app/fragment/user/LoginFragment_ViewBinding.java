/*
 * Connects a LoginFragment to its layout. Required lookups fill eight view fields, and nine views
 * get a debouncing click listener that forwards to the fragment's one onClick. Three views (the
 * eye icon, the get-code text and the mode link) are both a field and a click target, so each is
 * looked up once and then cast. unbind clears the target, the eight fields and the nine listeners,
 * and it can run only once. The checkbox and content text that the fragment finds itself are left
 * alone.
 */
package com.sm.chamber.app.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second call throws IllegalStateException.
   */
  private LoginFragment target;

  /**
   * One reference is kept per click target so unbind can remove each listener. Six of the nine
   * have no fragment field.
   */
  private View ivEyeStateView;

  private View tvGetValidateView;

  private View rememberPasswordView;

  private View tvLoginView;

  private View tvForgetPasswordView;

  private View tvCreateChamberView;

  private View tvApplyJoinView;

  private View tvGoSquareView;

  private View tvContentView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // binding. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_eye_state, "field 'iv_eye_state' and method 'onClick'");
    target.iv_eye_state = Utils.castView(view, R.id.iv_eye_state, "field 'iv_eye_state'", ImageView.class);
    ivEyeStateView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain field bindings. A missing id or a wrong type throws, with the quoted member
    // name in the message.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_validate, "field 'tv_get_validate' and method 'onClick'");
    target.tv_get_validate = Utils.castView(view, R.id.tv_get_validate, "field 'tv_get_validate'", TextView.class);
    tvGetValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both mode rows must exist, because the fragment toggles their visibility against each other.
    target.ll_login_code = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'll_login_code'", LinearLayout.class);
    target.ll_login_psd = Utils.findRequiredViewAsType(source, R.id.ll_login_psd, "field 'll_login_psd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.remember_password, "field 'remember_password' and method 'onClick'");
    target.remember_password = Utils.castView(view, R.id.remember_password, "field 'remember_password'", TextView.class);
    rememberPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only targets are found but not cast, since only setOnClickListener is needed on them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_chamber, "method 'onClick'");
    tvCreateChamberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_join, "method 'onClick'");
    tvApplyJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_Square, "method 'onClick'");
    tvGoSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_content gets its click binding here, although the fragment's own tv_content field is
    // filled separately in initView.
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClick'");
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // This check runs before anything is cleared, so a repeated unbind leaves the state unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight bound fields are nulled. cb_login and tv_content keep whatever the fragment
    // assigned.
    target.iv_eye_state = null;
    target.et_username = null;
    target.et_password = null;
    target.et_code = null;
    target.tv_get_validate = null;
    target.ll_login_code = null;
    target.ll_login_psd = null;
    target.remember_password = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // fragment.
    ivEyeStateView.setOnClickListener(null);
    ivEyeStateView = null;
    tvGetValidateView.setOnClickListener(null);
    tvGetValidateView = null;
    rememberPasswordView.setOnClickListener(null);
    rememberPasswordView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvCreateChamberView.setOnClickListener(null);
    tvCreateChamberView = null;
    tvApplyJoinView.setOnClickListener(null);
    tvApplyJoinView = null;
    tvGoSquareView.setOnClickListener(null);
    tvGoSquareView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
