/*
 * Feeds one Quality, built from JSON with string values, to QualityAdapter and renders row 0 with
 * no view to reuse. It then checks the PieChart under R.id.chart: FullName becomes the centre text
 * and Rating the description. The four counts, in HighestCategory, First, Second, No order, become
 * entries at x indexes 0 to 3, labelled by the quality_categories array.
 */
package ninja.janibek.astanapage.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.util.Arrays;
import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Quality;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QualityAdapterTest {

    @Test
    public void rowHoldsNameRatingAndTheFourCounts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Quality quality = new Quality(new JSONObject("{\"FullName\":\"School 5\",\"Rating\":\"4\","
                + "\"HighestCategory\":\"10\",\"FirstCategory\":\"20\",\"SecondCategory\":\"30\","
                + "\"NoCategory\":\"40\"}"));
        PieChart chart = (PieChart) new QualityAdapter(context, Arrays.asList(quality))
                .getView(0, null, new FrameLayout(context)).findViewById(R.id.chart);

        assertEquals("School 5", chart.getCenterText());
        assertEquals("4", chart.getDescription());
        List<Entry> counts = chart.getData().getDataSet().getYVals();
        for (int i = 0; i < 4; i++) {
            // Expects 10, 20, 30 and 40 for i = 0 to 3; the delta 0 needs exact floats, which
            // these small integers are.
            assertEquals((i + 1) * 10, counts.get(i).getVal(), 0);
            assertEquals(i, counts.get(i).getXIndex());
        }
        assertEquals(Arrays.asList(context.getResources().getStringArray(R.array.quality_categories)),
                chart.getData().getXVals());
    }
}
