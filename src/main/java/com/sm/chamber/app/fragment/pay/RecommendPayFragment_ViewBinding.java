/*
 * Assigns RecommendPayFragment's seven view fields from the inflated layout. Clicks on the back,
 * pay and agreement views go to its single onClick, which tells them apart by id. Those three
 * views have no fields in the fragment, so they are held here for unbind. unbind nulls the fields,
 * removes the listeners and refuses a second call.
 */
package com.sm.chamber.app.fragment.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds RecommendPayFragment's views by id and sends its clicks to onClick.
 */
public class RecommendPayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private RecommendPayFragment target;

  private View llBackView;

  private View tvGoPayView;

  private View tvContentView;

  public RecommendPayFragment_ViewBinding(final RecommendPayFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is not of the given class, so a layout
    // mismatch fails at bind time instead of leaving a field unset.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    target.cb_consent = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'cb_consent'", CheckBox.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onClick'");
    tvGoPayView = view;
    // Debounced, so a quick double tap on pay reaches onClick once and asks the presenter for one
    // order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClick'");
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.civ_header = null;
    target.tv_chamber_name = null;
    target.rg_pay_type = null;
    target.cb_consent = null;
    target.ll_edit = null;

    // Removing the listeners drops each view's reference to the fragment, which the anonymous
    // listener held.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
