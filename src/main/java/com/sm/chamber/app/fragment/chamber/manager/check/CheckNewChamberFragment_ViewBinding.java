/*
 * Binds the views of a CheckNewChamberFragment layout onto the fragment's fields, sends clicks on
 * three views to its onClick method, and undoes both in unbind. The constructor looks up each view
 * by resource id in the given source view. A missing view, or one of the wrong type, makes the
 * lookup throw with the field named in the message. The three clickable views are also kept in
 * this object so that unbind can detach their listeners. Construction and unbind are a one-shot
 * pair: a second unbind throws because target is already null.
 */
package com.sm.chamber.app.fragment.chamber.manager.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CheckNewChamberFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and cleared by unbind, which uses the
     * null value to detect a repeated unbind.
     */
    private CheckNewChamberFragment target;

    /**
     * Views that carry click listeners. They are kept here because unbind needs each of them to
     * remove its listener, and the fragment has no field for ll_back at all.
     */
    private View tvPassView;
    private View tvGoView;
    private View llBackView;

    public CheckNewChamberFragment_ViewBinding(final CheckNewChamberFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        // The et_ fields are bound as plain TextView, so the layout view only has to be a TextView
        // or a subclass of it.
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", TextView.class);
        target.ll_register_user = Utils.findRequiredViewAsType(source, R.id.ll_register_user, "field 'll_register_user'", LinearLayout.class);
        View view;
        // Each clickable view is found once with findRequiredView and then cast. The same View
        // object is both the fragment field and the holder of the listener.
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'onClick'");
        target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
        tvPassView = view;
        // DebouncingOnClickListener ignores a rapid second tap instead of calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click goes to the same onClick with the clicked view passed in, so
                // the views are told apart by their id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
        target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
        tvGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_user_sex = Utils.findRequiredViewAsType(source, R.id.ll_user_sex, "field 'll_user_sex'", LinearLayout.class);
        target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
        target.ll_politics = Utils.findRequiredViewAsType(source, R.id.ll_politics, "field 'll_politics'", LinearLayout.class);
        target.tv_politics = Utils.findRequiredViewAsType(source, R.id.tv_politics, "field 'tv_politics'", TextView.class);
        target.ll_culture = Utils.findRequiredViewAsType(source, R.id.ll_culture, "field 'll_culture'", LinearLayout.class);
        target.tv_culture = Utils.findRequiredViewAsType(source, R.id.tv_culture, "field 'tv_culture'", TextView.class);
        target.ll_job_type = Utils.findRequiredViewAsType(source, R.id.ll_job_type, "field 'll_job_type'", LinearLayout.class);
        target.tv_job_type = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
        target.ll_application = Utils.findRequiredViewAsType(source, R.id.ll_application, "field 'll_application'", LinearLayout.class);
        target.tv_application = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'tv_application'", TextView.class);
        target.ll_business = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'll_business'", LinearLayout.class);
        target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", TextView.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", TextView.class);
        target.et_job_address = Utils.findRequiredViewAsType(source, R.id.et_job_address, "field 'et_job_address'", TextView.class);
        target.et_job_name = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'et_job_name'", TextView.class);
        target.et_legal = Utils.findRequiredViewAsType(source, R.id.et_legal, "field 'et_legal'", TextView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", TextView.class);
        target.et_people_num = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'et_people_num'", TextView.class);
        target.et_year_people = Utils.findRequiredViewAsType(source, R.id.et_year_people, "field 'et_year_people'", TextView.class);
        target.et_business = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'et_business'", TextView.class);
        // The field name and the id differ here: rv_RecyclerView is filled from
        // R.id.rv_RecyclerView_goods. Renaming either one means this line has to change too.
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_goods, "field 'rv_RecyclerView'", RecyclerView.class);
        // ll_back has no field on the fragment. Only its click is bound, and llBackView is the
        // sole reference to it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckNewChamberFragment target = this.target;
        // Guards against a second unbind. The target field is nulled right after this check, so
        // the check can pass only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the fragment from holding its old views. Any later use of them
        // throws NullPointerException.
        target.tv_title = null;
        target.ll_layout = null;
        target.et_user_name = null;
        target.ll_register_user = null;
        target.tv_pass = null;
        target.tv_go = null;
        target.ll_user_sex = null;
        target.tv_user_sex = null;
        target.ll_politics = null;
        target.tv_politics = null;
        target.ll_culture = null;
        target.tv_culture = null;
        target.ll_job_type = null;
        target.tv_job_type = null;
        target.ll_application = null;
        target.tv_application = null;
        target.ll_business = null;
        target.tv_business = null;
        target.et_company_name = null;
        target.et_idcard = null;
        target.et_job_address = null;
        target.et_job_name = null;
        target.et_legal = null;
        target.et_money = null;
        target.et_people_num = null;
        target.et_year_people = null;
        target.et_business = null;
        target.rv_RecyclerView = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // reach the fragment through the anonymous listener classes.
        tvPassView.setOnClickListener(null);
        tvPassView = null;
        tvGoView.setOnClickListener(null);
        tvGoView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
