/*
 * Connects FeedBackFragment to its layout through ButterKnife. The constructor fills the
 * fragment's seven view fields, failing if a required view is absent or of the wrong type, and
 * routes clicks on the back and submit views to onClick. The two clickable views are kept so
 * unbind can remove their listeners. unbind nulls the fragment fields and may run only once.
 */
package com.sm.chamber.app.fragment.user.help;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  private View view7f090271;

  private View view7f0905fc;

  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_back_content = Utils.findRequiredViewAsType(source, R.id.et_back_content, "field 'et_back_content'", EditText.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.tv_input_count = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tv_input_count'", TextView.class);
    target.rg_problem_type = Utils.findRequiredViewAsType(source, R.id.rg_problem_type, "field 'rg_problem_type'", RadioGroup.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    // Both click views share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second unbind is rejected instead of silently passing, since target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_back_content = null;
    target.rv_RecyclerView = null;
    target.tv_input_count = null;
    target.rg_problem_type = null;
    target.ll_layout = null;
    target.et_mobile = null;

    // Listeners are removed because each anonymous listener holds the fragment, which would
    // otherwise stay reachable through the view.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
  }
}
