/*
 * Binds the fragment's views: the constructor looks up the title, list and empty-state views in
 * source and stores them in the fragment's fields, and it routes clicks on ll_back to the
 * fragment's onClick through a debouncing listener. unbind clears those fields and detaches the
 * listener, and can run only once.
 */
package com.sm.chamber.app.fragment.chamber.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class MemberManagerFragment_ViewBinding implements Unbinder {
    private MemberManagerFragment target;

    private View ll_back_view;

    public MemberManagerFragment_ViewBinding(MemberManagerFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
        View view;
        // Kept in a field so unbind can remove the listener from this view later.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        ll_back_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        MemberManagerFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;
        target.ll_not_record = null;

        ll_back_view.setOnClickListener(null);
        ll_back_view = null;
    }
}
