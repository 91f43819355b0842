/*
 * Connects InitiatesChamberFragment to its inflated layout. It fills seven view fields from the
 * root view and hooks two click handlers: the confirm text and the back row both call the
 * fragment's onClick. unbind() nulls every field and removes both listeners so the fragment stops
 * holding views.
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

public class InitiatesChamberFragment_ViewBinding implements Unbinder {
  private InitiatesChamberFragment target;

  /**
   * The confirm view is kept so unbind can remove its listener.
   */
  private View view2131297511;

  /**
   * The back view is kept for the same reason.
   */
  private View view2131296881;

  public InitiatesChamberFragment_ViewBinding(final InitiatesChamberFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click handler, so the cast on the next line reuses
    // this view instead of searching again.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups fail with the quoted description if the id is absent or has the wrong view
    // type.
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_chamber_1 = Utils.findRequiredViewAsType(source, R.id.tv_chamber_1, "field 'tv_chamber_1'", TextView.class);
    target.tv_chamber_2 = Utils.findRequiredViewAsType(source, R.id.tv_chamber_2, "field 'tv_chamber_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296881 = view;
    // Back clicks go through the same onClick as confirm; the fragment tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitiatesChamberFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_affirm = null;
    target.rv_RecyclerView = null;
    target.civ_header = null;
    target.tv_user_name = null;
    target.tv_chamber_1 = null;
    target.tv_chamber_2 = null;

    // Listeners are removed after the fields are cleared, because these saved views are kept
    // separately from the fragment fields.
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
