package com.sm.chamber.app.fragment.chamber.opportunity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.youth.banner.Banner;

/**
 * Binds OppoDetailsFragment's views by id and sends its clicks to onClick.
 */
public class OppoDetailsFragment_ViewBinding implements Unbinder {
  private OppoDetailsFragment target;

  private View cbStateView;

  private View tvAffirmView;

  private View llBackView;

  private View llLacationNavView;

  private View llMessageView;

  private View llAddressImgView;

  private View tvDispassView;

  private View llPhoneImgView;

  private View llCallImgView;

  private View tvPassView;

  private View llSendMessageView;

  public OppoDetailsFragment_ViewBinding(final OppoDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
    target.tv_contact_address = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tv_contact_address'", TextView.class);
    target.tv_oppo_describe = Utils.findRequiredViewAsType(source, R.id.tv_oppo_describe, "field 'tv_oppo_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'll_send_message' and method 'onClick'");
    target.ll_send_message = Utils.castView(view, R.id.ll_send_message, "field 'll_send_message'", LinearLayout.class);
    llSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.ll_check_layout = Utils.findRequiredViewAsType(source, R.id.ll_check_layout, "field 'll_check_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_state, "field 'cb_state' and method 'onClick'");
    target.cb_state = Utils.castView(view, R.id.cb_state, "field 'cb_state'", CheckBox.class);
    cbStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
    target.wv_WebView1 = Utils.findRequiredViewAsType(source, R.id.wv_WebView1, "field 'wv_WebView1'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.iv_company_logo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'iv_company_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_img, "field 'll_phone_img' and method 'onClick'");
    target.ll_phone_img = Utils.castView(view, R.id.ll_phone_img, "field 'll_phone_img'", LinearLayout.class);
    llPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lacation_nav, "field 'll_lacation_nav' and method 'onClick'");
    target.ll_lacation_nav = Utils.castView(view, R.id.ll_lacation_nav, "field 'll_lacation_nav'", LinearLayout.class);
    llLacationNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_contact_company = Utils.findRequiredViewAsType(source, R.id.tv_contact_company, "field 'tv_contact_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_img, "field 'll_call_img' and method 'onClick'");
    target.ll_call_img = Utils.castView(view, R.id.ll_call_img, "field 'll_call_img'", LinearLayout.class);
    llCallImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_img, "field 'll_address_img' and method 'onClick'");
    target.ll_address_img = Utils.castView(view, R.id.ll_address_img, "field 'll_address_img'", LinearLayout.class);
    llAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispass, "method 'onClick'");
    tvDispassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OppoDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_title = null;
    target.tv_oppo_name = null;
    target.tv_contact_name = null;
    target.tv_contact_phone = null;
    target.tv_contact_address = null;
    target.tv_oppo_describe = null;
    target.ll_send_message = null;
    target.iv_thumb = null;
    target.tv_create_time = null;
    target.ll_check_layout = null;
    target.cb_state = null;
    target.wv_WebView = null;
    target.wv_WebView1 = null;
    target.tv_affirm = null;
    target.ll_layout = null;
    target.iv_company_logo = null;
    target.ll_phone_img = null;
    target.ll_lacation_nav = null;
    target.tv_contact_company = null;
    target.ll_call_img = null;
    target.ll_address_img = null;

    cbStateView.setOnClickListener(null);
    cbStateView = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llLacationNavView.setOnClickListener(null);
    llLacationNavView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llAddressImgView.setOnClickListener(null);
    llAddressImgView = null;
    tvDispassView.setOnClickListener(null);
    tvDispassView = null;
    llPhoneImgView.setOnClickListener(null);
    llPhoneImgView = null;
    llCallImgView.setOnClickListener(null);
    llCallImgView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    llSendMessageView.setOnClickListener(null);
    llSendMessageView = null;
  }
}
