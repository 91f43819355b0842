/*
 * Generated ButterKnife binding that wires the fee form's views into MemberFeeDuesFragment and
 * routes its back, submit and role-picker clicks to the fragment's onClick. The constructor
 * assigns the fields and listeners, and unbind undoes them in a single call.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

/**
 * @desc   : 会费缴纳
 */
public class MemberFeeDuesFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MemberFeeDuesFragment target;
    /**
     * Each view field keeps a clicked view so unbind can remove its listener.
     */
    private View view2131297788;
    private View view2131297002;
    private View view2131296881;

    public MemberFeeDuesFragment_ViewBinding(final MemberFeeDuesFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id, so a missing view fails at bind time rather than at
        // first use.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_chamber_year = Utils.findRequiredViewAsType(source, R.id.tv_chamber_year, "field 'tv_chamber_year'", TextView.class);
        target.tv_chamber_job = Utils.findRequiredViewAsType(source, R.id.tv_chamber_job, "field 'tv_chamber_job'", TextView.class);
        target.et_chamber_sum = Utils.findRequiredViewAsType(source, R.id.et_chamber_sum, "field 'et_chamber_sum'", TextView.class);
        target.ll_select_year = Utils.findRequiredViewAsType(source, R.id.ll_select_year, "field 'll_select_year'", LinearLayout.class);
        // This view is both a bound field and a click source, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_select_job, "field 'll_select_job' and method 'onClick'");
        target.ll_select_job = Utils.castView(view, R.id.ll_select_job, "field 'll_select_job'", LinearLayout.class);
        view2131297002 = view;
        // The debouncing listener drops a click that follows too quickly, and every click goes to
        // the single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131297788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberFeeDuesFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already cleared
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_chamber_year = null;
        target.tv_chamber_job = null;
        target.et_chamber_sum = null;
        target.ll_select_year = null;
        target.ll_select_job = null;

        // Removing the listeners drops their references to the fragment, so a detached fragment is
        // not kept reachable through its views.
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
        view2131297788.setOnClickListener(null);
        view2131297788 = null;
    }
}
