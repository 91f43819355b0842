/*
 * Fills an IssueMsgFragment's title, list, avatar, name and two chamber text fields from its
 * layout, and sends clicks on the back row to the fragment's onClick. unbind reverses both steps.
 * The constructor must run before the fragment touches any of these fields, and unbind may run
 * only once, after which the fields are null again.
 */
package com.sm.chamber.app.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IssueMsgFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it first so that a second unbind fails with
   * IllegalStateException instead of clearing twice.
   */
  private IssueMsgFragment target;

  /**
   * The back row has no matching fragment field, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View llBackView;

  public IssueMsgFragment_ViewBinding(final IssueMsgFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if source lacks the id or the view has another type, and the quoted
    // text names the member in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_chamber_1 = Utils.findRequiredViewAsType(source, R.id.tv_chamber_1, "field 'tv_chamber_1'", TextView.class);
    target.tv_chamber_2 = Utils.findRequiredViewAsType(source, R.id.tv_chamber_2, "field 'tv_chamber_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener drops taps that arrive before it re-arms, so a quick double tap
    // gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.civ_header = null;
    target.tv_user_name = null;
    target.tv_chamber_1 = null;
    target.tv_chamber_2 = null;

    // The listener captures target, so it is removed before the reference is dropped, and the view
    // stops calling into the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
