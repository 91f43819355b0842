/*
 * Binds DynamicListFragment's annotated fields to views in its layout and routes clicks on the add
 * and back views to the fragment's single onClick, which tells them apart by view id. unbind nulls
 * every field, detaches both listeners and may run only once. The add view is both a field and a
 * click target, so it is looked up once and cast. Lookups throw if a view id is missing or has an
 * unexpected type.
 */
package com.sm.chamber.app.fragment.chamber.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;

public class DynamicListFragment_ViewBinding implements Unbinder {
    private DynamicListFragment target;
    /**
     * The add and back views are kept here so that unbind can remove their listeners.
     */
    private View view7f0904e7;
    private View view7f090271;

    public DynamicListFragment_ViewBinding(final DynamicListFragment target, View source) {
        this.target = target;
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.rg_dynamic_state = Utils.findRequiredViewAsType(source, R.id.rg_dynamic_state, "field 'rg_dynamic_state'", RadioGroup.class);
        target.rb_dynamic_hot = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_hot, "field 'rb_dynamic_hot'", RadioButton.class);
        target.rb_dynamic_activity = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_activity, "field 'rb_dynamic_activity'", RadioButton.class);
        target.rb_dynamic_policy = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_policy, "field 'rb_dynamic_policy'", RadioButton.class);
        target.rb_dynamic_all = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_all, "field 'rb_dynamic_all'", RadioButton.class);
        target.rb_dynamic_dj = Utils.findRequiredViewAsType(source, R.id.rb_dynamic_dj, "field 'rb_dynamic_dj'", RadioButton.class);
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // One lookup serves both the tv_affirm field and its click handler; castView checks that
        // the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
        target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
        this.view7f0904e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view only gets a listener, because the fragment has no field for it.
        View view2 = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        this.view7f090271 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DynamicListFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv_RecyclerView = null;
        target.rg_dynamic_state = null;
        target.rb_dynamic_hot = null;
        target.rb_dynamic_activity = null;
        target.rb_dynamic_policy = null;
        target.rb_dynamic_all = null;
        target.rb_dynamic_dj = null;
        target.ll_not_record = null;
        target.refreshLayout = null;
        target.tv_title = null;
        target.tv_affirm = null;
        // Clearing the listeners drops the references the anonymous listeners hold to the
        // fragment.
        this.view7f0904e7.setOnClickListener(null);
        this.view7f0904e7 = null;
        this.view7f090271.setOnClickListener(null);
        this.view7f090271 = null;
    }
}
