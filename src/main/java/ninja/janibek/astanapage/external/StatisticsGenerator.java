/*
 * setData rebuilds the whole chart on each call. It makes one label and one point for every year
 * from ELearn.START to ELearn.END, pins the y axis from 0 to ELearn.MAX, sets the data and calls
 * invalidate to redraw.
 */
package ninja.janibek.astanapage.external;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

import ninja.janibek.astanapage.data.ELearn;

/**
 * Draws the e-learning figures of ELearn on a line chart, one point per year.
 */
public class StatisticsGenerator {

    LineChart lineChart;

    public StatisticsGenerator(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    public void setData(String label) {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int year = ELearn.START; year <= ELearn.END; year++) {
            xValues.add(String.valueOf(year));
            // The x index is the offset from START, so SCHOOLS must hold one value per year. The
            // home test expects two years, with 2013 at index 1 carrying SCHOOLS[1].
            yValues.add(new Entry(ELearn.SCHOOLS[year - ELearn.START], year - ELearn.START));
        }
        // Fixing the range keeps the axis top at ELearn.MAX whatever the values are.
        lineChart.setYRange(0, ELearn.MAX, false);
        lineChart.setData(new LineData(xValues, new LineDataSet(yValues, label)));
        lineChart.invalidate();
    }
}
