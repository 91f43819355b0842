/*
 * Connects a CollectAdapter.ViewHolder to the six views of its row. It stores each view in the
 * holder's fields and forwards checkbox taps to the holder's onClick through a debouncing
 * listener. unbind nulls all six fields and removes that listener. ButterKnife.bind in the
 * holder's constructor creates the object, and unbind can succeed only once.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectAdapter.ViewHolder target;

  /**
   * Holds the checkbox view only so that unbind can remove its click listener.
   */
  private View cbStateView;

  public CollectAdapter$ViewHolder_ViewBinding(CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The description names both the field and the click method, because this one lookup supplies
    // cb_state and is also the view that receives the onClick wiring.
    View view = Utils.findRequiredView(source, R.id.cb_state, "field 'cb_state' and method 'onClick'");
    target.cb_state = Utils.castView(view, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    cbStateView = view;
    // Taps pass to CollectAdapter.ViewHolder.onClick, which reports them with a null view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_chamber_commerce = Utils.findRequiredViewAsType(source, R.id.tv_chamber_commerce, "field 'tv_chamber_commerce'", TextView.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_content = null;
    target.cb_state = null;
    target.tv_chamber_commerce = null;
    target.tv_collect_time = null;

    // Detaching here keeps a tap from reaching a holder whose fields were cleared above.
    cbStateView.setOnClickListener(null);
    cbStateView = null;
  }
}
