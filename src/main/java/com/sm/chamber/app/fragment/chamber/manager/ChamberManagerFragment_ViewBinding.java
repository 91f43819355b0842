/*
 * Looks up ChamberManagerFragment's title, grid and ll_not_auth views by id from the inflated
 * layout and wires the back button to the fragment's onClick through a debounced listener. unbind
 * clears those fields and the listener, and fails if it is called a second time.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberManagerFragment_ViewBinding implements Unbinder {
  private ChamberManagerFragment target;

  private View llBackView;

  public ChamberManagerFragment_ViewBinding(final ChamberManagerFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_not_auth = Utils.findRequiredViewAsType(source, R.id.ll_not_auth, "field 'll_not_auth'", LinearLayout.class);
    View view;
    // ll_back has no field in the fragment; the reference is kept only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChamberManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.ll_not_auth = null;

    // Detaching the listener releases the anonymous listener that captures the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
