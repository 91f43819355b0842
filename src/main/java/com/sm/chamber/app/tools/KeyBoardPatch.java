/*
 * Keeps input fields visible above the soft keyboard by padding the bottom of contentView by the
 * keyboard's height. enable sets the window to resize mode and listens to global layout changes.
 * disable removes the listener and must be called to stop the updates.
 */
package com.sm.chamber.app.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * 软键盘弹出时给内容视图加底部内边距，让输入框留在键盘上方
 */
public class KeyBoardPatch {
    private Activity activity;
    private View decorView;
    private View contentView;

    public KeyBoardPatch(Activity activity, View contentView) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
    }

    public void enable() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void disable() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int height = decorView.getResources().getDisplayMetrics().heightPixels;
            // The screen height minus the bottom of the visible frame is the area hidden at the
            // bottom.
            int diff = height - r.bottom;
            //被遮住超过屏幕四分之一才算键盘
            int bottom = diff > height / 4 ? diff : 0;
            // Padding is set only when it changes, so the layout pass it causes does not set it
            // again.
            if (contentView.getPaddingBottom() != bottom) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), bottom);
            }
        }
    };
}
