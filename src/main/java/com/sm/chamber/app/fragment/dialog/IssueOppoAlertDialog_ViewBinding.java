/*
 * Wires the OK and cancel views of IssueOppoAlertDialog to its onClick and removes those listeners
 * on unbind. No fields are bound, so only the two clicked views are tracked.
 */
package com.sm.chamber.app.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class IssueOppoAlertDialog_ViewBinding implements Unbinder {
    private IssueOppoAlertDialog target;

    /**
     * Held only so that unbind can clear the listener on each view and drop the reference.
     */
    private View view2131297715;
    private View view2131297522;

    public IssueOppoAlertDialog_ViewBinding(final IssueOppoAlertDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        view2131297715 = view;
        // Debounced so that a quick double tap on OK does not notify the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131297522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IssueOppoAlertDialog target = this.target;
        // The binding can be released only once; a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131297715.setOnClickListener(null);
        view2131297715 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
    }
}
