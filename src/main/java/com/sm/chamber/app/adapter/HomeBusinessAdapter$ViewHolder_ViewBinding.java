/*
 * Connects a HomeBusinessAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each view by its id, stores it in the holder's fields, and sends checkbox clicks to the
 * holder's onClick. unbind clears every field and the checkbox listener, and it throws if it is
 * called a second time.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class HomeBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeBusinessAdapter.ViewHolder target;

  /**
   * Holds the checkbox as a plain View so the listener can still be removed after unbind has set
   * target.cb_state to null.
   */
  private View cbStateView;

  @UiThread
  public HomeBusinessAdapter$ViewHolder_ViewBinding(final HomeBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TextView.class);
    // Looking the checkbox up once as a View lets that reference serve both the cast field and the
    // click listener. The text argument describes the field and method in the error raised when
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.cb_state, "field 'cb_state' and method 'onClick'");
    target.cb_state = Utils.castView(view, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    cbStateView = view;
    // The debouncing listener drops rapid repeat clicks before calling the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_oppo_describe = Utils.findRequiredViewAsType(source, R.id.tv_oppo_describe, "field 'tv_oppo_describe'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_oppo_type = Utils.findRequiredViewAsType(source, R.id.tv_oppo_type, "field 'tv_oppo_type'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBusinessAdapter.ViewHolder target = this.target;
    // Swapping target to null before clearing the fields is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_image = null;
    target.tv_oppo_name = null;
    target.cb_state = null;
    target.tv_create_time = null;
    target.tv_oppo_describe = null;
    target.tv_city = null;
    target.tv_oppo_type = null;
    target.tv_tag = null;

    cbStateView.setOnClickListener(null);
    cbStateView = null;
  }
}
