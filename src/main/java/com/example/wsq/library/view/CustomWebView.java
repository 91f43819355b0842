/*
 * A WebView that grows to its content's height.
 */
package com.example.wsq.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 高度随内容展开的 WebView，便于放在 ScrollView 中
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is offered as AT_MOST with the largest size a MeasureSpec can hold, since the
        // top two bits carry the mode, so the view takes its content's full height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
