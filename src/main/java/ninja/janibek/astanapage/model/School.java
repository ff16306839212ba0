/*
 * Reads a school's name and address parts from a search result. super(result) flattens a nested
 * address into result first, so street, city, microdistrict and building may come from that
 * object, and each getString throws JSONException when its key is missing.
 */
package ninja.janibek.astanapage.model;

import org.json.JSONException;
import org.json.JSONObject;

public class School extends Result {

	String name, microdistrict, street, city, building;

	public School(JSONObject result) throws JSONException {
		super(result);
		name = result.getString("school_name");
		microdistrict = result.getString("microdistrict");
		street = result.getString("street");
		city = result.getString("city");
		building = result.getString("building");
	}

	public String getName() {
		return name;
	}

	public String getMicrodistrict() {
		return microdistrict;
	}

	public String getStreet() {
		return street;
	}

	public String getCity() {
		return city;
	}

	public String getBuilding() {
		return building;
	}
}
