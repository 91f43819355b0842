/*
 * Copies each view of a route row's layout into the matching LineHolder field at construction, and
 * clears those fields again on unbind. Construction fails if any listed id is missing from the
 * source view, so the row layout must contain all six.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class SquareAllAdapter$LineHolder_ViewBinding implements Unbinder {
  private SquareAllAdapter.LineHolder target;

  public SquareAllAdapter$LineHolder_ViewBinding(SquareAllAdapter.LineHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // found has another type.
    target.tv_line_type = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tv_line_type'", TextView.class);
    target.tv_line_name = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tv_line_name'", TextView.class);
    target.tv_line_time = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'tv_line_time'", TextView.class);
    target.tv_line_service = Utils.findRequiredViewAsType(source, R.id.tv_line_service, "field 'tv_line_service'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SquareAllAdapter.LineHolder target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_line_type = null;
    target.tv_line_name = null;
    target.tv_line_time = null;
    target.tv_line_service = null;
    target.tv_content = null;
    target.container = null;
  }
}
