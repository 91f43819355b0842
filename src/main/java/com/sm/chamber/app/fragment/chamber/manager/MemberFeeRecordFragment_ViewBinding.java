/*
 * Generated ButterKnife binding that wires the record list's views into MemberFeeRecordFragment
 * and sends back-button clicks to its onClick. unbind clears the fields and the listener, and a
 * second call throws.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

/**
 * @desc   : 会费缴纳记录
 */
public class MemberFeeRecordFragment_ViewBinding implements Unbinder {
    private MemberFeeRecordFragment target;
    /**
     * Keeps the back button so unbind can remove its click listener.
     */
    private View view2131296881;

    public MemberFeeRecordFragment_ViewBinding(final MemberFeeRecordFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_chamber_name = Utils.findRequiredViewAsType(source, R.id.tv_chamber_name, "field 'tv_chamber_name'", TextView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        // Throws if the layout lacks the id, so a missing view fails when binding instead of
        // later.
        target.srl_RefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_RefreshLayout, "field 'srl_RefreshLayout'", SmartRefreshLayout.class);
        target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view2131296881 = view;
        // Drops clicks that follow too quickly and passes the rest to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberFeeRecordFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_chamber_name = null;
        target.rv_RecyclerView = null;
        target.srl_RefreshLayout = null;
        target.ll_layout_no_data = null;

        // Removing the listener drops its reference to the fragment once the views are released.
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
    }
}
