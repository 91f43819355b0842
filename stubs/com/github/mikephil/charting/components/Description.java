// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: text in the chart's bottom right.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {
    /**
     * Starts empty here, whereas MPAndroidChart starts with a placeholder label.
     */
    private String text = "";
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextAlign(Paint.Align textAlign) {
        this.textAlign = textAlign;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }
}
