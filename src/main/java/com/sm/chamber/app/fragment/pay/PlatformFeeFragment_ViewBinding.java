/*
 * Wires PlatformFeeFragment to its inflated layout with ButterKnife: the constructor looks up each
 * annotated view by id and assigns it to the fragment's field. It also attaches click listeners
 * that forward to the fragment's onClick. The four clickable views are kept in private fields so
 * unbind can detach their listeners after clearing the fragment's references.
 */
package com.sm.chamber.app.fragment.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlatformFeeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PlatformFeeFragment target;

  private View viewTvContent;

  private View viewTvGoEdit;

  private View viewLlBack;

  private View viewTvGoPay;

  /**
   * Each findRequired call throws if the id is missing or has the wrong type, so a layout lacking
   * any of these views fails at bind time. DebouncingOnClickListener filters out rapid repeat
   * clicks before forwarding to onClick.
   */
  public PlatformFeeFragment_ViewBinding(final PlatformFeeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.tv_expire_time = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tv_expire_time'", TextView.class);
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.cb_consent = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'cb_consent'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    viewTvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_edit, "field 'tv_go_edit' and method 'onClick'");
    target.tv_go_edit = Utils.castView(view, R.id.tv_go_edit, "field 'tv_go_edit'", TextView.class);
    viewTvGoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    // ll_back and tv_go_pay have no field in the fragment, so they are only looked up to receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onClick'");
    viewTvGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformFeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.civ_header = null;
    target.tv_chamber_name = null;
    target.tv_expire_time = null;
    target.rg_pay_type = null;
    target.iv_right = null;
    target.cb_consent = null;
    target.tv_content = null;
    target.tv_go_edit = null;
    target.ll_pay = null;
    target.ll_edit = null;

    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
    viewTvGoEdit.setOnClickListener(null);
    viewTvGoEdit = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvGoPay.setOnClickListener(null);
    viewTvGoPay = null;
  }
}
