/*
 * Wires CreateGroupFragment's six bound views and its four click targets through Butterknife. Each
 * clickable view is kept in a field so that unbind can detach its listener. tv_create_wechat is
 * both a bound field and a click target, so it is found once and then cast. unbind nulls every
 * field it set, clears the listeners, and throws if the binding was already cleared.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CreateGroupFragment_ViewBinding implements Unbinder {
  private CreateGroupFragment target;

  /**
   * References to the clicked views, held apart from the target's fields so the listeners can
   * still be removed after those fields are nulled.
   */
  private View createWechatView;
  private View llBackView;
  private View llSelectUserView;
  private View llTimeView;

  public CreateGroupFragment_ViewBinding(final CreateGroupFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_group_chat_name = Utils.findRequiredViewAsType(source, R.id.et_group_chat_name, "field 'et_group_chat_name'", EditText.class);
    target.tv_select_user = Utils.findRequiredViewAsType(source, R.id.tv_select_user, "field 'tv_select_user'", TextView.class);
    target.ll_group_valid = Utils.findRequiredViewAsType(source, R.id.ll_group_valid, "field 'll_group_valid'", LinearLayout.class);
    View view;
    // The view is found once, with a description naming both of its uses, so a missing id reports
    // the field and the method together.
    view = Utils.findRequiredView(source, R.id.tv_create_wechat, "field 'tv_create_wechat' and method 'onClick'");
    // castView checks that the view is a TextView and fails with the given description if it is
    // not.
    target.tv_create_wechat = Utils.castView(view, R.id.tv_create_wechat, "field 'tv_create_wechat'", TextView.class);
    createWechatView = view;
    // The debouncing listener ignores a click that arrives right after another, so one quick
    // double tap does not start two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ll_back, ll_select_user and ll_time have no field in the fragment, so references to them are
    // kept only here.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_user, "method 'onClick'");
    llSelectUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind fails at the check above.
    this.target = null;

    target.tv_title = null;
    target.et_group_chat_name = null;
    target.tv_select_user = null;
    target.ll_group_valid = null;
    target.tv_create_wechat = null;
    target.tv_time = null;

    createWechatView.setOnClickListener(null);
    createWechatView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSelectUserView.setOnClickListener(null);
    llSelectUserView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
