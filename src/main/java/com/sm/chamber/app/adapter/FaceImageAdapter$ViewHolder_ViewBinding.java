/*
 * Sets the iv_face ImageView of a FaceImageAdapter.ViewHolder from its item view and clears it on
 * unbind. The target is dropped at the same time, so a second unbind throws IllegalStateException.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class FaceImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FaceImageAdapter.ViewHolder target;

    public FaceImageAdapter$ViewHolder_ViewBinding(FaceImageAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if the layout lacks iv_face or that view is not an ImageView.
        target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FaceImageAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.iv_face = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
