/*
 * Connects RealNameAuthFragment to its inflated layout. The constructor finds each required view
 * by id, assigns the form views and the four photo image views into the fragment's fields, and
 * puts a debouncing click listener on the four photos, ll_back and tv_submit. Each listener
 * forwards to the fragment's onClick. The photo views are both fields and click targets, so each
 * is looked up once and then cast, while ll_back and tv_submit are kept only here. unbind clears
 * the fragment's fields, detaches every listener, and throws if called twice.
 */
package com.sm.chamber.app.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class RealNameAuthFragment_ViewBinding implements Unbinder {
    private RealNameAuthFragment target;
    /**
     * The six click targets are held here so that unbind can remove their listeners; the
     * fragment's fields keep only four of them.
     */
    private View ivCardFrontView;
    private View ivCardVersaView;
    private View ivCardHandView;
    private View ivSelfiesView;
    private View llBackView;
    private View tvSubmitView;

    public RealNameAuthFragment_ViewBinding(final RealNameAuthFragment target, View source) {
        this.target = target;
        // Any missing id, or a view of another type, makes binding fail here; the quoted text
        // names the field in that error.
        target.tv_title =        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        target.et_user_name =        Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.rg_sex =        Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        target.rb_secret =        Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rb_secret'", RadioButton.class);
        target.ll_layout =        Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);

        target.et_census_area =        Utils.findRequiredViewAsType(source, R.id.et_census_area, "field 'et_census_area'", EditText.class);
        target.et_card_num =        Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", EditText.class);
        View.OnClickListener listener;
        View view;
        // A single lookup serves both roles: castView makes the view the fragment's field, and the
        // same view receives the click listener below.
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'iv_card_front' and method 'onClick'");
        target.iv_card_front = Utils.castView(view, R.id.iv_card_front, "field 'iv_card_front'", ImageView.class);
        ivCardFrontView = view;
        // Each target gets its own listener instance, but every one forwards to the same onClick,
        // which dispatches on the clicked view's id.
        listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        ivCardFrontView.setOnClickListener(listener);

        view = Utils.findRequiredView(source, R.id.iv_card_versa, "field 'iv_card_versa' and method 'onClick'");
        target.iv_card_versa = Utils.castView(view, R.id.iv_card_versa, "field 'iv_card_versa'", ImageView.class);
        ivCardVersaView = view;
        listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        ivCardVersaView.setOnClickListener(listener);

        view = Utils.findRequiredView(source, R.id.iv_card_hand, "field 'iv_card_hand' and method 'onClick'");
        target.iv_card_hand = Utils.castView(view, R.id.iv_card_hand, "field 'iv_card_hand'", ImageView.class);
        ivCardHandView = view;
        listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        ivCardHandView.setOnClickListener(listener);

        view = Utils.findRequiredView(source, R.id.iv_selfies, "field 'iv_selfies' and method 'onClick'");
        target.iv_selfies = Utils.castView(view, R.id.iv_selfies, "field 'iv_selfies'", ImageView.class);
        ivSelfiesView = view;
        listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        ivSelfiesView.setOnClickListener(listener);

        // ll_back has no field in the fragment, so only its click binding is made.
        llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");

        listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        this.llBackView.setOnClickListener(listener);


        // tv_submit, like ll_back, is bound only for clicks; its click starts the fragment's
        // submit path.
        tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");

        listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        this.tvSubmitView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        RealNameAuthFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views.
        target.tv_title = null;

        target.et_user_name = null;
        target.rg_sex = null;
        target.rb_secret = null;
        target.ll_layout = null;
        target.et_census_area = null;
        target.et_card_num = null;
        target.iv_card_front = null;
        target.iv_card_versa = null;
        target.iv_card_hand = null;
        target.iv_selfies = null;



        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the fragment through them.
        ivCardFrontView.setOnClickListener(null);
        ivCardFrontView = null;

        ivCardVersaView.setOnClickListener(null);
        ivCardVersaView = null;

        ivCardHandView.setOnClickListener(null);
        ivCardHandView = null;

        ivSelfiesView.setOnClickListener(null);
        ivSelfiesView = null;

        llBackView.setOnClickListener(null);
        llBackView = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

    }
}
