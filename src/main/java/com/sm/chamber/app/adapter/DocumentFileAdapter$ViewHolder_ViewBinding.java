/*
 * Assigns the title, source, time and file-size TextViews of a DocumentFileAdapter.ViewHolder from
 * its item view. Every lookup must succeed or the constructor throws with a message naming the
 * missing field. unbind clears every field and the target, so a holder can be unbound only once; a
 * second call throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class DocumentFileAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DocumentFileAdapter.ViewHolder target;

    public DocumentFileAdapter$ViewHolder_ViewBinding(DocumentFileAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DocumentFileAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Nulling the target first is what makes a repeated unbind reach the throw below.
            this.target = null;
            viewHolder.tv_title = null;
            viewHolder.tv_source = null;
            viewHolder.tv_time = null;
            viewHolder.tv_file_size = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
