/*
 * Binds ShareFileFragment's view fields by id from the inflated root and routes clicks on the back
 * control to the fragment's onClick. The constructor must run before the fragment touches any
 * bound field. unbind clears those fields and the click listener, and can only be called once per
 * binding.
 */
package com.sm.chamber.app.fragment.document;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShareFileFragment_ViewBinding implements Unbinder {
    private ShareFileFragment target;

    /**
     * Kept so unbind can detach the click listener from the back control.
     */
    private View llBackView;


    public ShareFileFragment_ViewBinding(final ShareFileFragment target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rg_file_type = Utils.findRequiredViewAsType(source, R.id.rg_file_type, "field 'rg_file_type'", RadioGroup.class);
        target.rb_all_file = Utils.findRequiredViewAsType(source, R.id.rb_all_file, "field 'rb_all_file'", RadioButton.class);
        target.rb_image_file = Utils.findRequiredViewAsType(source, R.id.rb_image_file, "field 'rb_image_file'", RadioButton.class);
        target.rb_video_file = Utils.findRequiredViewAsType(source, R.id.rb_video_file, "field 'rb_video_file'", RadioButton.class);
        target.rb_file = Utils.findRequiredViewAsType(source, R.id.rb_file, "field 'rb_file'", RadioButton.class);
        target.ll_not_record = Utils.findRequiredViewAsType(source, R.id.ll_not_record, "field 'll_not_record'", LinearLayout.class);


        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        // DebouncingOnClickListener drops a second click that arrives before the previous one has
        // been handled, so onBack is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareFileFragment target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;
        target.refreshLayout = null;
        target.rg_file_type = null;
        target.rb_all_file = null;
        target.rb_image_file = null;
        target.rb_video_file = null;
        target.rb_file = null;
        target.ll_not_record = null;

        llBackView.setOnClickListener(null);
        llBackView = null;

    }
}
