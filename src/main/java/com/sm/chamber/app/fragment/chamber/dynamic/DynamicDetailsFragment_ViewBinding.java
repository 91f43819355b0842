/*
 * Binds the detail screen's layout onto the fragment: the constructor looks up each required view
 * under the given root, stores it in the matching fragment field, and sends back-button clicks to
 * the fragment's onClick. unbind reverses all of this once. ButterKnife's Utils lookups throw when
 * a view id is absent or has the wrong type, so the layout must contain every listed view.
 */
package com.sm.chamber.app.fragment.chamber.dynamic;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class DynamicDetailsFragment_ViewBinding implements Unbinder {
    private DynamicDetailsFragment target;
    /**
     * Only the back view is kept here, so that unbind can detach its click listener later.
     */
    private View view7f090271;

    public DynamicDetailsFragment_ViewBinding(final DynamicDetailsFragment target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_affirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
        target.tv_dj_name = Utils.findRequiredViewAsType(source, R.id.tv_dj_name, "field 'tv_dj_name'", TextView.class);
        target.tv_create_people = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tv_create_people'", TextView.class);
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
        // The back view has no field in the fragment; it is looked up only to attach a listener.
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has
        // already handled.
        View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        this.view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DynamicDetailsFragment target = this.target;
        // Unbinding is one-shot: target is nulled below, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_title = null;
        target.tv_affirm = null;
        target.tv_dj_name = null;
        target.tv_create_people = null;
        target.iv_thumb = null;
        target.tv_create_time = null;
        target.wv_WebView = null;
        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the fragment.
        this.view7f090271.setOnClickListener(null);
        this.view7f090271 = null;
    }
}
