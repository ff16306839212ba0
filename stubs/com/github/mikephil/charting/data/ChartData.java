// Stand-in for the MPAndroidChart chart library (not served here): x labels and the series drawn over them.
package com.github.mikephil.charting.data;

import java.util.List;

public class ChartData<T extends DataSet> {

    final List<String> xVals;
    /**
     * One series only; the library keeps a list.
     */
    final T dataSet;

    public ChartData(List<String> xVals, T dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public T getDataSet() {
        return dataSet;
    }
}
