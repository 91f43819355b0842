/*
 * Connects WellcomeFragment's annotated fields and its onClick handler to views found under a root
 * view, and undoes that on unbind. The constructor looks up each required view by id and assigns
 * the fragment's fields. For the three clickable views it attaches a debouncing listener that
 * forwards to target.onClick. It keeps those three views so unbind can detach their listeners.
 * unbind clears the fields and listeners and may succeed only once.
 */
package com.sm.chamber.app.fragment.start;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class WellcomeFragment_ViewBinding implements Unbinder {
    private WellcomeFragment target;

    /**
     * Held only so unbind can remove the listeners attached in the constructor.
     */
    private View startClickView;
    private View comeInClickView;
    private View quickExperienceClickView;

    public WellcomeFragment_ViewBinding(final WellcomeFragment target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.layout_Indicator = Utils.findRequiredViewAsType(source, R.id.layout_Indicator, "field 'layout_Indicator'", LinearLayout.class);
        // One lookup serves both the field and the click listener; the description names both so
        // that a missing view reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
        target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
        startClickView = view;
        startClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_come_in, "field 'tv_come_in' and method 'onClick'");
        target.tv_come_in = Utils.castView(view, R.id.tv_come_in, "field 'tv_come_in'", TextView.class);
        comeInClickView = view;
        comeInClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_first_layout = Utils.findRequiredViewAsType(source, R.id.rl_first_layout, "field 'rl_first_layout'", RelativeLayout.class);
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
        // This view has no field in the fragment, only a click binding, so it is found without a
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_quick_experience, "method 'onClick'");
        quickExperienceClickView = view;
        quickExperienceClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WellcomeFragment target = this.target;
        // A second unbind fails here because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.layout_Indicator = null;
        target.tv_start = null;
        target.tv_come_in = null;
        target.rl_first_layout = null;
        target.rl_layout = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // the fragment.
        startClickView.setOnClickListener(null);
        startClickView = null;
        comeInClickView.setOnClickListener(null);
        comeInClickView = null;
        quickExperienceClickView.setOnClickListener(null);
        quickExperienceClickView = null;
    }
}
