/*
 * Connects ChamberAdviceDetailsFragment's five view fields to the views found in source: title,
 * author, time text, WebView and time row. It also forwards debounced ll_back clicks to the
 * fragment's onClick. unbind must run only once after construction: it clears target, nulls those
 * fields and detaches the listener. A repeat call throws IllegalStateException.
 */
package com.sm.chamber.app.fragment.chamber.advice;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class ChamberAdviceDetailsFragment_ViewBinding implements Unbinder {
    private ChamberAdviceDetailsFragment target;

    /**
     * Keeps the ll_back view, which the fragment does not store, so unbind can remove its
     * listener.
     */
    private View view2131296881;

    public ChamberAdviceDetailsFragment_ViewBinding(final ChamberAdviceDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_create_people = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tv_create_people'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
        // ll_time is a required lookup, so the layout must contain it even though the fragment may
        // hide it.
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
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
        ChamberAdviceDetailsFragment target = this.target;
        // Guards against a second unbind after target has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_create_people = null;
        target.tv_create_time = null;
        target.wv_WebView = null;
        target.ll_time = null;

        // Removing the listener releases the anonymous class that refers to the fragment.
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
    }
}
