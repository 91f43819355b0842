/*
 * Draws a pill-shaped toggle and holds an on/off state. When no listener is set, a click flips the
 * state directly. setOpened stores the state and redraws.
 */
package com.example.wsq.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.wsq.library.R;

/**
 * 开关：点击时只通知监听，由监听调用 setOpened 改变状态
 */
public class SwitchView extends View {
    private boolean opened;
    private OnStateChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    setOpened(!opened);
                } else if (opened) {
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius h/2 fully rounds the track ends. The white thumb has radius r-3 and is centered r
        // from the left edge when off, or from the right edge when on. For a 100x40 view, r is 20
        // and the open thumb sits at x 80.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(opened ? ContextCompat.getColor(getContext(), R.color.color_theme) : 0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_white));
        canvas.drawCircle(opened ? w - r : r, r, r - 3, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
