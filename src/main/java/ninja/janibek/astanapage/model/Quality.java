/*
 * Holds one quality record: a full name, a rating string and four category counts, parsed from
 * JSON and carried between components as a Parcelable. QualityActivity builds these from a JSON
 * array, and QualityFragment and QualityAdapter draw the four counts as pie slices.
 */
package ninja.janibek.astanapage.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Quality implements Parcelable {

    String name, rating;
    int high, first, second, noCategory;

    /**
     * The four counts are read as strings and converted with Integer.parseInt, so a value like
     * "12" gives 12 while a non-numeric or missing value throws NumberFormatException or
     * JSONException; QualityActivity.parseResponse catches both and drops that item.
     */
    public Quality(JSONObject item) throws JSONException {
        name = item.getString("FullName");
        rating = item.getString("Rating");
        high = Integer.parseInt(item.getString("HighestCategory"));
        noCategory = Integer.parseInt(item.getString("NoCategory"));
        second = Integer.parseInt(item.getString("SecondCategory"));
        first = Integer.parseInt(item.getString("FirstCategory"));
    }

    public String getName() {
        return name;
    }

    public String getRating() {
        return rating;
    }

    public int getHigh() {
        return high;
    }

    public int getNoCategory() {
        return noCategory;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    /**
     * When the object is turned into text, only the full name shows.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is high, first, second, noCategory, which differs from the JSON read order but
     * must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(rating);
        parcel.writeInt(high);
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeInt(noCategory);
    }

    public static final Creator<Quality> CREATOR = new Creator<Quality>() {
        @Override
        public Quality createFromParcel(Parcel parcel) {
            return new Quality(parcel);
        }

        @Override
        public Quality[] newArray(int size) {
            return new Quality[size];
        }
    };

    public Quality(Parcel parcel) {
        name = parcel.readString();
        rating = parcel.readString();
        high = parcel.readInt();
        first = parcel.readInt();
        second = parcel.readInt();
        noCategory = parcel.readInt();
    }
}
