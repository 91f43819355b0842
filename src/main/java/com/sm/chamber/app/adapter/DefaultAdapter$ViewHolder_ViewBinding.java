/*
 * Assigns the tv_name TextView of a DefaultAdapter.ViewHolder from its item view. unbind clears
 * that field and the target, so a second unbind throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class DefaultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DefaultAdapter.ViewHolder target;

    public DefaultAdapter$ViewHolder_ViewBinding(DefaultAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DefaultAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            // Nulling the field releases the holder's reference to the view.
            viewHolder.tv_name = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
