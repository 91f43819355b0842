/*
 * Binds the square fragment's layout to its fields. The constructor finds eighteen required views:
 * a refresh layout, five recycler lists, two tab layouts, a custom scroll view, two linear
 * layouts, a relative layout, three checkboxes, a search box, a text view and a radio button. It
 * also hooks seven clickable views to the fragment's single onClick. Four of the clickable views
 * are also fields; back, create-chamber and apply-join are only listened to. Each listener view is
 * retained so unbind can detach it, and unbind then nulls every field.
 */
package com.sm.chamber.app.fragment.start;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;
import com.sm.chamber.app.weight.CustomScrollView;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  private View view7f0900be;

  private View view7f0900b8;

  private View view7f0900c1;

  private View view7f090509;

  private View view7f090271;

  private View view7f090532;

  private View view7f0904ea;

  /**
   * Any missing id or wrong view type stops binding with an exception naming the field, so the
   * layout must contain every view listed here.
   */
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_square_bottom = Utils.findRequiredViewAsType(source, R.id.ll_square_bottom, "field 'll_square_bottom'", LinearLayout.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    // The checkbox is found once as a plain View to register its click, then cast for the field.
    // Android's CompoundButton toggles its checked state before the click listener runs, so
    // onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_industry, "field 'cb_industry' and method 'onClick'");
    target.cb_industry = Utils.castView(view, R.id.cb_industry, "field 'cb_industry'", CheckBox.class);
    view7f0900be = view;
    // Every listener forwards the clicked view, so the fragment's onClick must tell the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab layouts, holder and real, are separate views, and both must exist in the layout.
    target.tablayout_holder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayout_holder'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_area, "field 'cb_area' and method 'onClick'");
    target.cb_area = Utils.castView(view, R.id.cb_area, "field 'cb_area'", CheckBox.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_news, "field 'cb_news' and method 'onClick'");
    target.cb_news = Utils.castView(view, R.id.cb_news, "field 'cb_news'", CheckBox.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box is bound as a field only; no listener is attached to it here.
    target.et_search_oppo = Utils.findRequiredViewAsType(source, R.id.et_search_oppo, "field 'et_search_oppo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chamber_in, "field 'tv_chamber_in' and method 'onClick'");
    target.tv_chamber_in = Utils.castView(view, R.id.tv_chamber_in, "field 'tv_chamber_in'", TextView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout_real = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayout_real'", TabLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.rv_all_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all_RecyclerView, "field 'rv_all_RecyclerView'", RecyclerView.class);
    target.rv_company_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_RecyclerView, "field 'rv_company_RecyclerView'", RecyclerView.class);
    target.rv_goods_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_RecyclerView, "field 'rv_goods_RecyclerView'", RecyclerView.class);
    target.rv_Business_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_Business_RecyclerView, "field 'rv_Business_RecyclerView'", RecyclerView.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    // From here on, views get only a listener and no field. The description mentions only "method
    // 'onClick'", and each view is stored solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_chamber, "method 'onClick'");
    view7f090532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_join, "method 'onClick'");
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    // Clearing target first makes any later call fail here instead of working on a detached
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment must not touch these views after unbinding.
    target.refreshLayout = null;
    target.rv_RecyclerView = null;
    target.ll_square_bottom = null;
    target.ll_not_record = null;
    target.cb_industry = null;
    target.tablayout_holder = null;
    target.cb_area = null;
    target.cb_news = null;
    target.et_search_oppo = null;
    target.tv_chamber_in = null;
    target.tablayout_real = null;
    target.scrollView = null;
    target.container = null;
    target.rv_all_RecyclerView = null;
    target.rv_company_RecyclerView = null;
    target.rv_goods_RecyclerView = null;
    target.rv_Business_RecyclerView = null;
    target.rb_all = null;

    // Each of the seven retained views has its listener removed, which breaks the listener's
    // reference back to the fragment.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f090532.setOnClickListener(null);
    view7f090532 = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
  }
}
