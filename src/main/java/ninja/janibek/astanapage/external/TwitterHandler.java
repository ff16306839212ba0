/*
 * Builds one twitter4j client from fixed OAuth settings and runs a single geocoded search around
 * the city point held in Config. The search call is synchronous, so the list is ready when
 * getTweets returns. Any error yields an empty list, so the caller never has to handle an
 * exception.
 */
package ninja.janibek.astanapage.external;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ninja.janibek.astanapage.config.Config;

import twitter4j.GeoLocation;
import twitter4j.Query;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Fetches the city's recent tweets. getTweets blocks on the network, so it is called off the UI
 * thread.
 */
public class TwitterHandler {

    /**
     * The search radius around the city point; the query below reads it in kilometres.
     */
    static final double RADIUS_KM = 20;

    Twitter twitter;

    public TwitterHandler(Context context) {
        ConfigurationBuilder builder = new ConfigurationBuilder()
                .setOAuthConsumerKey("YOUR_TWITTER_CONSUMER_KEY")
                .setOAuthConsumerSecret("YOUR_TWITTER_CONSUMER_SECRET")
                .setOAuthAccessToken("YOUR_TWITTER_ACCESS_TOKEN")
                .setOAuthAccessTokenSecret("YOUR_TWITTER_ACCESS_TOKEN_SECRET");
        // The client is made once per handler and reused by every getTweets call.
        twitter = new TwitterFactory(builder.build()).getInstance();
    }

    /**
     * Tweets near Config.lat and Config.lng; any failure gives an empty list, so no page is shown.
     */
    public List<Status> getTweets() {
        Query query = new Query().geoCode(new GeoLocation(Config.lat, Config.lng), RADIUS_KM,
                Query.KILOMETERS);
        try {
            // Returns only the tweets of the first result page; further pages are not requested.
            return twitter.search(query).getTweets();
        } catch (TwitterException e) {
            // Network and API errors both arrive as TwitterException.
            return new ArrayList<>();
        }
    }
}
