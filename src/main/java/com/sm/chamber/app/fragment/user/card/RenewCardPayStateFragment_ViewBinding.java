/*
 * Connects RenewCardPayStateFragment to its layout. The constructor assigns every annotated view
 * field from source and attaches click handlers to tv_know, tv_wait and ll_back, each forwarding
 * to the fragment's onClick through DebouncingOnClickListener. The three clicked views are kept so
 * unbind can remove their listeners. unbind clears all view fields and throws if called a second
 * time.
 */
package com.sm.chamber.app.fragment.user.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class RenewCardPayStateFragment_ViewBinding implements Unbinder {
    private RenewCardPayStateFragment target;

    /**
     * Clicked views kept for unbind; this one is tv_know, the next tv_wait, the last ll_back.
     */
    private View view7f090591;
    private View view7f090625;
    private View view7f090271;

    public RenewCardPayStateFragment_ViewBinding(final RenewCardPayStateFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_fee_msg = Utils.findRequiredViewAsType(source, R.id.tv_fee_msg, "field 'tv_fee_msg'", TextView.class);
        // tv_know is both a field and a click target, so the view is found once, cast to TextView
        // for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_know, "field 'tv_know' and method 'onClick'");
        target.tv_know = Utils.castView(view, R.id.tv_know, "field 'tv_know'", TextView.class);
        view7f090591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.iv_fee_img = Utils.findRequiredViewAsType(source, R.id.iv_fee_img, "field 'iv_fee_img'", ImageView.class);
        // tv_wait is bound the same way as tv_know: one lookup serves the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tv_wait' and method 'onClick'");
        target.tv_wait = Utils.castView(view, R.id.tv_wait, "field 'tv_wait'", TextView.class);
        view7f090625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_newdate = Utils.findRequiredViewAsType(source, R.id.tv_newdate, "field 'tv_newdate'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
        target.ll_q = Utils.findRequiredViewAsType(source, R.id.ll_q, "field 'll_q'", LinearLayout.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        // ll_back has no field in the fragment; the view is kept here only to detach its listener
        // later.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RenewCardPayStateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a repeated unbind stop at the check above.
        this.target = null;

        target.tv_title = null;
        target.tv_fee_msg = null;
        target.tv_know = null;
        target.tv_state = null;
        target.iv_fee_img = null;
        target.tv_wait = null;
        target.tv_newdate = null;
        target.tv_time = null;
        target.tv_money = null;
        target.tv_service = null;
        target.ll_q = null;
        target.ll_pay = null;

        // Removing the listeners keeps a later click from reaching a fragment whose view fields
        // are now null.
        view7f090591.setOnClickListener(null);
        view7f090591 = null;
        view7f090625.setOnClickListener(null);
        view7f090625 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
    }
}
