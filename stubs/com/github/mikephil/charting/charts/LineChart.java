// Stand-in for the MPAndroidChart chart library (not served here): keeps a line's data and its y range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {

    float yMin, yMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setYRange(float min, float max, boolean invalidate) {
        yMin = min;
        yMax = max;
        if (invalidate) {
            invalidate();
        }
    }

    public float getYMax() {
        return yMax;
    }
}
