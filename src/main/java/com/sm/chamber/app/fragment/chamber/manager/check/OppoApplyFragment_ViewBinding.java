/*
 * Binds OppoApplyFragment's title, list and empty-state views to its fields and routes ll_back
 * clicks to its OnClick method. Each lookup throws, naming the field, if the view is missing or
 * has the wrong type. The back view is held only here so that unbind can clear its listener.
 * unbind nulls the target first, so calling it twice throws.
 */
package com.sm.chamber.app.fragment.chamber.manager.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class OppoApplyFragment_ViewBinding implements Unbinder {
    private OppoApplyFragment target;

    private View llBackView;

    public OppoApplyFragment_ViewBinding(final OppoApplyFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
        View view;
        // The method named in the message is OnClick with a capital O, matching the fragment
        // method called below.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OppoApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;
        target.ll_not_record = null;

        // Clearing the listener drops the view's reference to the fragment.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
