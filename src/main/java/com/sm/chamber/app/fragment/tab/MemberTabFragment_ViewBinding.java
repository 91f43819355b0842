/*
 * Connects a MemberTabFragment to the views inside a given root view and sends taps on the affirm
 * view to the fragment's OnClick method. The constructor finds each required view by id and casts
 * it to the type of its field. It also keeps the one clickable view so that unbind can later
 * detach its listener. unbind may run only once, because it clears the target it checks.
 */
package com.sm.chamber.app.fragment.tab;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.wsq.library.view.index.WaveSideBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sm.chamber.app.R;

public class MemberTabFragment_ViewBinding implements Unbinder {
  private MemberTabFragment target;

  /**
   * This is kept only so that unbind can remove the click listener the constructor set on this
   * view.
   */
  private View view2131297511;

  public MemberTabFragment_ViewBinding(final MemberTabFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", EasyRecyclerView.class);
    target.ws_sideBar = Utils.findRequiredViewAsType(source, R.id.ws_sideBar, "field 'ws_sideBar'", WaveSideBar.class);
    // The view is fetched uncast first because the same instance both goes into tv_affirm and gets
    // the listener. The message names both uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'OnClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    target.tv_member_num = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tv_member_num'", TextView.class);
    target.et_search_contact = Utils.findRequiredViewAsType(source, R.id.et_search_contact, "field 'et_search_contact'", EditText.class);
  }

  @Override
  public void unbind() {
    MemberTabFragment target = this.target;
    // target is set to null right after this check, so a second unbind stops here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.ws_sideBar = null;
    target.tv_affirm = null;
    target.ll_not_record = null;
    target.tv_member_num = null;
    target.et_search_contact = null;

    // The listener is removed through the stored reference, since tv_affirm on the fragment was
    // already set to null above.
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
  }
}
