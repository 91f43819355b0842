/*
 * RecyclerView layout manager that places items left to right and starts a new line when the next
 * item would overflow the inner width. Each layout pass detaches all views and then measures and
 * places every item, so there is no scrolling or partial layout. Auto-measure lets the
 * RecyclerView take its height from this layout.
 */
package com.example.wsq.library.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：各项从左到右排列，一行放不下时换行；高度随内容
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // The space available for a line, inside the horizontal padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = 0, top = 0, lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view), h = getDecoratedMeasuredHeight(view);
            // left > 0 keeps an item wider than the line on its own line instead of leaving an
            // empty line first. Example with width 300 and three items 120 wide: the third gives
            // 240 + 120 > 300, so it wraps to x 0.
            if (left + w > width && left > 0) {
                left = 0;
                // The next line starts below the tallest item of the line just finished.
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(view, getPaddingLeft() + left, getPaddingTop() + top, getPaddingLeft() + left + w, getPaddingTop() + top + h);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
