/*
 * Connects the views of the goods opportunity form to an OppoIssueGoodsFragment and routes every
 * click on them to its one onClick method. The constructor looks up each required view, casts it
 * into the matching fragment field and, for clickable views, attaches a debouncing listener. It
 * also keeps those views in its own fields for unbind. unbind must be called at most once: it
 * clears the fragment's fields, then detaches and forgets each listener.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OppoIssueGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, which nulls it first; a later call finds null and throws.
     */
    private OppoIssueGoodsFragment target;

    /**
     * Clickable views saved so unbind can detach their listeners. The back, submit, draft and
     * goods-project views exist only here, because the fragment has no field for them.
     */
    private View llCategoryPView;
    private View llCategoryCView;
    private View ivImageView;
    private View llBackView;
    private View tvIssueSubmitView;
    private View tvAddDraftView;
    private View llGoodsProjectView;

    /**
     * A missing id or a view of the wrong class makes the lookup throw while binding, and the
     * quoted description names the field or method in the error.
     */
    public OppoIssueGoodsFragment_ViewBinding(final OppoIssueGoodsFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        View view;
        // The two category rows are both a field and a click target, so the same found view is
        // cast into the fragment and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_category_p, "field 'll_category_p' and method 'onClick'");
        target.ll_category_p = Utils.castView(view, R.id.ll_category_p, "field 'll_category_p'", LinearLayout.class);
        llCategoryPView = view;
        // The debounced listener forwards to target.onClick, which must switch on the view id,
        // because every clickable view here shares that one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category_c, "field 'll_category_c' and method 'onClick'");
        target.ll_category_c = Utils.castView(view, R.id.ll_category_c, "field 'll_category_c'", LinearLayout.class);
        llCategoryCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
        target.rv_RecyclerView_goods = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_goods, "field 'rv_RecyclerView_goods'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
        target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        ivImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
        target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
        target.et_contact_address = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'et_contact_address'", EditText.class);
        target.et_oppo_name = Utils.findRequiredViewAsType(source, R.id.et_oppo_name, "field 'et_oppo_name'", EditText.class);
        target.et_oppo_describe = Utils.findRequiredViewAsType(source, R.id.et_oppo_describe, "field 'et_oppo_describe'", EditText.class);
        target.tv_category_p = Utils.findRequiredViewAsType(source, R.id.tv_category_p, "field 'tv_category_p'", TextView.class);
        target.tv_category_c = Utils.findRequiredViewAsType(source, R.id.tv_category_c, "field 'tv_category_c'", TextView.class);
        // Unlike rv_RecyclerView_goods above, this list is a plain RecyclerView without a swipe
        // menu.
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        // Bound only for its click handler: the fragment keeps no reference to the back row.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issue_submit, "method 'onClick'");
        tvIssueSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_draft, "method 'onClick'");
        tvAddDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_project, "method 'onClick'");
        llGoodsProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field is nulled before any other step, so a
        // second call fails at the check below instead of acting on views that were already
        // cleared.
        OppoIssueGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are released so the fragment stops holding this layout's views.
        target.tv_title = null;
        target.ll_layout = null;
        target.ll_category_p = null;
        target.ll_category_c = null;
        target.rl_logo = null;
        target.rv_RecyclerView_goods = null;
        target.iv_image = null;
        target.et_contact_name = null;
        target.et_contact_phone = null;
        target.et_contact_address = null;
        target.et_oppo_name = null;
        target.et_oppo_describe = null;
        target.tv_category_p = null;
        target.tv_category_c = null;
        target.rv_RecyclerView = null;

        // Each listener, which captures the fragment, is removed before the saved view is dropped,
        // so a view that outlives the binding can no longer call into the fragment.
        llCategoryPView.setOnClickListener(null);
        llCategoryPView = null;
        llCategoryCView.setOnClickListener(null);
        llCategoryCView = null;

        ivImageView.setOnClickListener(null);
        ivImageView = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        tvIssueSubmitView.setOnClickListener(null);
        tvIssueSubmitView = null;
        tvAddDraftView.setOnClickListener(null);
        tvAddDraftView = null;
        llGoodsProjectView.setOnClickListener(null);
        llGoodsProjectView = null;

    }
}
