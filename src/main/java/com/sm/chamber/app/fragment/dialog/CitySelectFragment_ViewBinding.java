/*
 * Connects CitySelectFragment to its inflated layout with ButterKnife. The constructor assigns the
 * three WheelView fields and routes taps on tv_ok and tv_cancel to the fragment's onClick, and
 * unbind undoes all of that once.
 */
package com.sm.chamber.app.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.sm.chamber.app.R;

public class CitySelectFragment_ViewBinding implements Unbinder {
    private CitySelectFragment target;

    /**
     * Kept so that unbind can detach the click listeners it set on the OK and cancel views.
     */
    private View view2131297715;
    private View view2131297522;

    public CitySelectFragment_ViewBinding(final CitySelectFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the layout lacks the id or
        // the view has another type, so a broken layout fails at bind time.
        target.wv_province = Utils.findRequiredViewAsType(source, R.id.wv_province, "field 'wv_province'", WheelView.class);
        target.wv_city = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'wv_city'", WheelView.class);
        target.wv_county = Utils.findRequiredViewAsType(source, R.id.wv_county, "field 'wv_county'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        view2131297715 = view;
        // The debouncing listener drops a tap that arrives too soon after another, so OK cannot
        // deliver the result twice.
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
        CitySelectFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_province = null;
        target.wv_city = null;
        target.wv_county = null;

        view2131297715.setOnClickListener(null);
        view2131297715 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
    }
}
