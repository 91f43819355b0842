/*
 * Connects AdApplyFragment's annotated fields and its back-button handler to views found under the
 * given layout root, and undoes this in unbind. The constructor fills tv_title, rv_RecyclerView
 * and ll_not_record, and Utils raises an error if any id is absent or has the wrong type. Clicks
 * on ll_back reach target.OnClick through a debouncing listener.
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

public class AdApplyFragment_ViewBinding implements Unbinder {
    private AdApplyFragment target;

    private View ll_back;

    public AdApplyFragment_ViewBinding(final AdApplyFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);

        // The back view is kept in a field so that unbind can detach its listener later.
        View ll_back = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        this.ll_back = ll_back;
        ll_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdApplyFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so a second call
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;
        target.ll_not_record = null;

        ll_back.setOnClickListener(null);
        ll_back = null;
    }
}
