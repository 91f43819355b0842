/*
 * Binds the fragment's view fields to views in its inflated layout by id, and clears them again on
 * unbind. The constructor looks up and casts each of the eight ids, and ButterKnife's required
 * lookup throws if a view is missing or has the wrong type. unbind sets the fields to null and
 * forgets the fragment, so the views can no longer be reached through it.
 */
package com.sm.chamber.app.fragment.user.records;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class OppoRecordsFragment_ViewBinding implements Unbinder {
  private OppoRecordsFragment target;

  /**
   * source is the fragment's root view, and every id below must be found inside it.
   */
  public OppoRecordsFragment_ViewBinding(OppoRecordsFragment target, View source) {
    this.target = target;

    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.rg_issue_state = Utils.findRequiredViewAsType(source, R.id.rg_issue_state, "field 'rg_issue_state'", RadioGroup.class);
    target.rb_issue_check = Utils.findRequiredViewAsType(source, R.id.rb_issue_check, "field 'rb_issue_check'", RadioButton.class);
    target.rb_issue_show = Utils.findRequiredViewAsType(source, R.id.rb_issue_show, "field 'rb_issue_show'", RadioButton.class);
    target.rb_issue_expire = Utils.findRequiredViewAsType(source, R.id.rb_issue_expire, "field 'rb_issue_expire'", RadioButton.class);
    target.rb_issue_draft = Utils.findRequiredViewAsType(source, R.id.rb_issue_draft, "field 'rb_issue_draft'", RadioButton.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OppoRecordsFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_RecyclerView = null;
    target.rg_issue_state = null;
    target.rb_issue_check = null;
    target.rb_issue_show = null;
    target.rb_issue_expire = null;
    target.rb_issue_draft = null;
    target.ll_not_record = null;
    target.refreshLayout = null;
  }
}
