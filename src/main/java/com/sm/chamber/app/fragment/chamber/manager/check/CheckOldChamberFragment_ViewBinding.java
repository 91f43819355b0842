/*
 * Connects CheckOldChamberFragment's layout views to its fields, sends clicks on tv_pass, tv_go
 * and ll_back to its onClick, and undoes both in unbind. Each lookup is by resource id and throws,
 * naming the field, if the view is missing or has the wrong type. The three clickable views are
 * held here so that unbind can remove their listeners. unbind may run only once.
 */
package com.sm.chamber.app.fragment.chamber.manager.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CheckOldChamberFragment_ViewBinding implements Unbinder {
    private CheckOldChamberFragment target;

    private View tvPassView;
    private View tvGoView;
    /**
     * ll_back has no matching field on the fragment, so this is the only reference to it, and
     * unbind needs it to clear the listener.
     */
    private View llBackView;

    public CheckOldChamberFragment_ViewBinding(final CheckOldChamberFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", TextView.class);
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", TextView.class);
        target.et_job_name = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'et_job_name'", TextView.class);
        View view;
        // The same view becomes the fragment's tv_pass field and also gets the click listener, so
        // both uses point at R.id.tv_pass.
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'onClick'");
        target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
        tvPassView = view;
        // Debounced, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
        target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
        tvGoView = view;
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
        CheckOldChamberFragment target = this.target;
        // target doubles as the bound flag: nulling it makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.ll_layout = null;
        target.et_user_name = null;
        target.et_company_name = null;
        target.et_job_name = null;
        target.tv_pass = null;
        target.tv_go = null;

        // Removing the listeners drops the views' references to the fragment, which the anonymous
        // listener classes held.
        tvPassView.setOnClickListener(null);
        tvPassView = null;
        tvGoView.setOnClickListener(null);
        tvGoView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
