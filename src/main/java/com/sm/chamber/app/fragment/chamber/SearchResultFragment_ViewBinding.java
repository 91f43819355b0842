/*
 * Binds SearchResultFragment's title and expandable list fields from source and sends debounced
 * ll_back clicks to its onClick. unbind nulls both fields and removes the listener, and throws
 * IllegalStateException if run a second time.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    /**
     * Holds the ll_back view only so unbind can take its click listener off again.
     */
    private View view2131296881;

    public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.elv_listeview = Utils.findRequiredViewAsType(source, R.id.elv_listeview, "field 'elv_listeview'", ExpandableListView.class);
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
        SearchResultFragment target = this.target;
        // Once target has been nulled, a repeat unbind stops here instead of dereferencing cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.elv_listeview = null;

        // Removing the listener releases the anonymous class that holds the fragment.
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
    }
}
