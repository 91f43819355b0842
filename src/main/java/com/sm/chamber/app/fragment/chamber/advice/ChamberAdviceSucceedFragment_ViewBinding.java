/*
 * Binds ChamberAdviceSucceedFragment to its layout. Four views become fields of the fragment, and
 * the home button, the re-commit button and the back row each forward clicks to the fragment's
 * onClick. The three clickable views are also kept here, so unbind can remove their listeners and
 * clear the fragment's fields.
 */
package com.sm.chamber.app.fragment.chamber.advice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberAdviceSucceedFragment_ViewBinding implements Unbinder {
  private ChamberAdviceSucceedFragment target;

  private View goMainView;
  
  private View reCommitView;

  private View backView;

  public ChamberAdviceSucceedFragment_ViewBinding(ChamberAdviceSucceedFragment target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);

    View view;
    // Each clickable view is looked up once as required and then cast, so one lookup serves both
    // the field and the listener. A missing id fails with the given description.
    view = Utils.findRequiredView(source, R.id.tv_go_main, "field 'tv_go_main' and method 'onClick'");
    target.tv_go_main = Utils.castView(view, R.id.tv_go_main, "field 'tv_go_main'", TextView.class);
    this.goMainView = view;
    // ButterKnife's debouncing listener drops a quick repeat click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_commit, "field 'tv_re_commit' and method 'onClick'");
    target.tv_re_commit = Utils.castView(view, R.id.tv_re_commit, "field 'tv_re_commit'", TextView.class);
    this.reCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The back row gets only a listener and has no field in the fragment.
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
    ChamberAdviceSucceedFragment target = this.target;
    // Target is cleared on the first call before the rest of the teardown, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_go_main = null;
    target.tv_re_commit = null;

    // Removing the listeners drops their references to the fragment along with the stored views.
    this.goMainView.setOnClickListener(null);
    this.goMainView = null;
    this.reCommitView.setOnClickListener(null);
    this.reCommitView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
