// Stand-in for the MPAndroidChart chart library (not served here): the points of a line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }
}
