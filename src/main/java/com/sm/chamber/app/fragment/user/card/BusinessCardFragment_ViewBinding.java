/*
 * Binds the fragment's views and click handlers to a layout root, and clears them again on unbind.
 * The constructor finds each required view and assigns it to the fragment's field. Clicks on the
 * two add buttons and on the back area go to the fragment's onClick through debouncing listeners.
 * unbind may run only once: it first detaches the target, then nulls the fragment's fields, then
 * removes the listeners it installed.
 */
package com.sm.chamber.app.fragment.user.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class BusinessCardFragment_ViewBinding implements Unbinder {
    private BusinessCardFragment target;

    /**
     * Views that were given click listeners, kept so unbind can remove them; the back area has no
     * matching fragment field.
     */
    private View tvAffirmView;
    private View tvAddCardView;
    private View llBackView;

    public BusinessCardFragment_ViewBinding(final BusinessCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type; the quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_not_card = Utils.findRequiredViewAsType(source, R.id.ll_not_card, "field 'll_not_card'", LinearLayout.class);

        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);

        View view;
        // The view is found once and used both for the field, type-checked by castView, and for
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
        target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
        tvAffirmView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tv_add_card' and method 'onClick'");
        target.tv_add_card = Utils.castView(view, R.id.tv_add_card, "field 'tv_add_card'", TextView.class);
        tvAddCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessCardFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;
        target.refreshLayout = null;
        target.ll_not_card = null;
        target.ll_layout = null;
        target.tv_affirm = null;
        target.tv_add_card = null;

        tvAffirmView.setOnClickListener(null);
        tvAffirmView = null;
        tvAddCardView.setOnClickListener(null);
        tvAddCardView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
