/*
 * Connects ChamberNotifyFragment to its layout: it finds the four views the fragment uses by id in
 * source, stores them in its fields, and sends clicks on the back row to onClick through a
 * debouncing listener. The target and the back view are kept so that unbind can clear those fields
 * and remove the listener. unbind works once; a second call throws IllegalStateException.
 */
package com.sm.chamber.app.fragment.chamber.notify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class ChamberNotifyFragment_ViewBinding implements Unbinder {
  private ChamberNotifyFragment target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View view2131296881;

  public ChamberNotifyFragment_ViewBinding(final ChamberNotifyFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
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
    ChamberNotifyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.ll_not_record = null;

    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
