/*
 * A ScrollView that reports every change of its scroll position to one optional listener, so a
 * caller can follow the offset without subclassing ScrollView itself; until setCallbacks is called
 * it behaves like a plain ScrollView.
 */
package com.sm.chamber.app.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class CustomScrollView extends ScrollView {
    /**
     * The single listener; null means changes are not reported, and a later setCallbacks replaces
     * the earlier one.
     */
    private Callbacks mCallbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the listener sees the view after ScrollView has handled
        // the move; t and oldt are the new and previous vertical offsets in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
