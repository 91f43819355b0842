/*
 * Connects ChamberAdviceFragment to its layout. The constructor finds each view by id, stores the
 * ones the fragment uses as its fields, and routes clicks on the advice row, the submit button and
 * the back row to the fragment's single onClick, which switches on the view id. The three
 * clickable views are kept here so unbind can detach their listeners.
 */
package com.sm.chamber.app.fragment.chamber.advice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberAdviceFragment_ViewBinding implements Unbinder {
  private ChamberAdviceFragment target;

  private View llAdviceView;
  
  private View tvCreateAdviceView;

  private View backView;

  public ChamberAdviceFragment_ViewBinding(ChamberAdviceFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

    View view;
    // A missing id makes the lookup fail with the given description. The view is found once and
    // then cast, so one object serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'll_advice' and method 'onClick'");
    target.ll_advice = Utils.castView(view, R.id.ll_advice, "field 'll_advice'", LinearLayout.class);
    this.llAdviceView = view;
    // ButterKnife's debouncing listener ignores a quick repeat click before forwarding the click
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_advice, "field 'tv_create_advice' and method 'onClick'");
    target.tv_create_advice = Utils.castView(view, R.id.tv_create_advice, "field 'tv_create_advice'", TextView.class);
    this.tvCreateAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.rg_secrecy = Utils.findRequiredViewAsType(source, R.id.rg_secrecy, "field 'rg_secrecy'", RadioGroup.class);
    target.rb_no_secrecy = Utils.findRequiredViewAsType(source, R.id.rb_no_secrecy, "field 'rb_no_secrecy'", RadioButton.class);

    // The back row has no field in the fragment and is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberAdviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail with the exception above.
    this.target = null;

    target.tv_title = null;
    target.ll_advice = null;
    target.tv_create_advice = null;
    target.rg_secrecy = null;
    target.rb_no_secrecy = null;

    this.llAdviceView.setOnClickListener(null);
    this.llAdviceView = null;
    this.tvCreateAdviceView.setOnClickListener(null);
    this.tvCreateAdviceView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
