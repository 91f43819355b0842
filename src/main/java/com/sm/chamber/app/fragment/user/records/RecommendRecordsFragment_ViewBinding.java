/*
 * Connects RecommendRecordsFragment's three view fields to views in its layout by id and sets them
 * back to null in unbind. It binds no click listeners. A missing or wrongly typed view makes the
 * constructor fail with the field description. A second unbind throws IllegalStateException
 * because the target was already cleared.
 */
package com.sm.chamber.app.fragment.user.records;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class RecommendRecordsFragment_ViewBinding implements Unbinder {
    private RecommendRecordsFragment target;

    public RecommendRecordsFragment_ViewBinding(RecommendRecordsFragment target, View source) {
        this.target = target;

        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecommendRecordsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.rv_RecyclerView = null;
        target.refreshLayout = null;
        target.ll_not_record = null;
    }
}
