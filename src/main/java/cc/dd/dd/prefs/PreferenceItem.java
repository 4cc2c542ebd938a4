/*
 * Parcelable key/value pair that carries preference data between CrossProcessPreferences and its
 * content provider. writeToParcel writes the key string and then the value through
 * Parcel.writeValue; CREATOR reads them back in that same order, using this class's loader to
 * resolve the value. A null value is allowed; editor batches use it to mark a removal.
 */
package cc.dd.dd.prefs;

import android.os.Parcel;
import android.os.Parcelable;

public class PreferenceItem implements Parcelable {
    public String key;
    public Object value;

    public PreferenceItem() {
    }

    public PreferenceItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeValue(this.value);
    }

    public static final Parcelable.Creator<PreferenceItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            PreferenceItem item = new PreferenceItem();
            item.key = in.readString();
            item.value = in.readValue(PreferenceItem.class.getClassLoader());
            return item;
        }

        @Override
        public final Object[] newArray(int size) {
            return new PreferenceItem[size];
        }
    };
}
