/*
 * Chart marker for MPAndroidChart that, when an entry is highlighted, shows the hour label for the
 * entry's x value and its y value as a whole number, drawn centered above the point.
 */
package com.sm.chamber.app.weight;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sm.chamber.app.R;

public class MyMarkerView extends MarkerView {
    /**
     * Holds the labels "0:00" to "23:00", one per hour; x is truncated to an int index, so it must
     * lie between 0 and 23.
     */
    private String[] xTitle = new String[24];
    private TextView tv_marker_title;
    private TextView tv_marker_count;

    public MyMarkerView(Context context) {
        super(context, R.layout.layout_chart_marker);
        tv_marker_title = findViewById(R.id.tv_marker_title);
        tv_marker_count = findViewById(R.id.tv_marker_count);
        for (int i = 0; i < 24; i++) {
            xTitle[i] = i + ":00";
        }

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tv_marker_title.setText(xTitle[(int) e.getX()] + "");
        // y is truncated, so 7.9 shows as 7, followed by a tab and a unit suffix.
        tv_marker_count.setText((int) e.getY() + "	条");
        // The base call lets MarkerView re-measure and lay out the view with the new texts.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {


        // Shifts the marker left by half its width and up by its full height; a 120x60 marker is
        // offset by (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
