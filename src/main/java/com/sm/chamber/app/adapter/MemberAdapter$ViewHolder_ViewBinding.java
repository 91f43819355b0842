/*
 * Binds the views of a MemberAdapter row to its ViewHolder fields, and sends clicks on the remove
 * text and on the main row to the holder's onClick. Both click listeners are ButterKnife's
 * DebouncingOnClickListener, which ignores a click that arrives before the previous one has been
 * handled. unbind clears every field, detaches both listeners, and throws if it is called twice.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.ViewHolder target;

  /**
   * The raw remove view is kept here so unbind can detach its listener after the holder field has
   * been cleared.
   */
  private View tvRemoveView;

  private View llMainView;

  public MemberAdapter$ViewHolder_ViewBinding(final MemberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.cb_state = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    // The view is found and cast in two steps because the uncast view is also needed to keep and
    // attach the click listener. Either step throws, naming the field, if the id is missing or has
    // the wrong type.
    View view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tv_remove' and method 'onClick'");
    target.tv_remove = Utils.castView(view, R.id.tv_remove, "field 'tv_remove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local is reused for the second clickable view, and its reference is saved before
    // the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onClick'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_header = null;
    target.tvName = null;
    target.tv_companyName = null;
    target.tv_position = null;
    target.cb_state = null;
    target.tv_remove = null;
    target.llMain = null;

    // The listeners are detached through the saved views because the holder fields were nulled
    // just above.
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
  }
}
