/*
 * Binds a ChatRoomListFragment's view fields and click handlers to views found under a given root
 * view, and undoes that binding on unbind. The constructor looks up five views by id and assigns
 * them to the fragment's fields. It then attaches click listeners to two more views, and each
 * listener forwards to the fragment's onClick. Those two views are kept in fields so that unbind
 * can detach their listeners. unbind may succeed only once per instance.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChatRoomListFragment_ViewBinding implements Unbinder {
  private ChatRoomListFragment target;

  /**
   * Holds the ll_contact view so unbind can remove its listener.
   */
  private View view2131296912;

  /**
   * Holds the ll_chamber_info view for the same reason.
   */
  private View view2131296898;

  public ChatRoomListFragment_ViewBinding(final ChatRoomListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the view is absent or not of the expected
    // type.
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
    target.ll_wechat_group = Utils.findRequiredViewAsType(source, R.id.ll_wechat_group, "field 'll_wechat_group'", LinearLayout.class);
    target.tv_chamber_inf = Utils.findRequiredViewAsType(source, R.id.tv_chamber_inf, "field 'tv_chamber_inf'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onClick'");
    view2131296912 = view;
    // The debouncing listener ignores clicks that follow another too quickly, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chamber_info, "method 'onClick'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any second unbind call throw.
    this.target = null;

    target.rv_RecyclerView = null;
    target.srl_layout = null;
    target.ll_wechat_group = null;
    target.tv_chamber_inf = null;
    target.tv_contact = null;

    // The listeners capture the fragment, so detaching them lets it be released independently of
    // these views.
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
