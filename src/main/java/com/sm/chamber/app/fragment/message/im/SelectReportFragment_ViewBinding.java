/*
 * Binds SelectReportFragment's title, company, list, refresh, voice recorder and chat message
 * views to its fields. Clicks on ll_back and ll_setting_count are routed to its onClick through
 * debouncing listeners. Every lookup is required, so the source view must contain each listed id.
 * unbind clears the fields and listeners and rejects a second call.
 */
package com.sm.chamber.app.fragment.message.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class SelectReportFragment_ViewBinding implements Unbinder {
  private SelectReportFragment target;

  /**
   * Kept so unbind can detach the click listener on the back view.
   */
  private View llBackView;

  /**
   * ll_setting_count has a click handler but no field on the fragment, so this holder is its only
   * reference.
   */
  private View llSettingCountView;

  public SelectReportFragment_ViewBinding(final SelectReportFragment target, View source) {
    this.target = target;

    View view;
    // The layout id tv_title lands in the field tvTitle; the description string uses the field
    // name for lookup errors.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    // ll_back is found once, then both cast into llBack and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound only as fields and get no listener from this class.
    target.voiceRecorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorder'", EaseVoiceRecorderView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.llNotRecord = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'llNotRecord'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", EaseChatMessageList.class);
    // Found without a cast, since only its listener is needed.
    view = Utils.findRequiredView(source, R.id.ll_setting_count, "method 'onClick'");
    llSettingCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectReportFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after release.
    target.tvTitle = null;
    target.tv_company = null;
    target.llBack = null;
    target.voiceRecorder = null;
    target.rvRecyclerView = null;
    target.llNotRecord = null;
    target.refreshLayout = null;
    target.iv_back = null;
    target.tv_back = null;
    target.message_list = null;

    // Listeners are detached so clicks on retained views no longer reach the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSettingCountView.setOnClickListener(null);
    llSettingCountView = null;
  }
}
