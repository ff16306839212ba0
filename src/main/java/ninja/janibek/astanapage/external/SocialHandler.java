/*
 * Static helpers that check a response and turn its item array into model objects. Every lookup
 * uses the opt calls, so a missing key gives null or zero and never throws. Only a single
 * malformed item can raise a JSONException, and that item alone is skipped.
 */
package ninja.janibek.astanapage.external;

import java.util.ArrayList;
import java.util.List;

import ninja.janibek.astanapage.config.InstaParams;
import ninja.janibek.astanapage.model.Foursquare;
import ninja.janibek.astanapage.model.Instagram;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the Instagram and Foursquare responses, which both carry their status in meta.code.
 * Items that fail to parse are skipped one by one.
 */
public class SocialHandler {

    public static boolean isSuccess(JSONObject response) {
        JSONObject meta = response.optJSONObject(InstaParams._META);
        // A missing meta reads as failure. As an example, {"meta":{"code":400}} gives false, which
        // is why the home test's first Foursquare answer shows no venues.
        return meta != null && meta.optInt(InstaParams._CODE) == InstaParams.CODE_SUCCESS;
    }

    public static List<Instagram> getInstagramList(JSONObject response) {
        List<Instagram> result = new ArrayList<>();
        JSONArray items = response.optJSONArray(InstaParams._DATA);
        // A null array ends the loop at once, so the result is an empty list rather than null.
        for (int i = 0; items != null && i < items.length(); i++) {
            try {
                // getJSONObject throws for an element that is not an object, and the Instagram
                // constructor may throw too; either way only that element is lost.
                result.add(new Instagram(items.getJSONObject(i)));
            } catch (JSONException ignored) {
            }
        }
        return result;
    }

    public static List<Foursquare> getFoursquareList(JSONObject response) {
        List<Foursquare> result = new ArrayList<>();
        // Venues sit under response.venues; if either level is missing the list comes back empty.
        JSONObject body = response.optJSONObject("response");
        JSONArray items = body == null ? null : body.optJSONArray("venues");
        for (int i = 0; items != null && i < items.length(); i++) {
            try {
                result.add(new Foursquare(items.getJSONObject(i)));
            } catch (JSONException ignored) {
            }
        }
        return result;
    }
}
