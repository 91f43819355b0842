/*
 * Connects PersonalImagesFragment to its layout. The constructor fills the fragment's title, list
 * and empty-state fields by id and forwards back-row clicks, through a debouncing listener, to the
 * fragment's onClick. unbind clears those fields and that listener, and throws if it is called
 * again.
 */
package com.sm.chamber.app.fragment.document;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class PersonalImagesFragment_ViewBinding implements Unbinder {
  private PersonalImagesFragment target;

  /**
   * Held only so that unbind can remove the back-row click listener.
   */
  private View llBackView;

  public PersonalImagesFragment_ViewBinding(final PersonalImagesFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field description if the layout lacks the id or the view is
    // not of the requested type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalImagesFragment target = this.target;
    // Nulling target first is what makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView = null;
    target.ll_not_record = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
