/*
 * Connects RecommendApplyFragment's annotated fields to views in its layout and sends clicks on
 * four views to its onClick. The constructor looks up each id and fails, naming the field or
 * method, if a view is missing or has the wrong type. The four clickable views are kept in fields
 * so unbind can detach their listeners. unbind works once and then drops the target, so a second
 * call throws.
 */
package com.sm.chamber.app.fragment.user.records;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

public class RecommendApplyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RecommendApplyFragment target;

    public RecommendApplyFragment_ViewBinding(RecommendApplyFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
        target.tv_oppo_name = Utils.findRequiredViewAsType(source, R.id.tv_oppo_name, "field 'tv_oppo_name'", TextView.class);
        target.tv_oppo_describe = Utils.findRequiredViewAsType(source, R.id.tv_oppo_describe, "field 'tv_oppo_describe'", TextView.class);
        target.tv_show_time = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tv_show_time'", TextView.class);
        // iv_image is looked up as a plain View first because it is both a bound field and a click
        // source, and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
        target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        viewIvImage = view;
        // DebouncingOnClickListener passes on one click and ignores further clicks until the main
        // thread has moved on, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.tv_image_hint = Utils.findRequiredViewAsType(source, R.id.tv_image_hint, "field 'tv_image_hint'", TextView.class);
        // ll_back has no field on the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_check, "method 'onClick'");
        viewTvSubmitCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_about, "method 'onClick'");
        viewTvTimeAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendApplyFragment target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a failure further down leaves the
        // binding marked as used.
        this.target = null;

        target.tv_title = null;
        target.riv_image = null;
        target.tv_oppo_name = null;
        target.tv_oppo_describe = null;
        target.tv_show_time = null;
        target.iv_image = null;
        target.ll_layout = null;
        target.tv_image_hint = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous click handlers.
        viewIvImage.setOnClickListener(null);
        viewIvImage = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvSubmitCheck.setOnClickListener(null);
        viewTvSubmitCheck = null;
        viewTvTimeAbout.setOnClickListener(null);
        viewTvTimeAbout = null;
    }

    /**
     * Kept only so unbind can remove this view's listener.
     */
    private View viewIvImage;

    private View viewLlBack;

    private View viewTvSubmitCheck;

    private View viewTvTimeAbout;
}
