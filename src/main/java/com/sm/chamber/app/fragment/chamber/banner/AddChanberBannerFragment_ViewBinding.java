/*
 * Finds the views an AddChanberBannerFragment needs and wires up its clicks. The constructor
 * stores the title, image, container layout and hint text in the fragment's fields. The image, the
 * back area and the submit text each get a debounced listener that forwards to the fragment's
 * onClick. unbind may run only once: it clears the four fields and removes the three listeners.
 */
package com.sm.chamber.app.fragment.chamber.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class AddChanberBannerFragment_ViewBinding implements Unbinder {
  private AddChanberBannerFragment target;

  /**
   * The image view is both a field and a click target; this copy exists so unbind can remove its
   * listener.
   */
  private View ivImageView;

  private View llBackView;

  private View tvSubmitCheckView;

  public AddChanberBannerFragment_ViewBinding(final AddChanberBannerFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is looked up once, then cast into the field and given the listener, so both act on
    // the same view.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    // Repeat taps are debounced here as well as by the fragment's own isButtonClickable flag for
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_layout is passed to the image picker by the fragment, so it must exist before any image
    // tap.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_image_hint = Utils.findRequiredViewAsType(source, R.id.tv_image_hint, "field 'tv_image_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_check, "method 'onClick'");
    tvSubmitCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddChanberBannerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_image = null;
    target.ll_layout = null;
    target.tv_image_hint = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitCheckView.setOnClickListener(null);
    tvSubmitCheckView = null;
  }
}
