/*
 * A Parcelable pair of a string key and an arbitrary value, written key first and then value;
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package cc.dd.dd.util;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValue implements Parcelable {
    public String key;
    public Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeValue(value);
    }

    /**
     * Value classes are resolved with this class's loader, and Parcel.writeValue accepts only the
     * types Parcel supports, so other values fail when writing.
     */
    public static final Parcelable.Creator<KeyValue> CREATOR = new Parcelable.Creator<KeyValue>() {
        @Override
        public KeyValue createFromParcel(Parcel in) {
            KeyValue keyValue = new KeyValue();
            keyValue.key = in.readString();
            keyValue.value = in.readValue(KeyValue.class.getClassLoader());
            return keyValue;
        }

        @Override
        public KeyValue[] newArray(int size) {
            return new KeyValue[size];
        }
    };
}
