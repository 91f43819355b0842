/*
 * Attaches ChamberCheckFragment's tv_title and rv_RecyclerView fields and its back-button handler
 * to views under the given layout root, and detaches them in unbind. Missing or mistyped views
 * make the constructor fail through Utils. Clicks on ll_back reach target.onClick through a
 * debouncing listener. unbind clears the fields and the listener, and throws if it is called again
 * because target is set to null on the first call.
 */
package com.sm.chamber.app.fragment.chamber.manager.check;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberCheckFragment_ViewBinding implements Unbinder {
    private ChamberCheckFragment target;

    private View ll_back;

    public ChamberCheckFragment_ViewBinding(final ChamberCheckFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);

        // Only ll_back is kept in a field, since it is the one view whose listener must be removed
        // in unbind.
        View ll_back = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        this.ll_back = ll_back;
        ll_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChamberCheckFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;

        ll_back.setOnClickListener(null);
        ll_back = null;
    }
}
