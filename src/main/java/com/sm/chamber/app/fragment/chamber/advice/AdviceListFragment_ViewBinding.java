/*
 * Looks up AdviceListFragment's title, RecyclerView, SmartRefreshLayout and empty-record layout in
 * source and assigns them to the fragment. It also forwards debounced clicks on ll_back to the
 * fragment's onClick. unbind reverses this by nulling those four fields and removing the back
 * listener. The target field acts as a one-shot flag, so a second unbind throws
 * IllegalStateException.
 */
package com.sm.chamber.app.fragment.chamber.advice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class AdviceListFragment_ViewBinding implements Unbinder {
    private AdviceListFragment target;

    /**
     * ll_back has no fragment field, so its view is kept here only for unbind.
     */
    private View view2131296881;

    public AdviceListFragment_ViewBinding(final AdviceListFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
        // The string argument names what the lookup is for; it appears in the error thrown when
        // the required view is absent.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdviceListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail at the guard above.
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;
        target.refreshLayout = null;
        target.ll_not_record = null;

        // Detaching the listener stops the view from holding the anonymous class that captured the
        // fragment.
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
    }
}
