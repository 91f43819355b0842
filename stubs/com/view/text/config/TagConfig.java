// Stand-in for TagTextView's com.view.text.config.TagConfig: how one tag in front of the text looks.
package com.view.text.config;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class TagConfig {
    public final Type type;
    public String text = "";
    public int textColor = Color.WHITE;
    public int backgroundColor = Color.GRAY;
    public float radius;
    public int rightPadding;
    public int marginRight;
    public Drawable imageDrawable;

    public TagConfig(Type type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
    }
}
