// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IndexAxisValueFormatter: axis label text
// of a value (the app overrides getFormattedValue).
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
