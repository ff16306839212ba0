// Stand-in for the MPAndroidChart chart library (not served here): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet {

    float sliceSpace;
    int[] colors;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
