/*
 * Wraps one JSON search result, pulling out a numeric id and a "lat,lng" position string and
 * keeping the rest as a flattened JSON object. The constructor flattens a nested address first, so
 * a position stored inside it becomes a top-level key before the position is looked up. Subclasses
 * such as School read their own fields from the same mutated object after this constructor runs.
 */
package ninja.janibek.astanapage.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.StringTokenizer;

import ninja.janibek.astanapage.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Result {
	String geoPosition;
	JSONObject item;
	int id;

	/**
	 * The id is looked up as "id" and then "ID"; when neither exists it is 0, and a non-numeric
	 * value throws NumberFormatException.
	 */
	public Result(JSONObject result) throws JSONException {
		if (result.has("id")) {
			id = Integer.parseInt(result.getString("id"));
		} else if (result.has("id".toUpperCase())) {
			id = Integer.parseInt(result.getString("id".toUpperCase()));
		} else {
			id = 0;
		}
		// reorganizeJSON changes the passed object in place and returns it, so item and result are
		// one instance, and this must run before the geoposition lookup so a flattened position is
		// found at top level.
		item = reorganizeJSON(result);

		if (result.has("geoposition")) {
			geoPosition = result.getString("geoposition");
		} else if (result.has(StringUtils.capitalize("geoposition"))) {
			geoPosition = result.getString(StringUtils.capitalize("geoposition"));
		} else
			geoPosition = getPositionFromArray();
	}

	public JSONObject getItems() {
		return item;
	}

	/**
	 * Splits the stored string on commas, so "1.5,2.25" becomes LatLng(1.5, 2.25); an empty
	 * position gives null, and a string without a second token makes nextToken throw
	 * NoSuchElementException.
	 */
	public LatLng getGeoPosition() {
		LatLng position;
		if (StringUtils.isNotEmpty(geoPosition)) {
			StringTokenizer tokenizer = new StringTokenizer(geoPosition, ",");
			final double lat = Double.parseDouble(tokenizer.nextToken());
			final double longitude = Double.parseDouble(tokenizer.nextToken());
			position = new LatLng(lat, longitude);
		} else {
			position = null;
		}
		return position;
	}

	/**
	 * Reached only when no top-level position key exists; it looks inside an address object under
	 * either spelling and falls back to an empty string, which getGeoPosition turns into null.
	 */
	private String getPositionFromArray() throws JSONException {
		if (item.has("address")) {
			return item.getJSONObject("address").getString("geoposition");
		} else if (item.has(StringUtils.capitalize("address"))) {
			return item.getJSONObject(StringUtils.capitalize("address")).getString("geoposition");
		}
		return "";
	}

	// Flattens a nested "address" object into the top-level item.
	private JSONObject reorganizeJSON(JSONObject item) throws JSONException {
		// Only a lowercase "address" holding an object is flattened; its keys overwrite any
		// top-level keys with the same names, and an address of any other type stays as it is.
		if (item.has("address")) {
			Object address = item.get("address");
			if (address instanceof JSONObject) {
				item.remove("address");
				JSONObject object = (JSONObject) address;
				Iterator<String> iterator = object.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					item.put(key, object.get(key));
				}
			}
		}
		return item;
	}
}
