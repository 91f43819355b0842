/*
 * Finds MemberFragment's views in the inflated layout and assigns its fields. It wires the back
 * and confirm views to the fragment's OnClick through debouncing listeners, and unbind clears both
 * the fields and the listeners.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.wsq.library.view.index.WaveSideBar;
import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Kept so that unbind can remove the confirm view's click listener.
   */
  private View view7f0904e7;

  /**
   * Kept so that unbind can remove the back view's click listener.
   */
  private View view7f090271;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", SwipeMenuRecyclerView.class);
    target.ws_sideBar = Utils.findRequiredViewAsType(source, R.id.ws_sideBar, "field 'ws_sideBar'", WaveSideBar.class);
    // The confirm view is both a field and a click target, so it is found once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'OnClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    target.tv_member_num = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tv_member_num'", TextView.class);
    target.et_search_contact = Utils.findRequiredViewAsType(source, R.id.et_search_contact, "field 'et_search_contact'", EditText.class);
    // The back view only gets a listener, and no field of the fragment holds it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.ws_sideBar = null;
    target.tv_affirm = null;
    target.ll_not_record = null;
    target.tv_member_num = null;
    target.et_search_contact = null;

    // The listeners are removed so the views no longer hold the fragment through them.
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
