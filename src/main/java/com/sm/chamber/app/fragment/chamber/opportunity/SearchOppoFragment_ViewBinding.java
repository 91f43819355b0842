/*
 * Attaches SearchOppoFragment's search box, action button and list, and routes taps on tv_cancel
 * and tv_back to its onClick. unbind reverses this in the opposite direction: it drops the target
 * first, then its fields, then the listeners. A missing id fails construction, and a second unbind
 * throws.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchOppoFragment_ViewBinding implements Unbinder {
    private SearchOppoFragment target;

    /**
     * These fields keep the two views that received click listeners, so unbind can remove them.
     * tv_back has no target field and is reachable only through this one.
     */
    private View view2131297525;
    private View view2131297522;

    public SearchOppoFragment_ViewBinding(final SearchOppoFragment target, View source) {
        this.target = target;

        target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view2131297525 = view;
        // Both taps go through the debouncing listener to the same onClick, which tells them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", SwipeMenuRecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchOppoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search_content = null;
        target.tv_cancel = null;
        target.rv_RecyclerView = null;

        view2131297525.setOnClickListener(null);
        view2131297525 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
    }
}
