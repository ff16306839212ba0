/*
 * Builds a home screen that shows three swipeable carousels, fed by Twitter, Instagram and
 * Foursquare, plus a line chart, and passes category and quality taps elsewhere. Once the view
 * exists, requestData starts all three loads at once: tweets through an AsyncTask, the other two
 * through asynchronous HTTP GETs whose JSON SocialHandler turns into lists. Each source shows its
 * own progress bar until its load ends, then fills its pager and ties its circle indicator to it.
 * The swipe-refresh spinner is not tied to any load; a fixed three-second timer clears it and
 * redraws the chart. onAttach requires the host activity to implement OnCategoryClickListener.
 */
package ninja.janibek.astanapage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.mikephil.charting.charts.LineChart;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.config.Config;
import ninja.janibek.astanapage.external.FoursquareAdapter;
import ninja.janibek.astanapage.external.InstagramAdapter;
import ninja.janibek.astanapage.external.SocialHandler;
import ninja.janibek.astanapage.external.StatisticsGenerator;
import ninja.janibek.astanapage.external.TwitterAdapter;
import ninja.janibek.astanapage.external.TwitterHandler;
import ninja.janibek.astanapage.model.Foursquare;
import ninja.janibek.astanapage.model.Instagram;
import ninja.janibek.astanapage.statistics.QualityActivity;

import org.apache.http.Header;
import org.json.JSONObject;

public class GeneralFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Views looked up in onViewCreated; all of them are null until then, and requestData and the
     * load callbacks write to them, so that lookup must come first.
     */
    ViewPager pagerTwitter;
    ViewPager pagerFoursquare;
    ViewPager pagerInstagram;
    LineChart lineChart;
    CirclePageIndicator twitterIndicator;
    CirclePageIndicator instagramIndicator;
    CirclePageIndicator foursquareIndicator;
    ProgressBar progressTwitter;
    ProgressBar progressFoursquare;
    ProgressBar progressInstagram;
    SwipeRefreshLayout refreshLayout;
    /**
     * Host activity, cast in onAttach and cleared in onDetach, so category taps reach it only
     * while the fragment is attached.
     */
    OnCategoryClickListener mListener;

    /**
     * Public no-argument constructor, which the framework uses when it re-creates the fragment.
     */
    public GeneralFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_general, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        // The spinner cycles through these four colours while it is refreshing.
        refreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
        // Both views route to onClick, which tells them apart by view id.
        view.findViewById(R.id.categories).setOnClickListener(this);
        view.findViewById(R.id.quality).setOnClickListener(this);

        progressTwitter = (ProgressBar) view.findViewById(R.id.twitter_progress);
        progressFoursquare = (ProgressBar) view.findViewById(R.id.foursquare_progress);
        progressInstagram = (ProgressBar) view.findViewById(R.id.instagram_progress);
        pagerTwitter = (ViewPager) view.findViewById(R.id.pager_twitter);
        pagerFoursquare = (ViewPager) view.findViewById(R.id.foursquare_pager);
        pagerInstagram = (ViewPager) view.findViewById(R.id.instagram_pager);
        lineChart = (LineChart) view.findViewById(R.id.chart);

        twitterIndicator = (CirclePageIndicator) view.findViewById(R.id.twitter_indicator);
        instagramIndicator = (CirclePageIndicator) view.findViewById(R.id.instagram_indicator);
        foursquareIndicator = (CirclePageIndicator) view.findViewById(R.id.foursquare_indicator);
        twitterIndicator.setFillColor(getResources().getColor(android.R.color.holo_orange_light));
        instagramIndicator.setFillColor(getResources().getColor(android.R.color.holo_orange_light));
        foursquareIndicator.setFillColor(getResources().getColor(android.R.color.holo_orange_light));

        // Loading starts only here and on a swipe-refresh, after every view field is set, because
        // the callbacks update those views.
        requestData();

    }

    /**
     * Turns the spinner on and fires the three loads without waiting for them; none of the loads
     * reports back to the spinner.
     */
    private void requestData() {
        refreshLayout.setRefreshing(true);
        new TwitterThread().execute();
        getPopularImages();
        getPopularVenues();

        // The spinner is cleared after a fixed 3000 ms delay rather than when the loads end, so it
        // can stop before or after the carousels fill. The chart is drawn here from the string
        // resource EDU_ELEARN, not from any fetched data.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped once the fragment has left its activity (e.g. on rotation) in the delay.
                if (!isAdded()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                StatisticsGenerator generator = new StatisticsGenerator(lineChart);
                generator.setData(GeneralFragment.this.getString(R.string.EDU_ELEARN));
            }
        }, 3000);
    }

    /**
     * A failed cast is rethrown with a message naming the activity, so a host that lacks the
     * interface fails at attach rather than on the first category tap.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnCategoryClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCategoryClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * A swipe runs a full reload; each pass builds new adapters that replace the ones already in
     * the pagers.
     */
    @Override
    public void onRefresh() {
        requestData();

    }


    /**
     * The categories tap goes to the host activity; the quality tap opens QualityActivity
     * directly. Any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.categories:
                mListener.onCategoryClick();
                break;
            case R.id.quality:
                startActivity(new Intent(getActivity(), QualityActivity.class));
        }
    }

    /**
     * Fetches tweets off the main thread. onPreExecute runs on the main thread before
     * doInBackground, so the handler is built there from the activity. onPostExecute then binds
     * the result to the Twitter pager, back on the main thread.
     */
    private class TwitterThread extends AsyncTask<Void, Void, List<twitter4j.Status>> {

        /**
         * Set in onPreExecute, which always runs before doInBackground reads it.
         */
        TwitterHandler twitterHandler;

        @Override
        protected List<twitter4j.Status> doInBackground(Void... params) {
            // Runs on a worker thread, so it must not touch any view.
            return twitterHandler.getTweets();
        }

        @Override
        protected void onPreExecute() {
            progressTwitter.setIndeterminate(true);
            progressTwitter.setVisibility(View.VISIBLE);
            twitterHandler = new TwitterHandler(getActivity());
        }

        @Override
        protected void onPostExecute(List<twitter4j.Status> statuses) {
            pagerTwitter.setAdapter(new TwitterAdapter(getFragmentManager(), statuses));
            twitterIndicator.setViewPager(pagerTwitter);
            progressTwitter.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the Foursquare venue search for up to 15 venues around Config.lat and Config.lng,
     * within a radius of 100000, using browse intent and the ru locale.
     */
    private void getPopularVenues() {
        String url = "https://api.foursquare.com/v2/venues/search"
                + "?client_id=YOUR_FOURSQUARE_CLIENT_ID"
                + "&client_secret=YOUR_FOURSQUARE_CLIENT_SECRET"
                + "&v=20130815"
                + "&ll=" + Config.lat + "," + Config.lng
                + "&limit=15"
                + "&radius=100000"
                + "&intent=browse"
                + "&locale=ru";

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(getActivity(), url, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                progressFoursquare.setIndeterminate(true);
                progressFoursquare.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // If SocialHandler does not count the response as a success, the pager is left as
                // it was, keeping its previous adapter if it had one.
                if (SocialHandler.isSuccess(response)) {
                    List<Foursquare> foursquareList = SocialHandler.getFoursquareList(response);
                    PagerAdapter adapter = new FoursquareAdapter(getFragmentManager(),
                            foursquareList);
                    pagerFoursquare.setAdapter(adapter);
                    foursquareIndicator.setViewPager(pagerFoursquare);
                }
            }

            // onFinish runs after both success and failure, so the progress bar is hidden either
            // way.
            @Override
            public void onFinish() {
                progressFoursquare.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches recent media for the user Config.userId. The flow matches getPopularVenues, except
     * that SocialHandler.getInstagramList builds the list.
     */
    private void getPopularImages() {

        String url = "https://api.instagram.com/v1/users/" + Config.userId + "/media/recent"
                + "?access_token=YOUR_INSTAGRAM_ACCESS_TOKEN";

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(getActivity(), url, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                progressInstagram.setIndeterminate(true);
                progressInstagram.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A response that is not a success leaves the Instagram pager unchanged.
                if (SocialHandler.isSuccess(response)) {
                    List<Instagram> instagrams = SocialHandler.getInstagramList(response);
                    PagerAdapter adapter = new InstagramAdapter(getFragmentManager(), instagrams);
                    pagerInstagram.setAdapter(adapter);
                    instagramIndicator.setViewPager(pagerInstagram);
                }
            }

            @Override
            public void onFinish() {
                progressInstagram.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Implemented by the host activity and called when the categories view is tapped.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick();
    }

}
