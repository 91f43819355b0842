/*
 * Connects SettingMemberFeeFragment to its layout. The constructor finds each required view in
 * source, stores it in the fragment's bound fields, and sends clicks on six views to the
 * fragment's single onClick through debouncing listeners. unbind reverses this by nulling the
 * fields and removing the listeners. A second call to unbind throws, so it must run at most once
 * per binding.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class SettingMemberFeeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is the mark that bindings are already cleared.
     */
    private SettingMemberFeeFragment target;

    /**
     * Keeps each clickable view so unbind can remove its listener. Three of them (back, calendar,
     * submit) have no field on the fragment.
     */
    private View view2131296881;
    private View view2131297004;
    private View view2131297002;
    private View view2131296818;
    private View view2131297006;
    private View view2131297788;

    public SettingMemberFeeFragment_ViewBinding(final SettingMemberFeeFragment target, View source) {
        this.target = target;

        View view;
        // If the view is missing or has the wrong type, the lookup throws, and the quoted text
        // names the field in the error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_chamber_year = Utils.findRequiredViewAsType(source, R.id.tv_chamber_year, "field 'tv_chamber_year'", TextView.class);
        target.tv_chamber_job = Utils.findRequiredViewAsType(source, R.id.tv_chamber_job, "field 'tv_chamber_job'", TextView.class);
        target.et_chamber_sum = Utils.findRequiredViewAsType(source, R.id.et_chamber_sum, "field 'et_chamber_sum'", TextView.class);
        target.tv_chamber_state = Utils.findRequiredViewAsType(source, R.id.tv_chamber_state, "field 'tv_chamber_state'", TextView.class);
        target.rg_expire_time = Utils.findRequiredViewAsType(source, R.id.rg_expire_time, "field 'rg_expire_time'", RadioGroup.class);
        // These views are both fragment fields and click sources. So the view is found once, cast
        // for the field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.ll_select_year, "field 'll_select_year' and method 'onClick'");
        target.ll_select_year = Utils.castView(view, R.id.ll_select_year, "field 'll_select_year'", LinearLayout.class);
        view2131297006 = view;
        // The debouncing listener ignores a click that comes before the previous click's re-enable
        // has run, so a quick double tap does not open two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_job, "field 'll_select_job' and method 'onClick'");
        target.ll_select_job = Utils.castView(view, R.id.ll_select_job, "field 'll_select_job'", LinearLayout.class);
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_state, "field 'll_select_state' and method 'onClick'");
        target.ll_select_state = Utils.castView(view, R.id.ll_select_state, "field 'll_select_state'", LinearLayout.class);
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view only needs a click handler, so it is found but not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_calendar, "method 'onClick'");
        view2131296818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit click leads to the fragment's setUserRoleRecord call. Debouncing keeps a
        // double tap from sending it twice at once.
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
        SettingMemberFeeFragment target = this.target;
        // Calling unbind a second time is an error, not a silent no-op.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else {
            // Clears target first, so that any later call sees null and throws.
            this.target = null;

            // Nulling the fields stops the fragment from keeping views of a layout that has been
            // torn down.
            target.tv_title = null;
            target.tv_user_name = null;
            target.tv_user_phone = null;
            target.tv_date = null;
            target.tv_chamber_year = null;
            target.tv_chamber_job = null;
            target.et_chamber_sum = null;
            target.tv_chamber_state = null;
            target.rg_expire_time = null;
            target.ll_select_year = null;
            target.ll_select_job = null;
            target.ll_select_state = null;

            // Removing each listener drops the view's reference to the fragment. Each saved view
            // must still be non-null here, which holds because the constructor sets all six.
            view2131297006.setOnClickListener(null);
            view2131297006 = null;

            view2131297002.setOnClickListener(null);
            view2131297002 = null;

            view2131297004.setOnClickListener(null);
            view2131297004 = null;

            view2131296881.setOnClickListener(null);
            view2131296881 = null;

            view2131296818.setOnClickListener(null);
            view2131296818 = null;

            view2131297788.setOnClickListener(null);
            view2131297788 = null;
        }
    }
}
