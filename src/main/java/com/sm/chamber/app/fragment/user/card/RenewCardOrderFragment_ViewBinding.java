/*
 * Connects RenewCardOrderFragment to its layout: the constructor looks up each annotated view in
 * source and assigns it to the fragment, and routes clicks on ll_back and tv_commit_order to the
 * fragment's onClick through DebouncingOnClickListener. The two clicked views are kept in fields
 * so unbind can detach their listeners; unbind then clears the fragment's view fields and may run
 * only once.
 */
package com.sm.chamber.app.fragment.user.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class RenewCardOrderFragment_ViewBinding implements Unbinder {
    private RenewCardOrderFragment target;

    /**
     * Held only so unbind can remove the ll_back listener.
     */
    private View view7f090271;
    /**
     * Held only so unbind can remove the tv_commit_order listener.
     */
    private View view7f09051f;

    public RenewCardOrderFragment_ViewBinding(final RenewCardOrderFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: if the id is absent from source, Utils throws, and the quoted
        // text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
        target.ll_card_message = Utils.findRequiredViewAsType(source, R.id.ll_card_message, "field 'll_card_message'", LinearLayout.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.rb_type_alipay = Utils.findRequiredViewAsType(source, R.id.rb_type_alipay, "field 'rb_type_alipay'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view7f090271 = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'onClick'");
        view7f09051f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RenewCardOrderFragment target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_price = null;
        target.tv_service = null;
        target.ll_card_message = null;
        target.rv_RecyclerView = null;
        target.tv_start = null;
        target.tv_end = null;
        target.rb_type_alipay = null;

        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f09051f.setOnClickListener(null);
        view7f09051f = null;
    }
}
