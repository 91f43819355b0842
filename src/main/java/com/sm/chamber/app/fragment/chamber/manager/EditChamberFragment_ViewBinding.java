/*
 * Connects EditChamberFragment's layout to its fields and sends clicks on four views to
 * target.onClick. The constructor looks up each view in the source by id and type, assigns the
 * fragment's fields, and attaches a DebouncingOnClickListener to the clickable ones. unbind later
 * clears those fields and listeners. It may run only once per binding.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class EditChamberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditChamberFragment target;

  /**
   * This and the next three fields keep the four clickable views only so that unbind can detach
   * their listeners.
   */
  private View view7f0900f1;

  private View view7f090156;

  private View view7f090076;

  private View view7f090175;

  /**
   * source is the inflated root; each required lookup fails with the quoted description when the
   * id is missing or has another type.
   */
  public EditChamberFragment_ViewBinding(final EditChamberFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    // iv_image is both a field and a click source, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chamner_industry, "field 'tv_chamner_industry' and method 'onClick'");
    target.tv_chamner_industry = Utils.castView(view, R.id.tv_chamner_industry, "field 'tv_chamner_industry'", TextView.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back and tv_save only feed onClick and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The argument order fixes tv_area[0], [1] and [2] as province, city and district, which
    // onResponse relies on.
    target.tv_area = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'tv_area'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_area'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_area'", TextView.class));
  }

  @Override
  public void unbind() {
    EditChamberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_chamber_name = null;
    target.et_description = null;
    target.iv_image = null;
    target.ll_layout = null;
    target.tv_chamner_industry = null;
    target.tv_area = null;

    // Removing the listeners drops their references to the fragment through the captured target.
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
