/*
 * Lets an ExpandableListView row that holds a SwipeItemLayout slide sideways to show its menu. On
 * each press, onInterceptTouchEvent finds the row under the finger, closes any other open row and
 * marks the new one TAP. A move counts as horizontal once it passes the touch slop and is wider
 * than it is tall. From then on the row is switched to DRAG, and onTouchEvent scrolls it by the
 * finger's x movement. On release, a dragged row snaps open or shut through onRelease. Any other
 * gesture goes to the normal list handling.
 */
package com.example.wsq.library.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * 子项可左滑显示菜单的 ExpandableListView：按下的项含 SwipeItemLayout 时，横向滑动交给它，
 * 其他触摸仍按列表处理（点击、长按、纵向滚动）。
 */
public class SwipeExpandableListView extends ExpandableListView {
    /**
     * Kept after the finger lifts, so the next press can close it if a different row is touched.
     */
    private SwipeItemLayout mItemView;
    /**
     * mDownX and mDownY are where the press began, for the horizontal test; mLastX is the previous
     * x, for scroll deltas.
     */
    private float mDownX, mDownY, mLastX;
    private int mTouchSlop;

    public SwipeExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 最近一次按下的可滑动项，没有时为 null
     */
    public SwipeItemLayout getItemView() {
        return mItemView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            // pointToPosition returns an adapter position, and subtracting the first visible
            // position turns it into a child index among the on-screen rows.
            SwipeItemLayout item = position == INVALID_POSITION ? null : findSwipe(getChildAt(position - getFirstVisiblePosition()));
            if (mItemView != null && mItemView != item) {
                mItemView.close();
            }
            mItemView = item;
            mDownX = mLastX = ev.getX();
            mDownY = ev.getY();
            if (item != null) item.mTouchMode = SwipeItemLayout.Mode.TAP;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mItemView != null && isHorizontalDrag(ev)) {
            mItemView.mTouchMode = SwipeItemLayout.Mode.DRAG;
            // Taking over here makes the list's children get ACTION_CANCEL, and the rest of the
            // gesture goes to onTouchEvent. mLastX still holds the press x, so the first handled
            // move scrolls by the whole distance since the press.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        SwipeItemLayout item = mItemView;
        if (item == null) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Covers the case where events reach the list directly without interception. The
                // synthetic CANCEL given to the super class stops its pending click, long press
                // and vertical scrolling before the row starts sliding.
                if (item.mTouchMode != SwipeItemLayout.Mode.DRAG && isHorizontalDrag(ev)) {
                    item.mTouchMode = SwipeItemLayout.Mode.DRAG;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (item.mTouchMode == SwipeItemLayout.Mode.DRAG) {
                    // A leftward finger movement raises scrollX and shows more menu; e.g. scrollX
                    // 0, mLastX 300, x 280 gives 20.
                    item.onScrollMenu((int) (item.getScrollX() + mLastX - ev.getX()));
                    mLastX = ev.getX();
                    return true;
                }
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean drag = item.mTouchMode == SwipeItemLayout.Mode.DRAG;
                item.mTouchMode = SwipeItemLayout.Mode.RESET;
                // A dragged row settles through onRelease, and the event is consumed so the list
                // does not treat the release as a click.
                if (drag) {
                    item.onRelease();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    /**
     * Depth-first search that returns the view itself or its first SwipeItemLayout descendant, so
     * the swipe layout may sit inside the row's own view tree.
     */
    private static SwipeItemLayout findSwipe(View view) {
        if (view instanceof SwipeItemLayout) return (SwipeItemLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeItemLayout item = findSwipe(((ViewGroup) view).getChildAt(i));
                if (item != null) return item;
            }
        }
        return null;
    }
}
