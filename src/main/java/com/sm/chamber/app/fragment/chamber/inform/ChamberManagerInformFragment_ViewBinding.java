/*
 * Binds ChamberManagerInformFragment to its layout with ButterKnife. The constructor looks up the
 * title, list, refresh layout and empty view by id, puts them into the fragment's fields, and
 * forwards back-view clicks to onClick. unbind clears those fields and removes the click listener,
 * so the fragment holds no views once its layout is gone.
 */
package com.sm.chamber.app.fragment.chamber.inform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class ChamberManagerInformFragment_ViewBinding implements Unbinder {
  private ChamberManagerInformFragment target;

  /**
   * Held so unbind can remove the listener it set on the back view.
   */
  private View view7f090271;

  public ChamberManagerInformFragment_ViewBinding(final ChamberManagerInformFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if its id is not in the layout, rather than leaving the field
    // null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    // Debouncing drops a click that arrives too soon after the last one, so one tap leads to one
    // onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberManagerInformFragment target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.ll_not_record = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
