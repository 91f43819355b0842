/*
 * Draws a vertical strip of the letters A to Z plus "#" and turns touches on it into letter
 * choices. onTouchEvent maps the finger's height to one of the 27 rows and stores it in choose. It
 * calls the listener only when that row changes, and then redraws. onDraw reads choose to colour
 * the chosen letter with the theme colour. Lifting or cancelling the touch clears the highlight
 * without a callback.
 */
package com.example.wsq.library.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.wsq.library.R;

/**
 * 字母索引条 A-Z、#，按下或滑过某个字母时回调，当前字母高亮
 */
public class WaveSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Shared by every letter; onDraw changes only its colour per letter, so the size and centre
     * alignment set in the constructor stay in force.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the highlighted letter; -1 means no letter is pressed.
     */
    private int choose = -1;
    private OnTouchLetterChangeListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The height is split evenly into one row per letter, e.g. 540 px / 27 = 20 px per row.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.color_theme : R.color.default_color_gray_1));
            // x is the view centre because of Align.CENTER. The baseline is the row centre minus
            // half of (ascent + descent), which puts the glyph's middle on the row's middle; in
            // the 20 px example, row 0 is centred at 10 px.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped so touches above or below the view still pick "A" or "#"; e.g. y = 100 with
        // height 540 gives 100 / 540 * 27 = 5.0, which is "F".
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose) {
            choose = index;
            if (listener != null) listener.onLetterChange(LETTERS[index]);
        }
        invalidate();
        // Consuming every event, including ACTION_DOWN, keeps the MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
