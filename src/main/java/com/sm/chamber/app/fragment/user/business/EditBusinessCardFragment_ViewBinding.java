/*
 * Butter Knife binding for EditBusinessCardFragment. It assigns the title, the six edit fields and
 * the three region text views by id, and sends clicks on the back view to onClick.
 * findRequiredViewAsType throws if an id is absent from the layout or its view is not the expected
 * class. The quoted field name in each call is used in that error message. unbind clears every
 * field and the listener.
 */
package com.sm.chamber.app.fragment.user.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class EditBusinessCardFragment_ViewBinding implements Unbinder {
  private EditBusinessCardFragment target;

  /**
   * Holds the back view so unbind can remove its listener; the other views only need their fields
   * cleared.
   */
  private View view7f090271;

  public EditBusinessCardFragment_ViewBinding(final EditBusinessCardFragment target,
      View source) {
    this.target = target;

    View view;
    // tv_title is bound here alongside the form fields, so it is already set when initView writes
    // the title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_commerce_name = Utils.findRequiredViewAsType(source, R.id.et_commerce_name, "field 'et_commerce_name'", EditText.class);
    target.et_commpany_name = Utils.findRequiredViewAsType(source, R.id.et_commpany_name, "field 'et_commpany_name'", EditText.class);
    target.et_commpany_position = Utils.findRequiredViewAsType(source, R.id.et_commpany_position, "field 'et_commpany_position'", EditText.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.tv_provice = Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'tv_provice'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    // findRequiredView fails the same way if the layout has no ll_back, so this layout must
    // contain a back view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditBusinessCardFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once the bindings are
    // released.
    target.tv_title = null;
    target.et_nick_name = null;
    target.et_name = null;
    target.et_commerce_name = null;
    target.et_commpany_name = null;
    target.et_commpany_position = null;
    target.et_introduce = null;
    target.tv_provice = null;
    target.tv_city = null;
    target.tv_district = null;

    // Removing the listener stops it from calling into a fragment whose bindings are cleared.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
