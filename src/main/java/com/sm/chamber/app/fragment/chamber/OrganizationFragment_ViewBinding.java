/*
 * Wires an OrganizationFragment's view fields and click handling to its layout through Butter
 * Knife's Utils lookups, then undoes that wiring. The constructor looks up five required views in
 * source and stores them on the target. It also routes clicks on tv_affirm and ll_back through
 * debouncing listeners to target.onClick. unbind may run once after construction: it nulls the
 * target fields, detaches both listeners and throws if called again.
 */
package com.sm.chamber.app.fragment.chamber;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.wsq.library.view.listview.SwipeExpandableListView;
import com.sm.chamber.app.R;

public class OrganizationFragment_ViewBinding implements Unbinder {
    private OrganizationFragment target;

    /**
     * Keeps the tv_affirm view so unbind can remove the click listener set on it.
     */
    private View view2131296511;

    /**
     * Keeps the ll_back view, which has no field on the fragment, only so its listener can be
     * detached in unbind.
     */
    private View view2131296881;

    public OrganizationFragment_ViewBinding(final OrganizationFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.elv_listeview = Utils.findRequiredViewAsType(source, R.id.elv_listeview, "field 'elv_listeview'", SwipeExpandableListView.class);
        // findRequiredView followed by castView is used here because this one view is both stored
        // as a field and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
        target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
        target.ll_edit_hint = Utils.findRequiredViewAsType(source, R.id.ll_edit_hint, "field 'll_edit_hint'", LinearLayout.class);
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
        OrganizationFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here rather than touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.elv_listeview = null;
        target.tv_affirm = null;
        target.ll_not_record = null;
        target.ll_edit_hint = null;

        // Clearing the listeners drops the views' references to the anonymous classes that
        // captured the fragment.
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
    }
}
