/*
 * Connects fifteen MessageFragment fields to views found in the inflated layout, among them the
 * chat input menu, the voice recorder and the message list. Seven views send clicks to the
 * fragment's single onClick. Three of them, the add area, the main title and the reset-group
 * image, are also stored in fields. The other four, back, search, affirm and cancel, are kept only
 * in this class's private fields. unbind nulls the fifteen fields and detaches all seven
 * listeners.
 */
package com.sm.chamber.app.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Each of the seven private View fields keeps one clickable view so unbind can detach its
   * listener, including views the fragment has no field for.
   */
  private View view7f09026b;

  private View view7f0902c3;

  private View view7f090230;

  private View view7f090271;

  private View view7f0902e8;

  private View view7f0904e7;

  private View view7f0904f2;

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, throws during
   * construction with the quoted description in its message.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // The view is looked up once. It is kept untyped for the listener and cast to LinearLayout for
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The main title is clickable as well as stored, so a tap on it also reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_main_title, "field 'll_main_title' and method 'onClick'");
    target.ll_main_title = Utils.castView(view, R.id.ll_main_title, "field 'll_main_title'", LinearLayout.class);
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_operate_btn = Utils.findRequiredViewAsType(source, R.id.ll_operate_btn, "field 'll_operate_btn'", LinearLayout.class);
    target.ll_operate_msg = Utils.findRequiredViewAsType(source, R.id.ll_operate_msg, "field 'll_operate_msg'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_conversion_content = Utils.findRequiredViewAsType(source, R.id.ll_conversion_content, "field 'll_conversion_content'", LinearLayout.class);
    target.ll_conversion_group = Utils.findRequiredViewAsType(source, R.id.ll_conversion_group, "field 'll_conversion_group'", LinearLayout.class);
    // Typed as EaseVoiceRecorderView, so the layout's voice_recorder must be that widget.
    target.voice_recorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voice_recorder'", EaseVoiceRecorderView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // Typed as EaseChatInputMenu, so the layout's input_menu must be that widget.
    target.input_menu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'input_menu'", EaseChatInputMenu.class);
    // The reset-group view is bound as an ImageView, unlike the LinearLayout click targets.
    view = Utils.findRequiredView(source, R.id.iv_reset_group, "field 'iv_reset_group' and method 'onClick'");
    target.iv_reset_group = Utils.castView(view, R.id.iv_reset_group, "field 'iv_reset_group'", ImageView.class);
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_message_view = Utils.findRequiredViewAsType(source, R.id.rl_message_view, "field 'rl_message_view'", RelativeLayout.class);
    // The back, search, affirm and cancel views are only click targets. No fragment field receives
    // them, so only the private fields here refer to them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Affirm and cancel call the same onClick, so that method must branch on the view's id to tell
    // confirm from cancel.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onClick'");
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0904f2 = view;
    // Each listener is a debouncing one that drops a second click arriving before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout = null;
    target.ll_add = null;
    target.ll_main_title = null;
    target.ll_operate_btn = null;
    target.ll_operate_msg = null;
    target.tv_title = null;
    target.ll_conversion_content = null;
    target.ll_conversion_group = null;
    target.voice_recorder = null;
    target.rv_RecyclerView = null;
    target.input_menu = null;
    target.iv_reset_group = null;
    target.ll_not_record = null;
    target.refreshLayout = null;
    target.rl_message_view = null;

    // Listeners are removed from all seven kept views, including those the fragment never stored,
    // before the references are dropped.
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
  }
}
