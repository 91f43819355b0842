/*
 * Connects MoreChamberFragment's annotated fields and click handler to the views found inside a
 * given root view, and undoes that link on unbind. The constructor looks up each required view by
 * id and casts it to the field's type. It gives six clickable views a DebouncingOnClickListener
 * that forwards to the fragment's onClick. It keeps those clickable views in its own fields only
 * so that unbind can detach their listeners. unbind works once: it clears the target first, and a
 * second call finds no target and throws.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class MoreChamberFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null is how a repeated unbind is detected.
   */
  private MoreChamberFragment target;

  private View tvCountryView;

  private View llBackView;

  private View llProvinceView;

  private View llCityView;

  private View llDistrictView;

  private View ivDeleteRecordView;

  /**
   * The ButterKnife lookup helpers fail when a required id is missing from source or has the wrong
   * type. The string argument names the field or method for that failure message.
   */
  public MoreChamberFragment_ViewBinding(final MoreChamberFragment target, View source) {
    this.target = target;

    View view;
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // tv_country is both a bound field and a click source, so it is found once, cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tv_country' and method 'onClick'");
    target.tv_country = Utils.castView(view, R.id.tv_country, "field 'tv_country'", TextView.class);
    tvCountryView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open two
    // popups or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_provice = Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'tv_provice'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.et_chamber_name = Utils.findRequiredViewAsType(source, R.id.et_chamber_name, "field 'et_chamber_name'", EditText.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // ll_back, ll_province, ll_city, ll_district and iv_delete_record have only a click handler
    // and no field, so they are kept just in this class.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'onClick'");
    llProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_district, "method 'onClick'");
    llDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_record, "method 'onClick'");
    ivDeleteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any other work, so an exception from a second call
    // happens before any field is touched.
    MoreChamberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout = null;
    target.tv_country = null;
    target.tv_provice = null;
    target.tv_city = null;
    target.tv_district = null;
    target.et_chamber_name = null;
    target.rv_RecyclerView = null;

    // Removing each listener drops the view's reference to the fragment through the anonymous
    // listener, which would otherwise outlive the unbind.
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llDistrictView.setOnClickListener(null);
    llDistrictView = null;
    ivDeleteRecordView.setOnClickListener(null);
    ivDeleteRecordView = null;
  }
}
