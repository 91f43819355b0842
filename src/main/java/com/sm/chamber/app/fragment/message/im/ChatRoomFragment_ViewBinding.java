/*
 * Binds ChatRoomFragment's views with ButterKnife, covering the title, company label, Ease chat
 * input menu, voice recorder, message list, refresh layout and the record-list views. Two views
 * are wired to the fragment's onClick through debouncing listeners. The back container is also
 * stored as a field, while the settings view is only wired for clicks. unbind nulls every field,
 * detaches both listeners and throws if the binding was already cleared.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  /**
   * Held for the back view so unbind can clear its click listener.
   */
  private View view7f090271;

  /**
   * Held for the settings view, which has no field on the fragment, so this reference is the only
   * way unbind can detach its listener.
   */
  private View view7f0902f0;

  public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    // Looked up once as a plain View, then cast to LinearLayout for the field. The same View
    // object also gets the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f090271 = view;
    // Both click listeners forward the tapped view to the same target.onClick, so that method
    // receives taps from both the back and the settings view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    target.voiceRecorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorder'", EaseVoiceRecorderView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.llNotRecord = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'llNotRecord'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", EaseChatMessageList.class);
    // The settings view must exist in the layout even though only its click is bound, because
    // findRequiredView throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_setting_count, "method 'onClick'");
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_company = null;
    target.llBack = null;
    target.inputMenu = null;
    target.voiceRecorder = null;
    target.rvRecyclerView = null;
    target.llNotRecord = null;
    target.refreshLayout = null;
    target.message_list = null;

    // Listeners are removed after the fields are nulled. Each removal drops the captured fragment
    // reference from the view.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
  }
}
