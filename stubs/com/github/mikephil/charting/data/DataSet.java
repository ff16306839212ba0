// Stand-in for the MPAndroidChart chart library (not served here): the values of one labelled series.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet {

    final List<Entry> yVals;
    final String label;

    /**
     * Stores the values only; the library also computes their range.
     */
    public DataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }
}
