/*
 * One data set, passed between screens as an intent extra. writeToParcel and CREATOR must handle
 * title, key and type in the same order. If the order differs, title and key swap when the object
 * is unparcelled.
 */
package ninja.janibek.astanapage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One data set of the API: its shown title, its key under Config.Link and its category number.
 */
public class Search implements Parcelable {

    String title, key;
    int type;

    public Search(String title, String key, int type) {
        this.title = title;
        this.key = key;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(key);
        parcel.writeInt(type);
    }

    public static final Creator<Search> CREATOR = new Creator<Search>() {
        @Override
        public Search createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads follow the write order:
            // title, key, type.
            return new Search(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }
    };
}
