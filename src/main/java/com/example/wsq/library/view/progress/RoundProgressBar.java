/*
 * Draws a circular progress indicator. style 0 draws a ring arc with the percentage in the middle;
 * any other style draws a filled pie slice. onDraw draws a grey full circle first, then the
 * progress colour over it from the top, clockwise. setProgress clamps the value and requests a
 * redraw. The other setters only store their value, which the next onDraw uses.
 */
package com.example.wsq.library.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：style 0 为空心圆环并在中间显示百分比，1 为实心扇形
 */
public class RoundProgressBar extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleColor = 0xFFDDDDDD;
    private int circleProgressColor = 0xFF1E88E5;
    private int textColor = 0xFF1E88E5;
    /**
     * textSize and roundWidth are raw pixels.
     */
    private float textSize = 30;
    private float roundWidth = 10;
    private int max = 100;
    private int progress;
    private int style;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The stroke straddles the radius, so half its width is removed to keep the ring inside
        // the view. For a 200 x 200 view with width 10, the radius is 95 and the stroke covers 90
        // to 100.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(circleProgressColor);
        paint.setStyle(style == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise; 25 of 100 gives a 90
        // degree sweep. useCenter is true for the filled style, which closes the arc into a pie
        // slice.
        canvas.drawArc(oval, -90, 360f * progress / max, style != 0, paint);
        if (style == 0) {
            // Stroke width 0 and FILL make the text draw as solid glyphs rather than outlines.
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            // Integer division rounds down, e.g. 1 of 3 shows "33%".
            String text = progress * 100 / max + "%";
            // x centres the text by its measured width. Adding a third of the text size to cy puts
            // the baseline so the digits look vertically centred.
            canvas.drawText(text, cx - paint.measureText(text) / 2, cy + textSize / 3, paint);
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        // postInvalidate lets progress be updated from a background thread.
        postInvalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setRoundWidth(int roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
