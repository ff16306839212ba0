// Stand-in for the MPAndroidChart chart library (not served here): a set of slice colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * These colours differ from the library's set of this name.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(244, 180, 100), Color.rgb(130, 200, 240), Color.rgb(160, 220, 130),
            Color.rgb(240, 140, 150), Color.rgb(200, 170, 230)
    };
}
