/*
 * Connects EditUserIntroFragment to its inflated layout. The constructor looks up the title and
 * the three edit boxes by id and assigns them into the fragment's package-visible fields. It then
 * attaches debouncing click listeners to the back, save and cancel views, and each listener
 * forwards to the fragment's onClick. The three clickable views are kept so that unbind can detach
 * their listeners. unbind clears those references and nulls the fragment's view fields.
 */
package com.sm.chamber.app.fragment.message.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class EditUserIntroFragment_ViewBinding implements Unbinder {
  private EditUserIntroFragment target;

  private View view7f0c00a7;

  private View view7f0c00f5;

  private View view7f0c0113;

  public EditUserIntroFragment_ViewBinding(final EditUserIntroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_job = Utils.findRequiredViewAsType(source, R.id.et_company_job, "field 'et_company_job'", EditText.class);
    target.et_user_synopsis = Utils.findRequiredViewAsType(source, R.id.et_user_synopsis, "field 'et_user_synopsis'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0c00a7 = view;
    // DebouncingOnClickListener ignores further clicks until the main looper has run after the
    // previous click, which filters near-simultaneous double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f0c00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view7f0c0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserIntroFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_company_name = null;
    target.et_company_job = null;
    target.et_user_synopsis = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the fragment.
    view7f0c00a7.setOnClickListener(null);
    view7f0c00a7 = null;
    view7f0c00f5.setOnClickListener(null);
    view7f0c00f5 = null;
    view7f0c0113.setOnClickListener(null);
    view7f0c0113 = null;
  }
}
