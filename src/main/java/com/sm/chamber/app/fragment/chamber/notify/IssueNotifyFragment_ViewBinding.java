/*
 * Connects IssueNotifyFragment to its layout: it finds the title text and the two input fields by
 * id and stores them in the fragment's fields. Clicks on the back row and the issue button both go
 * to the same onClick, each through its own debouncing listener. Both clicked views are kept so
 * that unbind can remove their listeners and clear the fields, and it throws IllegalStateException
 * if it is called a second time.
 */
package com.sm.chamber.app.fragment.chamber.notify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class IssueNotifyFragment_ViewBinding implements Unbinder {
  private IssueNotifyFragment target;

  /**
   * Back row, kept so that its listener can be removed in unbind.
   */
  private View view2131296881;

  /**
   * Issue button, kept for the same reason.
   */
  private View view2131297670;

  public IssueNotifyFragment_ViewBinding(final IssueNotifyFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Fails with an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue, "method 'onClick'");
    view2131297670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueNotifyFragment target = this.target;
    // The target is set to null first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_introduce = null;
    target.et_title = null;

    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
  }
}
