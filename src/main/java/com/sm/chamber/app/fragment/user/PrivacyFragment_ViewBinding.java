/*
 * Connects PrivacyFragment to its inflated layout. The constructor finds the title text view and
 * the recycler view by id and assigns them into the fragment's fields. It also sends clicks on
 * ll_back to the fragment's onClick through a debouncing listener. unbind undoes this.
 */
package com.sm.chamber.app.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
    private PrivacyFragment target;
    private View llBackView;

    public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
        this.target = target;
        // A missing id, or a view of another type, makes this lookup fail; the quoted text names
        // the field in that error.
        target.tv_title =        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        target.rv_RecyclerView =  Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);

        View.OnClickListener listener;
        llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");

        listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        this.llBackView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        PrivacyFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;



        // The listener is removed before the view is dropped, so the view no longer reaches the
        // fragment through it.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
