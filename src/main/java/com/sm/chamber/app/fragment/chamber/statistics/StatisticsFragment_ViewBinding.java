/*
 * Connects StatisticsFragment's annotated fields and click handler to the views of a given root
 * view. The constructor looks up each required view by id and stores it in the target's fields. It
 * routes clicks on the industry and back views to target.onClick through debouncing listeners.
 * unbind reverses this by nulling the fields and detaching both listeners. After that, the binding
 * cannot be used again.
 */
package com.sm.chamber.app.fragment.chamber.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sm.chamber.app.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  private View llIndustryView;

  private View llBackView;

  /**
   * Each required lookup fails if the id is missing or the view has the wrong type. The
   * description strings name the field or method only for that error message.
   */
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lc_chart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'lc_chart'", LineChart.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // ll_industry is both a bound field and a click source, so the same view is kept in
    // llIndustryView so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'll_industry' and method 'onClick'");
    target.ll_industry = Utils.castView(view, R.id.ll_industry, "field 'll_industry'", LinearLayout.class);
    llIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.v_radio_index = Utils.findRequiredView(source, R.id.v_radio_index, "field 'v_radio_index'");
    target.rg_statistics = Utils.findRequiredViewAsType(source, R.id.rg_statistics, "field 'rg_statistics'", RadioGroup.class);
    target.rb_statistics_chamber = Utils.findRequiredViewAsType(source, R.id.rb_statistics_chamber, "field 'rb_statistics_chamber'", RadioButton.class);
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
    StatisticsFragment target = this.target;
    // Clearing target first means a second unbind call fails here, instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lc_chart = null;
    target.rv_RecyclerView = null;
    target.ll_industry = null;
    target.tv_industry = null;
    target.v_radio_index = null;
    target.rg_statistics = null;
    target.rb_statistics_chamber = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose fields are now
    // null.
    llIndustryView.setOnClickListener(null);
    llIndustryView = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
