/*
 * Builds a loading box in code: a spinner above the text "加载中..." on a rounded, translucent black
 * background. Call setAnimationId before showAnim if the spinner should also run a view animation;
 * stopAnim clears whatever animation is running.
 */
package com.example.wsq.library.view.loadding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.wsq.library.utils.DensityUtil;

/**
 * 加载中视图：转圈和文字，animationId 不为 0 时转圈使用该动画
 */
public class SysLoading extends LinearLayout {
    private ProgressBar progressBar;
    private TextView textView;
    private int animationId;

    public SysLoading(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The same 20 dp padding on all sides, converted to pixels by DensityUtil.
        int padding = DensityUtil.dp2px(context, 20);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtil.dp2px(context, 8));
        setBackground(background);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        // A 10 dp top padding separates the text from the spinner.
        textView.setPadding(0, DensityUtil.dp2px(context, 10), 0, 0);
        addView(textView);
    }

    public void setAnimationId(int animationId) {
        this.animationId = animationId;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void showAnim() {
        if (animationId != 0) {
            // The animation resource is loaded again on every call.
            progressBar.startAnimation(AnimationUtils.loadAnimation(getContext(), animationId));
        }
    }

    public void stopAnim() {
        progressBar.clearAnimation();
    }
}
