/*
 * Binds the four views of the search result screen into a ResultSearchOppoFragment and routes
 * back-row clicks to its onClick. Each lookup throws if the id is missing or the view class does
 * not match. unbind may run once: it clears the fragment's fields, then removes the back-row
 * listener.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class ResultSearchOppoFragment_ViewBinding implements Unbinder {
    private ResultSearchOppoFragment target;

    /**
     * Only reference to the back row, kept so unbind can detach its listener, because the fragment
     * has no field for it.
     */
    private View llBackView;

    public ResultSearchOppoFragment_ViewBinding(final ResultSearchOppoFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the target before clearing anything else makes a second unbind fail at the check
        // below rather than touch released views.
        ResultSearchOppoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.refreshLayout = null;
        target.rv_RecyclerView = null;
        target.ll_not_record = null;

        // The listener captures the fragment, so it is removed before the view reference is
        // dropped.
        llBackView.setOnClickListener(null);
        llBackView = null;

    }
}
