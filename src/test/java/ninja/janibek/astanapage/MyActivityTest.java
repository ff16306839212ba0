package ninja.janibek.astanapage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import ninja.janibek.astanapage.config.Config;
import ninja.janibek.astanapage.data.Api;
import ninja.janibek.astanapage.data.ELearn;
import ninja.janibek.astanapage.model.Search;
import ninja.janibek.astanapage.statistics.QualityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void homeStartsOfflineAndDrawsTheELearningChart() throws Exception {
        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        View twitterProgress = activity.findViewById(R.id.twitter_progress);
        View instagramProgress = activity.findViewById(R.id.instagram_progress);
        View foursquareProgress = activity.findViewById(R.id.foursquare_progress);
        waitUntil(() -> twitterProgress.getVisibility() == View.GONE
                && instagramProgress.getVisibility() == View.GONE
                && foursquareProgress.getVisibility() == View.GONE);

        ViewPager twitter = (ViewPager) activity.findViewById(R.id.pager_twitter);
        assertEquals(0, twitter.getAdapter().getCount());
        assertNull(((ViewPager) activity.findViewById(R.id.instagram_pager)).getAdapter());
        assertNull(((ViewPager) activity.findViewById(R.id.foursquare_pager)).getAdapter());

        LineChart chart = (LineChart) activity.findViewById(R.id.chart);
        assertNull(chart.getData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, chart.getData().getXVals().size());
        assertEquals("2013", chart.getData().getXVals().get(1));
        assertEquals(ELearn.SCHOOLS[1], chart.getData().getDataSet().getYVals().get(1).getVal(), 0);
        assertEquals(activity.getString(R.string.EDU_ELEARN), chart.getData().getDataSet().getLabel());
        assertEquals(ELearn.MAX, chart.getYMax(), 0);
    }

    @Test
    public void categoriesListAllDataSetsAndOpenTheTappedOne() throws Exception {
        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        activity.findViewById(R.id.categories).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        List<Search> searches = new Api(activity).getApiList();
        assertEquals(searches.size(), list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.title_search), activity.getTitle());
        View row = list.getAdapter().getView(5, null, list);
        assertEquals(searches.get(5).getTitle(),
                ((TextView) row.findViewById(R.id.category_item)).getText().toString());

        list.performItemClick(row, 5, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        Search search = intent.getParcelableExtra(Config.ARG_SEARCH);
        assertEquals(searches.get(5).getKey(), search.getKey());
        assertEquals(searches.get(5).getTitle(), search.getTitle());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle());
        assertTrue(activity.findViewById(R.id.categories).isShown());

        // With no network the data set cannot load: the screen closes as cancelled.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals(search.getTitle(), result.getTitle());
        waitUntil(result::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(result).getResultCode());
    }

    @Test
    public void qualityShowsOnePagePerRecordWithItsChart() throws Exception {
        MyActivity home = Robolectric.setupActivity(MyActivity.class);
        home.findViewById(R.id.quality).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(QualityActivity.class.getName(), intent.getComponent().getClassName());

        QualityActivity activity = Robolectric.buildActivity(QualityActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.list);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        String[] names = {"School-lyceum No. 1", "Gymnasium No. 4", "Secondary school No. 17"};
        for (int page = 0; page < names.length; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            PieChart chart = (PieChart) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.list + ":" + page)
                    .getView().findViewById(R.id.chart);
            assertEquals(names[page], chart.getCenterText());
            assertEquals(String.valueOf(page + 1), chart.getDescription());
            assertEquals(4, chart.getData().getDataSet().getYVals().size());
        }
    }

    @Test
    public void settingsMenuItemOpensSettings() {
        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    }
}
