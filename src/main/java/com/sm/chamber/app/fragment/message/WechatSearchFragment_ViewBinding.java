/*
 * Binds WechatSearchFragment's annotated views with ButterKnife. The constructor looks up each
 * required view in the inflated layout by id, stores it in the fragment's field and routes the
 * cancel view's clicks to the fragment's onClick through a debouncing listener. unbind reverses
 * this by nulling the fields and detaching the click listener, and it may run only once per
 * binding.
 */
package com.sm.chamber.app.fragment.message;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class WechatSearchFragment_ViewBinding implements Unbinder {
  private WechatSearchFragment target;

  /**
   * Kept so unbind can remove the click listener it attached to the cancel view.
   */
  private View view7f0904f2;

  public WechatSearchFragment_ViewBinding(final WechatSearchFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent from the layout, so a layout without
    // one of these views fails here.
    target.v_radio_index = Utils.findRequiredView(source, R.id.v_radio_index, "field 'v_radio_index'");
    target.rg_search_wechat = Utils.findRequiredViewAsType(source, R.id.rg_search_wechat, "field 'rg_search_wechat'", RadioGroup.class);
    target.rb_search_all = Utils.findRequiredViewAsType(source, R.id.rb_search_all, "field 'rb_search_all'", RadioButton.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatSearchFragment target = this.target;
    // A second unbind call fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_radio_index = null;
    target.rg_search_wechat = null;
    target.rb_search_all = null;
    target.et_search_content = null;
    target.rv_RecyclerView = null;
    target.ll_not_record = null;

    // Detaching the listener drops the reference it holds to the fragment.
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
  }
}
