/*
 * Robolectric tests that drive the app through its screens. Each test registers canned bodies with
 * serve, starts an activity, and then calls waitUntil. waitUntil polls while idling the main
 * looper until the asynchronous callbacks have landed. The home test covers the three feeds, the
 * background, the indicator tap, the chart and pull to refresh. The other tests cover the data-set
 * list and result map, rotation before the chart is drawn, failing data sets, the quality pages
 * and the settings menu.
 */
package ninja.janibek.astanapage;

import static ninja.janibek.astanapage.StubServerListener.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import ninja.janibek.astanapage.config.Config;
import ninja.janibek.astanapage.data.Api;
import ninja.janibek.astanapage.data.ELearn;
import ninja.janibek.astanapage.model.Search;
import ninja.janibek.astanapage.statistics.QualityActivity;
import ninja.janibek.astanapage.ui.ResultAdapterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    /**
     * Polls up to 300 times, sleeping 50 ms and then running all queued main-looper work, so
     * callbacks posted from HTTP threads get delivered. After about 15 s it asserts once more, so
     * a condition that never holds fails the test instead of hanging it.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** True once each feed's request has ended and its progress bar is gone. */
    static boolean feedsAnswered(Activity activity) {
        return activity.findViewById(R.id.twitter_progress).getVisibility() == View.GONE
                && activity.findViewById(R.id.instagram_progress).getVisibility() == View.GONE
                && activity.findViewById(R.id.foursquare_progress).getVisibility() == View.GONE;
    }

    /**
     * Lets fixtures be written with single quotes inside Java strings. Every single quote becomes
     * a double quote, so fixture text cannot contain an apostrophe.
     */
    static String json(String quoted) {
        return quoted.replace('\'', '"');
    }

    static void touch(View view, float fromX, float fromY, float toX, float toY) {
        // All events share one down time, and event times step 10 ms apart, so the gesture lasts
        // 110 ms.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten evenly spaced moves: from y 10 to y 800, step 5 lands at 10 + 790 * 5 / 10 = 405.
        // When the start and end points are equal, the gesture is a tap.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, toX, toY, 0));
        // Runs whatever the gesture posted, such as a click or a refresh, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View page(ViewPager pager, int position) {
        // Asks the adapter for the fragment at that position and returns its view, so tests can
        // read pages that are not on screen.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Venue i gets phone +7 7172 0i and coordinates 51.1i, 71.4i, so venue 1 is at 51.11, 71.41.
     * code becomes meta.code, which decides whether SocialHandler accepts the answer.
     */
    static String venues(int code, int count) {
        StringBuilder venues = new StringBuilder();
        for (int i = 0; i < count; i++) {
            venues.append(i == 0 ? "" : ",").append("{'id':'v" + i + "','name':'Venue " + i
                    + "','contact':{'phone':'+7 7172 0" + i + "'},'location':{'address':'Nurzhol "
                    + i + "','crossStreet':'Sarayshyq','lat':51.1" + i + ",'lng':71.4" + i + "},"
                    + "'categories':[{'name':'Park','icon':{'prefix':'p/','suffix':'.png'}}],"
                    + "'stats':{'checkinsCount':9},'hereNow':{'summary':'Nobody here'}}");
        }
        return json("{'meta':{'code':" + code + "},'response':{'venues':[" + venues + "]}}");
    }

    /**
     * A 4 by 4 RGB image encoded as PNG: valid bytes that BitmapFactory can decode, so an image
     * view gets a drawable once a load succeeds.
     */
    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Native graphics mode makes BitmapFactory decode the served PNG bytes for real.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsTheFeedsAndBackgroundAndRefreshes() throws Exception {
        // One tweet of the search response: %d is the id and %s the text, which must not contain
        // an apostrophe because of json.
        String tweet = "{'created_at':'Wed Aug 27 13:08:45 +0000 2008','id':%d,'text':'%s',"
                + "'user':{'id':7,'name':'Akimat','screen_name':'akimat'}}";
        serve("api.twitter.com/1.1/search/tweets.json", json("{'statuses':[" + String.format(tweet, 1, "Hello")
                + "," + String.format(tweet, 2, "Snow in Astana") + "],'search_metadata':{}}"));
        // Each photo's image URL points at a PNG path served below, so the page image loads
        // succeed.
        String photo = "{'id':'%s','images':{'standard_resolution':{'url':"
                + "'https://scontent.cdninstagram.com/%s.png'}},'user':{'profile_picture':'',"
                + "'username':'%s'},'likes':{'count':%d}}";
        // Code 200 makes the Instagram answer pass the meta check, so both photos become pages.
        serve("api.instagram.com/v1/users/317415193/media/recent.json", json("{'meta':{'code':200},'data':["
                + String.format(photo, "a", "a", "astana", 5) + "," + String.format(photo, "b", "b", "baiterek", 7) + "]}"));
        serve("scontent.cdninstagram.com/a.png", png());
        serve("scontent.cdninstagram.com/b.png", png());
        // Foursquare first answers with meta.code 400, so its pager stays without an adapter until
        // the refresh below.
        serve("api.foursquare.com/v2/venues/search.json", venues(400, 1));

        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        ViewPager twitter = (ViewPager) activity.findViewById(R.id.pager_twitter);
        ViewPager instagram = (ViewPager) activity.findViewById(R.id.instagram_pager);
        ViewPager foursquare = (ViewPager) activity.findViewById(R.id.foursquare_pager);
        ImageView background = (ImageView) activity.findViewById(R.id.background);
        // Waits for the three feed requests and the separate background request; the page image
        // loads are awaited later, one by one.
        waitUntil(() -> feedsAnswered(activity) && background.getDrawable() != null);

        assertEquals(2, twitter.getAdapter().getCount());
        // Page 1 holds the second tweet: its title is the author's name and its text contains the
        // tweet text.
        assertEquals("Akimat", text(page(twitter, 1), R.id.title));
        assertTrue(text(page(twitter, 1), R.id.text).contains("Snow in Astana"));
        assertEquals(2, instagram.getAdapter().getCount());
        View second = page(instagram, 1);
        assertEquals("@baiterek", text(second, R.id.title));
        assertEquals(activity.getString(R.string.format_likes, 7), text(second, R.id.text));
        // The page's image download starts only once its view is made, so it gets its own wait.
        waitUntil(() -> ((ImageView) second.findViewById(R.id.image)).getDrawable() != null);
        // meta.code 400: the venues it holds are not shown.
        assertNull(foursquare.getAdapter());

        // A tap on the right of an indicator turns its pager to the next page.
        View indicator = activity.findViewById(R.id.instagram_indicator);
        // Ninety percent of the width lands right of the centre, and equal start and end points
        // make touch a tap.
        float right = indicator.getWidth() * 0.9f;
        touch(indicator, right, 5, right, 5);
        // The tap moves the Instagram pager from page 0 to page 1.
        assertEquals(1, instagram.getCurrentItem());

        LineChart chart = (LineChart) activity.findViewById(R.id.chart);
        // Advances the main-looper clock three seconds so delayed work runs before the chart is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, chart.getData().getXVals().size());
        // With two labels and 2013 at index 1, the first plotted year is 2012.
        assertEquals("2013", chart.getData().getXVals().get(1));
        assertEquals(ELearn.SCHOOLS[1], chart.getData().getDataSet().getYVals().get(1).getVal(), 0);
        assertEquals(activity.getString(R.string.EDU_ELEARN), chart.getData().getDataSet().getLabel());
        // The top of the y axis equals ELearn.MAX, the range StatisticsGenerator pins.
        assertEquals(ELearn.MAX, chart.getYMax(), 0);

        // Pulling the screen down asks every feed again.
        serve("api.foursquare.com/v2/venues/search.json", venues(200, 2));
        // A drag from y 10 to y 800 on the refresh view is the pull. The Foursquare answer was
        // switched just before it to code 200 with two venues, so the refresh gets that answer.
        touch(activity.findViewById(R.id.refresh), 100, 10, 100, 800);
        // Gives the refresh a second of looper time before polling for the new Foursquare adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> foursquare.getAdapter() != null);
        assertEquals(2, foursquare.getAdapter().getCount());
        assertEquals("Venue 1", text(page(foursquare, 1), R.id.title));
        // Tapping venue 1's page must start an intent on its coordinates.
        page(foursquare, 1).performClick();
        assertEquals(Uri.parse("geo:51.11,71.41"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void categoriesListAllDataSetsAndOpenTheTappedOne() throws Exception {
        // Four records: a lower-case geoposition key, a capitalised Geoposition key, a position
        // nested under address, and no position at all. Hall 1 also carries phone, email and site
        // for the link checks.
        serve("data.gov.kz/api/v2/exhibition.json", json("[{'id':'1','name':'Hall 1','phone':'+7 7172 555 555',"
                + "'email':'hall@example.kz','site':'www.example.kz','geoposition':'51.1,71.4'},"
                + "{'id':'2','name':'Hall 2','Geoposition':'51.2,71.5'},"
                + "{'id':'3','name':'Hall 3','address':{'street':'Abay 3','geoposition':'51.3,71.6'}},"
                + "{'id':'4','name':'Hall 4'}]"));
        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        // Opens the data-set list; idling commits the fragment transaction before the list is
        // looked up.
        activity.findViewById(R.id.categories).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        List<Search> searches = new Api(activity).getApiList();
        // There is one row for each data set that Api lists.
        assertEquals(searches.size(), list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.title_search), activity.getTitle());
        int position = 0;
        // Finds the exhibition data set's position; if no title matches, get throws and the test
        // fails.
        while (!searches.get(position).getTitle().equals(activity.getString(R.string.CUL_EXHIBITION))) {
            position++;
        }
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(searches.get(position).getTitle(),
                ((TextView) row.findViewById(R.id.category_item)).getText().toString());

        // Goes through onListItemClick, which sends the row's Search in the intent checked next.
        list.performItemClick(row, position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        Search search = intent.getParcelableExtra(Config.ARG_SEARCH);
        assertEquals(searches.get(position).getTitle(), search.getTitle());
        // Back pops the list, whose onStop puts the app name back as the title and brings the
        // categories button into view again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle());
        assertTrue(activity.findViewById(R.id.categories).isShown());

        // Starts the result screen with the very intent the list produced.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals(search.getTitle(), result.getTitle());
        ListView rows = (ListView) result.findViewById(android.R.id.list);
        // Rows arrive asynchronously; every record gets a row, even the one without a position.
        waitUntil(() -> rows.getAdapter().getCount() == 4);
        assertFalse(result.isFinishing());
        View first = rows.getAdapter().getView(0, null, rows);
        // The first row shows Hall 1's name field.
        assertEquals("Name: Hall 1", ResultAdapterTest.text(first, R.id.layout, 0));
        ViewGroup contact = (ViewGroup) first.findViewById(R.id.layout_contact);
        ViewGroup other = (ViewGroup) first.findViewById(R.id.layout_other);
        // Phone, email and site each become a text with exactly one link span.
        for (View link : new View[]{contact.getChildAt(0), contact.getChildAt(1), other.getChildAt(0)}) {
            assertEquals(1, ((TextView) link).getUrls().length);
        }

        GoogleMap map = ((MapFragment) result.getFragmentManager().findFragmentById(R.id.map)).getMap();
        // Only three markers, so the record without any position gets none.
        assertEquals(3, map.getMarkers().size());
        // Tapping row 2, Hall 3, centres the map on its nested position at zoom 12.
        rows.performItemClick(null, 2, 2);
        assertEquals(51.3, map.getTarget().latitude, 0);
        assertEquals(12, map.getZoom(), 0);
        // Dragging the list upward brings the map back to the first record, Hall 1 at latitude
        // 51.1.
        touch(rows, 10, 50, 10, 5);
        assertEquals(51.1, map.getTarget().latitude, 0);
    }

    @Test
    public void homeRotatedBeforeItsChartIsDrawnStillDrawsIt() throws Exception {
        // Served so the Foursquare feed answers with two venues.
        serve("api.foursquare.com/v2/venues/search.json", venues(200, 2));
        ActivityController<MyActivity> home = Robolectric.buildActivity(MyActivity.class).setup();
        // Recreates the activity right after setup, as a rotation would, before the feeds and
        // chart have finished their work.
        home.recreate();
        waitUntil(() -> feedsAnswered(home.get()));
        // Three seconds of looper time for the new instance's delayed chart work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LineChart chart = (LineChart) home.get().findViewById(R.id.chart);
        assertEquals(2, chart.getData().getXVals().size());
    }

    @Test
    public void dataSetThatIsMissingOrNotJsonClosesAsCancelled() throws Exception {
        // not_served gets no answer and not_json gets HTML, so one request fails and the other
        // returns a body that is not JSON.
        serve("data.gov.kz/api/v2/not_json.json", "<html>Not found</html>");
        for (String key : new String[]{"not_served", "not_json"}) {
            Intent intent = new Intent().putExtra(Config.ARG_SEARCH, new Search(key, key, 1));
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
            // In both cases the screen must finish with RESULT_CANCELED.
            waitUntil(result::isFinishing);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(result).getResultCode());
        }
    }

    @Test
    public void qualityShowsOnePagePerRecordWithItsChart() throws Exception {
        MyActivity home = Robolectric.setupActivity(MyActivity.class);
        // The quality button starts QualityActivity; the same intent then builds that activity.
        home.findViewById(R.id.quality).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(QualityActivity.class.getName(), intent.getComponent().getClassName());

        QualityActivity activity = Robolectric.buildActivity(QualityActivity.class, intent).setup().get();
        // Here R.id.list is a ViewPager, whose adapter is set once the records are read.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.list);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        String[] names = {"School-lyceum No. 1", "Gymnasium No. 4", "Secondary school No. 17"};
        for (int page = 0; page < names.length; page++) {
            // Turns to each page without animation and idles, so that page's fragment and chart
            // exist before lookup.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, which is
            // how the page's fragment is found.
            PieChart chart = (PieChart) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.list + ":" + page)
                    .getView().findViewById(R.id.chart);
            // The centre text is the record's name and the description is its rating; the four
            // slices are the four category counts.
            assertEquals(names[page], chart.getCenterText());
            assertEquals(String.valueOf(page + 1), chart.getDescription());
            assertEquals(4, chart.getData().getDataSet().getYVals().size());
        }

        // A record whose count is not a number is skipped.
        QualityActivity skipping = Robolectric.buildActivity(QualityFromText.class, intent).setup().get();
        // QualityFromText supplies two records, and A's HighestCategory is "many", so only B makes
        // a page.
        ViewPager pages = (ViewPager) skipping.findViewById(R.id.list);
        waitUntil(() -> pages.getAdapter() != null);
        assertEquals(1, pages.getAdapter().getCount());
    }

    /**
     * Overrides readFileAsString to return inline JSON in place of the file, so the test decides
     * which records the activity reads.
     */
    public static class QualityFromText extends QualityActivity {
        @Override
        public String readFileAsString(String fileName) {
            // The four category counts; %s sets HighestCategory, so one record can carry a value
            // that is not a number.
            String counts = "'HighestCategory':'%s','FirstCategory':'1','SecondCategory':'2','NoCategory':'3'";
            return json("[{'FullName':'A','Rating':'1'," + String.format(counts, "many") + "},"
                    + "{'FullName':'B','Rating':'2'," + String.format(counts, "4") + "}]");
        }
    }

    @Test
    public void settingsMenuItemOpensSettings() {
        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        // Calls the menu handler directly with a fake item that holds only the settings id.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    }
}
