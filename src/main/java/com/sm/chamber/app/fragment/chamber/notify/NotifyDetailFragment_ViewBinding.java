/*
 * Connects NotifyDetailFragment to its layout: it finds its four text views by id in source,
 * stores them in the fragment's fields, and sends back-row clicks to onClick through a debouncing
 * listener. unbind clears those fields and removes the listener, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.sm.chamber.app.fragment.chamber.notify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class NotifyDetailFragment_ViewBinding implements Unbinder {
  private NotifyDetailFragment target;

  /**
   * Back row, kept so that unbind can remove its listener.
   */
  private View view2131296881;

  public NotifyDetailFragment_ViewBinding(final NotifyDetailFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_create_user = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tv_create_user'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_notify_content = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'tv_notify_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyDetailFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_create_user = null;
    target.tv_create_time = null;
    target.tv_notify_content = null;

    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
