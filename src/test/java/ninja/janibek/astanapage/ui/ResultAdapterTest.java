/*
 * Tests ResultAdapter's row layout and Result's JSON reading. The first test renders one row and
 * reads each section through text(), expecting every known key as a labelled line in its own
 * section. The second test builds Results directly and checks that a nested address object is
 * lifted into the top-level items. It also checks that a "lat,lng" geoposition string becomes a
 * LatLng, or null when the key is absent.
 */
package ninja.janibek.astanapage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Result;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultAdapterTest {

    public static String text(View row, int section, int index) {
        // Throws NullPointerException if no view has the section id or the index is past the last
        // child, and ClassCastException if that child is not a TextView.
        return ((TextView) ((ViewGroup) row.findViewById(section)).getChildAt(index)).getText().toString();
    }

    @Test
    public void eachKeyGoesToItsSectionWithItsFormat() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Result result = new Result(new JSONObject("{\"Name\":\"Library\",\"phone\":\"+7 7172 1\","
                + "\"schedule\":\"9:00 -\\n 18:00\",\"pupils\":\"300\",\"unknown\":\"x\","
                + "\"address\":{\"street\":\"Kenesary 1\",\"geoposition\":\"51.1,71.4\"}}"));
        ResultAdapter adapter = new ResultAdapter(context, Arrays.asList(result));
        View row = adapter.getView(0, null, new FrameLayout(context));

        assertEquals("Name: Library", text(row, R.id.layout, 0));
        assertEquals("Phone: +7 7172 1", text(row, R.id.layout_contact, 0));
        // The JSON \n becomes a newline, which the expected text drops: "9:00 -" and " 18:00" join
        // as "9:00 - 18:00".
        assertEquals("Working hours: 9:00 - 18:00", text(row, R.id.layout_date, 0));
        assertEquals("Street: Kenesary 1", text(row, R.id.layout_address, 0));
        assertEquals("Pupils: 300", text(row, R.id.layout_other, 0));
        // The unknown key gets no line, so layout_other holds only the pupils line.
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.layout_other)).getChildCount());
    }

    @Test
    public void resultFlattensTheAddressAndReadsItsGeoposition() throws Exception {
        Result nested = new Result(new JSONObject(
                "{\"id\":\"7\",\"address\":{\"street\":\"Abay 2\",\"geoposition\":\"51.5,71.25\"}}"));
        assertEquals("Abay 2", nested.getItems().getString("street"));
        LatLng position = nested.getGeoPosition();
        assertEquals(51.5, position.latitude, 0);
        assertEquals(71.25, position.longitude, 0);

        // A capitalised Geoposition at top level is read too; 1.5, 51.5 and 71.25 are exact in
        // binary, so delta 0 holds.
        assertEquals(1.5, new Result(new JSONObject("{\"Geoposition\":\"1.5,2.5\"}"))
                .getGeoPosition().latitude, 0);
        assertNull(new Result(new JSONObject("{\"name\":\"x\"}")).getGeoPosition());
    }
}
