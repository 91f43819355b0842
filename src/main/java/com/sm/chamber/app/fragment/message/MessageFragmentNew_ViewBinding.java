/*
 * Connects fourteen MessageFragmentNew fields to views found in the inflated layout. The back,
 * search and add areas are each stored in a field and also wired to the fragment's onClick. unbind
 * nulls those fields and detaches the three listeners, so the fragment holds no views after
 * teardown.
 */
package com.sm.chamber.app.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MessageFragmentNew_ViewBinding implements Unbinder {
  private MessageFragmentNew target;

  /**
   * These private fields keep the three clickable views so unbind can remove their listeners even
   * after the fragment's own fields are nulled.
   */
  private View view7f090271;

  private View view7f0902e8;

  private View view7f09026b;

  /**
   * Every lookup is required. A missing id throws during construction with the quoted field or
   * method description in its message.
   */
  public MessageFragmentNew_ViewBinding(final MessageFragmentNew target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // vBar is stored as a plain View with no type cast.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.llMainTitle = Utils.findRequiredViewAsType(source, R.id.ll_main_title, "field 'llMainTitle'", LinearLayout.class);
    // Each clickable view is looked up once. It stays untyped for the listener and is cast to
    // LinearLayout for the field; a view of another type fails the cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f090271 = view;
    // All three clickable views route to the same onClick, so that method has to tell them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOperateMsg = Utils.findRequiredViewAsType(source, R.id.ll_operate_msg, "field 'llOperateMsg'", LinearLayout.class);
    target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llOperateBtn = Utils.findRequiredViewAsType(source, R.id.ll_operate_btn, "field 'llOperateBtn'", LinearLayout.class);
    // Bound as SwipeMenuRecyclerView, so the layout's rv_RecyclerView must be of that type.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rvRecyclerView'", SwipeMenuRecyclerView.class);
    target.llNotRecord = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'llNotRecord'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragmentNew target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vBar = null;
    target.llMainTitle = null;
    target.llBack = null;
    target.llSearch = null;
    target.llAdd = null;
    target.llOperateMsg = null;
    target.tvAffirm = null;
    target.tvCancel = null;
    target.llOperateBtn = null;
    target.rvRecyclerView = null;
    target.llNotRecord = null;
    target.refreshLayout = null;
    target.llLayout = null;

    // Listeners are removed from the kept views so that no click reaches the released fragment.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
  }
}
