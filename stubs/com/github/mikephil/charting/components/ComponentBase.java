// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase: shared switches of chart parts.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    /** in dp */
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float textSize) {
        // The size is stored as given, unlike MPAndroidChart, which clamps it to 6–24 dp and
        // converts it to pixels.
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }
}
