// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: keeps the data, axes, legend, limit
// lines, description and marker it is given and draws them simply (grid, labels, lines with circles, values and
// fill, legend row); animateX/animateY reveal the lines, a touch shows the marker at the nearest point. Zoom and
// drag are not done.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private Entry highlighted;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private float phaseX = 1f, phaseY = 1f;
    private float minX, maxX, minY, maxY;
    private float left, top, right, bottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * These four setters ignore their argument, so the chart never pans or zooms, whereas
     * MPAndroidChart has dragging and scaling on by default.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float px(float x) {
        return left + (maxX == minX ? 0 : (x - minX) / (maxX - minX) * (right - left));
    }

    private float py(float y) {
        return bottom - (maxY == minY ? 0 : (y - minY) / (maxY - minY) * (bottom - top));
    }

    private void computeRange() {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (int i = 0; data != null && i < data.getDataSets().size(); i++) {
            for (Entry e : data.getDataSets().get(i).getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // With no data, or no entries, the range falls back to 0..1 and the empty grid and axes
        // are still drawn. MPAndroidChart shows its no-data text instead when no data is set.
        if (minX > maxX) {
            minX = minY = 0;
            maxX = maxY = 1;
        }
        if (xAxis.getAxisMinimum() != null) minX = xAxis.getAxisMinimum();
        if (xAxis.getAxisMaximum() != null) maxX = xAxis.getAxisMaximum();
        // Only the left axis bounds shape the y range, so right-axis minimum and maximum have no
        // effect, unlike MPAndroidChart, which scales each axis separately.
        if (axisLeft.getAxisMinimum() != null) minY = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) maxY = axisLeft.getAxisMaximum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeRange();
        float textSize = xAxis.getTextSize() * dp;
        left = axisLeft.isEnabled() ? 36 * dp : 10 * dp;
        // The right axis only reserves 36 dp of margin when enabled. Its labels, line and limit
        // lines are never drawn, unlike in MPAndroidChart.
        right = getWidth() - (axisRight.isEnabled() ? 36 * dp : 10 * dp);
        top = 12 * dp;
        bottom = getHeight() - 20 * dp - (legend.isEnabled() ? legend.getTextSize() * dp + 10 * dp : 0);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setTextSize(textSize);
        // grid and labels
        int yCount = Math.max(2, axisLeft.getLabelCount());
        for (int i = 0; i < yCount; i++) {
            float v = minY + (maxY - minY) * i / (yCount - 1);
            line(canvas, left, py(v), right, py(v), 0xFFDDDDDD, 1, axisLeft.getGridDashPathEffect());
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), left - 4 * dp, py(v) + textSize / 3, paint);
            }
        }
        int xCount = Math.max(2, xAxis.getLabelCount());
        float step = (maxX - minX) / (xCount - 1);
        if (xAxis.getGranularity() > 0) {
            step = Math.max(xAxis.getGranularity(), Math.round(step / xAxis.getGranularity()) * xAxis.getGranularity());
        }
        boolean labelsBelow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (float v = minX; step > 0 && v <= maxX + step / 1000; v += step) {
            line(canvas, px(v), top, px(v), bottom, 0xFFDDDDDD, 1, xAxis.getGridDashPathEffect());
            if (xAxis.isEnabled()) {
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), px(v), labelsBelow ? bottom + textSize + 4 * dp : top - 4 * dp, paint);
            }
        }
        line(canvas, left, labelsBelow ? bottom : top, right, labelsBelow ? bottom : top, xAxis.getAxisLineColor(), xAxis.getAxisLineWidth() * dp, null);
        line(canvas, left, top, left, bottom, axisLeft.getAxisLineColor(), axisLeft.getAxisLineWidth() * dp, null);
        if (axisLeft.isDrawZeroLineEnabled() && minY <= 0 && maxY >= 0) {
            line(canvas, left, py(0), right, py(0), 0xFF888888, dp, null);
        }
        for (LimitLine l : axisLeft.getLimitLines()) {
            if (!l.isEnabled()) continue;
            line(canvas, left, py(l.getLimit()), right, py(l.getLimit()), l.getLineColor(), l.getLineWidth() * dp, l.getDashPathEffect());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(l.getTextColor());
            paint.setTextSize(l.getTextSize() * dp);
            boolean rightSide = l.getLabelPosition().name().startsWith("RIGHT");
            boolean above = l.getLabelPosition().name().endsWith("TOP");
            paint.setTextAlign(rightSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(l.getLabel(), rightSide ? right - 4 * dp : left + 4 * dp,
                    py(l.getLimit()) + (above ? -4 * dp : l.getTextSize() * dp + 4 * dp), paint);
        }
        // lines
        for (int d = 0; data != null && d < data.getDataSets().size(); d++) {
            ILineDataSet set = data.getDataSets().get(d);
            Path path = new Path();
            float lastX = 0, lastY = 0;
            int drawn = (int) Math.ceil(set.getEntries().size() * phaseX);
            for (int i = 0; i < drawn; i++) {
                Entry e = set.getEntries().get(i);
                float x = px(e.getX()), y = py(minY + (e.getY() - minY) * phaseY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.isCubic()) {
                    path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (drawn == 0) continue;
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(path);
                fill.lineTo(lastX, bottom);
                fill.lineTo(px(set.getEntries().get(0).getX()), bottom);
                fill.close();
                int save = canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                set.getFillDrawable().draw(canvas);
                canvas.restoreToCount(save);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.getValueTextSize() * dp);
            for (int i = 0; i < drawn; i++) {
                Entry e = set.getEntries().get(i);
                float x = px(e.getX()), y = py(minY + (e.getY() - minY) * phaseY);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * dp, paint);
                }
                paint.setColor(set.getValueTextColor());
                // Every point's value is drawn as String.valueOf(y), for example 12.0, with no
                // value formatter. MPAndroidChart formats values through the data set's value
                // formatter.
                canvas.drawText(String.valueOf(e.getY()), x, y - set.getCircleRadius() * dp - 2 * dp, paint);
            }
        }
        // legend and description
        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled() && data != null) {
            paint.setTextSize(legend.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.LEFT);
            float box = legend.getTextSize() * dp, width = 0;
            for (ILineDataSet set : data.getDataSets()) {
                width += box + 4 * dp + paint.measureText(set.getLabel()) + 12 * dp;
            }
            float x = (getWidth() - width) / 2, y = getHeight() - 6 * dp;
            for (ILineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + box + 4 * dp, y, paint);
                x += box + 4 * dp + paint.measureText(set.getLabel()) + 12 * dp;
            }
        }
        if (description.isEnabled()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * dp);
            paint.setTextAlign(description.getTextAlign());
            canvas.drawText(description.getText(), right, getHeight() - 6 * dp, paint);
        }
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, highlight);
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float width, android.graphics.PathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
        if (effect == null) {
            canvas.drawLine(x1, y1, x2, y2, paint);
        } else {
            Path p = new Path();
            p.moveTo(x1, y1);
            p.lineTo(x2, y2);
            canvas.drawPath(p, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // The nearest point is picked by pixel Manhattan distance over all sets on every touch
        // event, and tapping it again keeps it. MPAndroidChart picks the closest x value and
        // clears the highlight when the same value is tapped again.
        float best = Float.MAX_VALUE;
        for (int d = 0; d < data.getDataSets().size(); d++) {
            for (Entry e : data.getDataSets().get(d).getEntries()) {
                float dist = Math.abs(px(e.getX()) - event.getX()) + Math.abs(py(e.getY()) - event.getY());
                if (dist < best) {
                    best = dist;
                    highlighted = e;
                    highlight = new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        invalidate();
        return true;
    }
}
