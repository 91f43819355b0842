/*
 * Binds BusinessCardOrderFragment to its layout in the Butter Knife style. The constructor finds
 * each required view in the source view, stores it in the fragment's package-private field, and
 * gives the back, agreement and commit views click listeners that forward to the fragment's
 * onClick. unbind undoes all of this and must be called no more than once.
 */
package com.sm.chamber.app.fragment.user.card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class BusinessCardOrderFragment_ViewBinding implements Unbinder {
  private BusinessCardOrderFragment target;

  /**
   * These three view fields hold the views that got click listeners, so unbind can detach them
   * later; the fields are used with their names as they stand.
   */
  private View view7f090501;

  private View view7f090271;

  private View view7f09051f;

  /**
   * Each findRequired call throws if its id is missing from the layout, with a message naming the
   * field or method, so a layout change fails here at bind time rather than later in onClick.
   */
  public BusinessCardOrderFragment_ViewBinding(final BusinessCardOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_card_web is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_card_web, "field 'tv_card_web' and method 'onClick'");
    target.tv_card_web = Utils.castView(view, R.id.tv_card_web, "field 'tv_card_web'", TextView.class);
    view7f090501 = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.cb_login = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cb_login'", CheckBox.class);
    target.ll_card_message = Utils.findRequiredViewAsType(source, R.id.ll_card_message, "field 'll_card_message'", LinearLayout.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.rb_type_alipay = Utils.findRequiredViewAsType(source, R.id.rb_type_alipay, "field 'rb_type_alipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'onClick'");
    view7f09051f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields so the fragment no longer holds the destroyed views, and
   * detaches the three click listeners. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BusinessCardOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_card_web = null;
    target.tv_price = null;
    target.cb_login = null;
    target.ll_card_message = null;
    target.rv_RecyclerView = null;
    target.et_phone = null;
    target.et_name = null;
    target.rb_type_alipay = null;

    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
  }
}
