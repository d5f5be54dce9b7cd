/*
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls; own code.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line chart. Only layouts and view bindings refer to it (no code gives it data), so it is a plain
 * view.
 */
public class LineChart extends View {

    /**
     * Draws nothing; with no data the library writes a notice.
     */
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
