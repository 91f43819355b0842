// Stand-in for TagTextView's com.view.text.view.TagTextView: a TextView that puts tags (a rounded label or an
// image, sized to the text) in front of its current text.
package com.view.text.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.view.text.config.TagConfig;
import com.view.text.config.Type;

public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTag(final TagConfig config) {
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        text.insert(0, " ");
        text.setSpan(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
                return contentWidth(paint) + config.rightPadding + config.marginRight;
            }

            private int contentWidth(Paint paint) {
                if (config.type == Type.IMAGE) {
                    int h = (int) (paint.descent() - paint.ascent());
                    return config.imageDrawable == null ? 0
                            : h * config.imageDrawable.getIntrinsicWidth() / Math.max(1, config.imageDrawable.getIntrinsicHeight());
                }
                return (int) (paint.measureText(config.text) * 0.8f + paint.getTextSize() * 0.4f);
            }

            @Override
            public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                int width = contentWidth(paint);
                float tagTop = y + paint.ascent();
                float tagBottom = y + paint.descent();
                if (config.type == Type.IMAGE) {
                    if (config.imageDrawable != null) {
                        config.imageDrawable.setBounds((int) x, (int) tagTop, (int) x + width, (int) tagBottom);
                        config.imageDrawable.draw(canvas);
                    }
                    return;
                }
                int color = paint.getColor();
                float size = paint.getTextSize();
                paint.setColor(config.backgroundColor);
                canvas.drawRoundRect(new RectF(x, tagTop, x + width + config.rightPadding, tagBottom), config.radius, config.radius, paint);
                paint.setColor(config.textColor);
                paint.setTextSize(size * 0.8f);
                float textY = (tagTop + tagBottom) / 2 - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(config.text, x + (width + config.rightPadding - paint.measureText(config.text)) / 2, textY, paint);
                paint.setColor(color);
                paint.setTextSize(size);
            }
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
