/*
 * Row layout whose first child fills the width, with the rest placed side by side beyond its right
 * edge as a menu. Opening the menu means scrolling the view's content left.
 * SwipeExpandableListView sets mTouchMode and calls onScrollMenu while dragging and onRelease when
 * the finger lifts. close is called when another row is pressed.
 */
package com.example.wsq.library.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 左滑显示菜单的列表项：第一个子 View 为内容，铺满宽度；其余子 View 为菜单，依次排在内容右侧。
 * 滑动由 SwipeExpandableListView 处理。
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * RESET is idle, TAP is pressed but not yet moving sideways, and DRAG is sliding horizontally.
     */
    public enum Mode {
        RESET, TAP, DRAG
    }

    Mode mTouchMode = Mode.RESET;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Mode getTouchMode() {
        return mTouchMode;
    }

    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            // Starts at index 1 because child 0 is the content; GONE menu views take no room,
            // matching onLayout.
            width += getChildAt(i).getVisibility() == GONE ? 0 : getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            // Menu children may be at most the row width wide and are forced to the content's
            // height, so the menu lines up with the row.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are placed in a row in order, so menus sit past the row's width and are
            // revealed only by scrolling.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * 随手指滑动：x 为菜单展开的宽度，限制在 0 到菜单宽度之间
     */
    void onScrollMenu(int x) {
        // Example with menus 80 and 100 wide: x = 250 clamps to 180, and x = -10 clamps to 0.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    /**
     * 松手：展开超过菜单一半时完全展开，否则收起
     */
    void onRelease() {
        // With a 180 px menu, scrollX 91 snaps to 180 and scrollX 90 snaps to 0. scrollTo jumps
        // there without animation.
        scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
    }

    /**
     * 收起菜单
     */
    public void close() {
        scrollTo(0, 0);
    }
}
