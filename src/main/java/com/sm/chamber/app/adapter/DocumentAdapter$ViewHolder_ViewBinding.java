/*
 * Fills the name, count and icon fields of a DocumentAdapter.ViewHolder from the matching ids in
 * its item view, and nulls them again on unbind. The id iv_icon is stored in the field ivIcon, so
 * a failed lookup reports the field name rather than the id. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class DocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DocumentAdapter.ViewHolder target;

    public DocumentAdapter$ViewHolder_ViewBinding(DocumentAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DocumentAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing the target first is what sends a repeated unbind to the throw below.
            this.target = null;
            viewHolder.tv_name = null;
            viewHolder.tv_count = null;
            viewHolder.ivIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
