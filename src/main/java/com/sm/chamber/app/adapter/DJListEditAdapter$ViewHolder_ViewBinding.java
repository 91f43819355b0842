/*
 * Looks up each view of a DJListEditAdapter.ViewHolder by resource id in the item view and stores
 * it in the holder's matching field. unbind reverses this by nulling every field. The constructor
 * has to run before the holder's fields are read. unbind drops the target reference, so it works
 * once, and a second call finds the target null and throws.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class DJListEditAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; null means the bindings are already
     * cleared.
     */
    private DJListEditAdapter.ViewHolder target;

    public DJListEditAdapter$ViewHolder_ViewBinding(DJListEditAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws with a message naming the field if the id is missing from the
        // inflated layout or the view has another type, so the layout and the holder must stay in
        // step.
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_create_people = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tv_create_people'", TextView.class);
        target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
        target.tv_re_edit = Utils.findRequiredViewAsType(source, R.id.tv_re_edit, "field 'tv_re_edit'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DJListEditAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is cleared before the fields so that a repeated unbind falls through to
            // the exception below.
            this.target = null;
            viewHolder.tv_create_time = null;
            viewHolder.tv_create_people = null;
            viewHolder.tv_oppo_name = null;
            viewHolder.tv_content = null;
            viewHolder.riv_image = null;
            viewHolder.tv_re_edit = null;
            viewHolder.tv_delete = null;
            viewHolder.ll_edit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
