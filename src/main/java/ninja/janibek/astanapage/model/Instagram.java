/*
 * Turns an Instagram-style media JSON object into a Parcelable post holding its id, its
 * standard-resolution image URL, the author's profile picture and username, and its like count.
 * The same five fields go out through writeToParcel and come back through the Parcel constructor
 * in matching order.
 */
package ninja.janibek.astanapage.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Instagram implements Parcelable {

	static final String IMAGES = "images";
	static final String STANDARD_RESOLUTION = "standard_resolution";
	static final String WIDTH = "width";
	static final String HEIGHT = "height";
	static final String USER = "user";
	static final String PROFILE_ICON = "profile_picture";
	static final String USERNAME = "username";
	static final String LIKES = "likes";
	static final String COUNT = "count";

	static final String TYPE = "type";
	static final String ID = "id";
	static final String IMAGE = "image";
	static final String URL = "url";

	String id, image, icon, name;
	int likes;

	/**
	 * Each nested object and key is required; any missing one throws JSONException, so the post is
	 * built whole or not at all.
	 */
	public Instagram(JSONObject jsonObject) throws JSONException {
		id = jsonObject.getString(ID);

		JSONObject imageJSONObject = jsonObject.getJSONObject(IMAGES)
				.getJSONObject(STANDARD_RESOLUTION);
		image = imageJSONObject.getString(URL);

		JSONObject userJSONObject = jsonObject.getJSONObject(USER);
		icon = userJSONObject.getString(PROFILE_ICON);
		name = userJSONObject.getString(USERNAME);

		JSONObject likeJSONObject = jsonObject.getJSONObject(LIKES);
		likes = likeJSONObject.getInt(COUNT);
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return "@" + name;
	}

	public int getLikes() {
		return likes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match the Parcel constructor below: id, image, icon, name, likes.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(image);
		parcel.writeString(icon);
		parcel.writeString(name);
		parcel.writeInt(likes);
	}

	public static final Creator<Instagram> CREATOR = new Creator<Instagram>() {
		@Override
		public Instagram createFromParcel(Parcel parcel) {
			return new Instagram(parcel);
		}

		@Override
		public Instagram[] newArray(int size) {
			return new Instagram[size];
		}
	};

	public Instagram(Parcel parcel) {
		id = parcel.readString();
		image = parcel.readString();
		icon = parcel.readString();
		name = parcel.readString();
		likes = parcel.readInt();
	}
}
