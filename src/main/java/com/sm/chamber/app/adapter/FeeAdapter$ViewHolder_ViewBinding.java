/*
 * Binds the text fields and the rl_month_layout container of a FeeAdapter.ViewHolder, and routes
 * clicks on that container to the holder's onClick through a debouncing listener. The container is
 * also kept in a field of its own, so unbind can detach its click listener as well as null the
 * holder's fields. unbind works once and then throws.
 */
package com.sm.chamber.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class FeeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeeAdapter.ViewHolder target;
    /**
     * Kept apart from the holder's field so that unbind can still reach the view to remove its
     * listener after the holder's fields are nulled.
     */
    private View rlMonthLayoutView;

    public FeeAdapter$ViewHolder_ViewBinding(FeeAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_meal_type = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tv_meal_type'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rl_month_layout, "field 'rl_month_layout' and method 'onClick'");
        target.rl_month_layout = Utils.castView(view, R.id.rl_month_layout, "field 'rl_month_layout'", RelativeLayout.class);
        this.rlMonthLayoutView = view;
        // The debouncing listener collapses taps that arrive in quick succession into a single
        // onClick call on the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FeeAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.tv_money = null;
            viewHolder.tv_meal_type = null;
            viewHolder.tv_desc = null;
            viewHolder.tv_discount = null;
            viewHolder.rl_month_layout = null;
            // The listener is removed before the reference is dropped; otherwise the view would
            // keep calling into the holder after unbind.
            this.rlMonthLayoutView.setOnClickListener(null);
            this.rlMonthLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
