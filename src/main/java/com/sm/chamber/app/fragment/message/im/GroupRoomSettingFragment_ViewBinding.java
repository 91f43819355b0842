/*
 * ButterKnife view binding for GroupRoomSettingFragment. The constructor looks up the required
 * title and list views and stores them in the fragment's fields. It also routes taps on ll_back
 * through a debouncing listener to target.onClick. unbind clears those fields and the click
 * listener.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class GroupRoomSettingFragment_ViewBinding implements Unbinder {
  private GroupRoomSettingFragment target;

  private View llBackView;

  public GroupRoomSettingFragment_ViewBinding(final GroupRoomSettingFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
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
    GroupRoomSettingFragment target = this.target;
    // target is set to null once unbinding finishes, so a second unbind call throws instead of
    // clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
