// Stand-in for the MPAndroidChart chart library (not served here): keeps a pie's data and its texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {

    boolean rotationEnabled = true;
    String centerText, description;
    Entry[] highlighted;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public String getCenterText() {
        return centerText;
    }

    public void setDescription(String text) {
        description = text;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Only stores them; the library also redraws the pie with them highlighted.
     */
    public void highlightValues(Entry[] entries) {
        highlighted = entries;
    }
}
