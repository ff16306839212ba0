// Stand-in for the MPAndroidChart chart library (not served here): a plain View that keeps its data and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

public class Chart<T extends ChartData<?>> extends View {

    T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores it; the library also recomputes value ranges.
     */
    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
