/*
 * Binds the four text views of a MeetingRecordsAdapter row to its ViewHolder fields, and releases
 * them on unbind. unbind throws if it is called a second time.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class MeetingRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingRecordsAdapter.ViewHolder target;

  public MeetingRecordsAdapter$ViewHolder_ViewBinding(MeetingRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or is not a
    // TextView.
    target.tv_meeting_file_name = Utils.findRequiredViewAsType(source, R.id.tv_meeting_file_name, "field 'tv_meeting_file_name'", TextView.class);
    target.tv_meeting_introduction = Utils.findRequiredViewAsType(source, R.id.tv_meeting_introduction, "field 'tv_meeting_introduction'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_meeting_file_name = null;
    target.tv_meeting_introduction = null;
    target.tv_source = null;
    target.tv_create_time = null;
  }
}
