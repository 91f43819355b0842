/*
 * Connects a MyFragment to views found in a root view and sends taps on eight of them to the
 * fragment's single onClick method. The constructor finds each required view by id, assigns the
 * ones that have a fragment field, and gives each clickable view a debouncing listener. Every
 * listener calls the same onClick, which has to tell the views apart by the View it receives. The
 * clickable views are stored in their own fields so that unbind can detach every listener after
 * clearing the fragment's fields. unbind works once, and a second call throws.
 */
package com.sm.chamber.app.fragment.tab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * This and the seven fields below each hold one clickable view. They are kept only so that
   * unbind can reach the view and remove its listener.
   */
  private View view2131296480;

  private View view2131297753;

  private View view2131296969;

  private View view2131296984;

  private View view2131296884;

  private View view2131297616;

  private View view2131296943;

  private View view2131297809;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // civ_header is both a field and clickable, so it is looked up once and cast for the field.
    // The same instance then gets the listener, and tv_real_name follows the same pattern.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civ_header' and method 'onClick'");
    target.civ_header = Utils.castView(view, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    view2131296480 = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has
    // finished being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_real_name, "field 'tv_real_name' and method 'onClick'");
    target.tv_real_name = Utils.castView(view, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    view2131297753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_chamber = Utils.findRequiredViewAsType(source, R.id.ll_chamber, "field 'll_chamber'", LinearLayout.class);
    target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.rvRecyclerViews = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerViews, "field 'rvRecyclerViews'", RecyclerView.class);
    // This view and the five after it have no field on the fragment. The stored view field is the
    // only remaining reference to each one, so it is needed to remove the listener later.
    view = Utils.findRequiredView(source, R.id.ll_my_manager, "method 'onClick'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform_pay, "method 'onClick'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_card, "method 'onClick'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_user, "method 'onClick'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_info, "method 'onClick'");
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is set to null immediately after this check, so any repeat call fails here and does
    // not touch fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_RecyclerView = null;
    target.civ_header = null;
    target.tv_user_name = null;
    target.tv_real_name = null;
    target.ll_chamber = null;
    target.tv_chamber_name = null;
    target.tv_company_name = null;
    target.tv_position = null;
    target.rvRecyclerViews = null;

    // Listeners are detached through the stored views rather than the fragment's fields. Those
    // fields were just set to null, and six of these views never had a field at all.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131297753.setOnClickListener(null);
    view2131297753 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
  }
}
