/*
 * Connects UserIntroFragment to its layout. It assigns the title, the grid, the avatar, the seven
 * profile text views and the send-message container into the fragment's fields. It wires
 * debouncing click listeners on the grid, send-message, back and dynamic views, and each one
 * forwards to the fragment's onClick. The grid and send-message views are both stored fields and
 * clickable, so each is found once, cast, and reused for its listener. The four clickable views
 * are kept so that unbind can detach them. unbind is single-use and nulls every bound field.
 */
package com.sm.chamber.app.fragment.message.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserIntroFragment_ViewBinding implements Unbinder {
  private UserIntroFragment target;

  /**
   * Holds the grid view so that unbind can remove its click listener.
   */
  private View view7f0c0148;

  /**
   * In this class this field holds the send-message view.
   */
  private View view7f0c00a7;

  /**
   * Holds the back view.
   */
  private View view7f0c00f3;

  /**
   * Holds the dynamic row.
   */
  private View view7f0c0113;

  public UserIntroFragment_ViewBinding(final UserIntroFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found once as a plain View, then castView checks that it is a RecyclerView; the same View
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView' and method 'onClick'");
    target.rv_RecyclerView = Utils.castView(view, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    view7f0c0148 = view;
    // A click on the grid container itself reaches onClick, which opens the dynamic page just as
    // the dynamic row does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", CircleImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_job = Utils.findRequiredViewAsType(source, R.id.tv_company_job, "field 'tv_company_job'", TextView.class);
    target.tv_user_synopsis = Utils.findRequiredViewAsType(source, R.id.tv_user_synopsis, "field 'tv_user_synopsis'", TextView.class);
    // Bound as a field so the fragment can hide it, and also clickable to start a chat.
    view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'll_send_message' and method 'onClick'");
    target.ll_send_message = Utils.castView(view, R.id.ll_send_message, "field 'll_send_message'", LinearLayout.class);
    view7f0c00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0c00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_dynamic has no field; it only forwards clicks.
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onClick'");
    view7f0c0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserIntroFragment target = this.target;
    // target is cleared on the first call, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.riv_image = null;
    target.tv_nick_name = null;
    target.tv_user_name = null;
    target.tv_chamber_name = null;
    target.tv_area = null;
    target.tv_company_name = null;
    target.tv_company_job = null;
    target.tv_user_synopsis = null;
    target.ll_send_message = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // fragment. tv_user_phone is not bound here, so it is left alone.
    view7f0c0148.setOnClickListener(null);
    view7f0c0148 = null;
    view7f0c00a7.setOnClickListener(null);
    view7f0c00a7 = null;
    view7f0c00f3.setOnClickListener(null);
    view7f0c00f3 = null;
    view7f0c0113.setOnClickListener(null);
    view7f0c0113 = null;
  }
}
