/*
 * Connects the four share buttons in the inflated share layout to CardSharePopup.onClick, and
 * undoes that on unbind. ButterKnife.bind(target, view) constructs this class, which keeps the
 * target and each button so unbind can clear them.
 */
package com.sm.chamber.app.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;

public class CardSharePopup_ViewBinding implements Unbinder {

    private CardSharePopup target;

    private View wechatView;
    private View friendsView;
    private View qqView;
    private View weiboView;

    /**
     * findRequiredView throws when an id is absent from view, so the layout must contain all four
     * buttons. Each debouncing listener ignores a click that comes before the previous one has
     * been handled.
     */
    public CardSharePopup_ViewBinding(CardSharePopup target, View view) {
        this.target = target;

        wechatView = Utils.findRequiredView(view, R.id.ll_share_wechat, "method 'onClick'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        friendsView = Utils.findRequiredView(view, R.id.ll_share_friends, "method 'onClick'");
        friendsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        qqView = Utils.findRequiredView(view, R.id.ll_share_qq, "method 'onClick'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        weiboView = Utils.findRequiredView(view, R.id.ll_share_weibo, "method 'onClick'");
        weiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * A second call throws, because target is already null. Otherwise it removes each click
     * listener and drops every reference it holds.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        wechatView.setOnClickListener(null);
        wechatView = null;

        friendsView.setOnClickListener(null);
        friendsView = null;

        qqView.setOnClickListener(null);
        qqView = null;

        weiboView.setOnClickListener(null);
        weiboView = null;
    }
}
