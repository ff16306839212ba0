/*
 * Builds a venue record from a Foursquare-style JSON object and lets Android pass it between
 * components as a Parcelable. The JSON constructor pulls nested contact, location, category, stats
 * and hereNow values into flat fields. writeToParcel and the private Parcel constructor copy those
 * same fields in the same order.
 */
package ninja.janibek.astanapage.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Foursquare implements Parcelable {

	static final String NAME = "name";
	static final String ID = "id";
	static final String CONTACT = "contact";
	static final String PHONE = "phone";
	static final String LOCATION = "location";
	static final String ADDRESS = "address";
	static final String LAT = "lat";
	static final String LNG = "lng";
	static final String STREET = "crossStreet";
	static final String CATEGORIES = "categories";
	static final String ICON = "icon";
	static final String PREFIX = "prefix";
	static final String SUFFIX = "suffix";
	static final String STATS = "stats";
	static final String CHECK_INS = "checkinsCount";
	static final String HERE_NOW = "hereNow";
	static final String SUMMARY = "summary";
	static final String GEO = "geo:";
	static final String IMAGE_FORMAT = "bg_64";

	String id, name, phone;
	String address, street;
	double lat, lng;
	String category, icon;
	int checkIns;
	String summery;

	/**
	 * Every key read here is required: getString, getDouble, getInt, getJSONObject and
	 * getJSONArray each throw JSONException when their key is absent, so one missing field rejects
	 * the whole venue.
	 */
	public Foursquare(JSONObject foursquare) throws JSONException {
		id = foursquare.getString(ID);
		name = foursquare.getString(NAME);

		JSONObject contact = foursquare.getJSONObject(CONTACT);
		phone = contact.getString(PHONE);

		JSONObject location = foursquare.getJSONObject(LOCATION);
		address = location.getString(ADDRESS);
		street = location.getString(STREET);
		lat = location.getDouble(LAT);
		lng = location.getDouble(LNG);

		// Only the first category is kept; an empty categories array makes getJSONObject(0) throw
		// JSONException.
		JSONObject categoryJSON = foursquare.getJSONArray(CATEGORIES)
				.getJSONObject(0);
		category = categoryJSON.getString(NAME);
		JSONObject iconJSON = categoryJSON.getJSONObject(ICON);
		// The icon URL puts the fixed size segment between prefix and suffix; for example prefix
		// "p/" and suffix ".png" give "p/bg_64.png".
		icon = iconJSON.getString(PREFIX) + IMAGE_FORMAT
				+ iconJSON.getString(SUFFIX);

		checkIns = foursquare.getJSONObject(STATS).getInt(CHECK_INS);
		summery = foursquare.getJSONObject(HERE_NOW).getString(SUMMARY);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public String getStreet() {
		return street;
	}

	/**
	 * Rebuilt on each call from the stored coordinates; lat 1.5 and lng 2.25 give the URI
	 * "geo:1.5,2.25".
	 */
	public Uri getLocation() {
		return Uri.parse(GEO + lat + "," + lng);
	}

	public String getCategory() {
		return category;
	}

	public String getIcon() {
		return icon;
	}

	public int getCheckIns() {
		return checkIns;
	}

	public String getSummery() {
		return summery;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the reads in the private Parcel constructor exactly, since Parcel
	 * values are read back by position and not by name.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(name);
		parcel.writeString(phone);
		parcel.writeString(address);
		parcel.writeString(street);
		parcel.writeDouble(lat);
		parcel.writeDouble(lng);
		parcel.writeString(category);
		parcel.writeString(icon);
		parcel.writeInt(checkIns);
		parcel.writeString(summery);
	}

	public static final Creator<Foursquare> CREATOR = new Creator<Foursquare>() {
		@Override
		public Foursquare createFromParcel(Parcel parcel) {
			return new Foursquare(parcel);
		}

		@Override
		public Foursquare[] newArray(int size) {
			return new Foursquare[size];
		}
	};

	/**
	 * Reached only through CREATOR, and reads fields in the same order writeToParcel wrote them.
	 */
	private Foursquare(Parcel parcel) {
		id = parcel.readString();
		name = parcel.readString();
		phone = parcel.readString();
		address = parcel.readString();
		street = parcel.readString();
		lat = parcel.readDouble();
		lng = parcel.readDouble();
		category = parcel.readString();
		icon = parcel.readString();
		checkIns = parcel.readInt();
		summery = parcel.readString();
	}
}
