/*
 * Implements SharedPreferences by sending reads and writes through ContentResolver.call to a
 * content provider at authority "<package>.apm", unless the current process is the provider's own.
 * open asks that provider for its pid once and caches it in a static field; on a match it returns
 * the ordinary local SharedPreferences instead. Reads go through query or a direct "contains"
 * call, passing any default as a PreferenceItem and getting back a list of PreferenceItems. Edits
 * are buffered in CrossProcessEditor and sent as one "edit" call. Provider exceptions are
 * swallowed and become null results, which the getters turn into their defaults.
 */
package cc.dd.dd.prefs;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CrossProcessPreferences implements SharedPreferences {

    /**
     * -1 means the provider pid is unknown; because a failed lookup stores -1 again, each later
     * open call retries the lookup until one succeeds.
     */
    public static int cachedPid = -1;
    public Application application;
    public String prefsPath;
    public Uri prefsUri;

    public static SharedPreferences open(Context context, String name) {
        if (cachedPid == -1) {
            Bundle result = null;
            try {
                // Exceptions from a missing or failing provider are ignored, leaving result null
                // and cachedPid at -1.
                result = context.getContentResolver().call(Uri.parse("content://" + context.getPackageName() + ".apm"), "getPid", null, null);
            } catch (Exception e) {
            }
            cachedPid = result != null ? result.getInt("Pid", -1) : -1;
        }
        // Only when this process hosts the provider are local preferences used; name + "" turns a
        // null name into the file name "null".
        if (cachedPid == android.os.Process.myPid()) {
            return context.getSharedPreferences(name + "", 0);
        }
        // A non-Application context is assumed to return an Application from
        // getApplicationContext, otherwise the cast fails.
        Application app = (context instanceof Application) ? (Application) context : (Application) context.getApplicationContext();
        CrossProcessPreferences preferencesOpener = new CrossProcessPreferences();
        preferencesOpener.application = app;
        preferencesOpener.prefsPath = "content://" + app.getPackageName() + ".apm/sp/" + name;
        preferencesOpener.prefsUri = Uri.parse(preferencesOpener.prefsPath);
        return preferencesOpener;
    }

    /**
     * Sends the optional default value under "sp" and returns the provider's "sp" list, or null
     * when the call fails or returns nothing; with key "k" the method string is prefsPath + "/k",
     * and a null key (as from getAll) sends prefsPath alone.
     */
    public final ArrayList query(Object value, String key) {
        Bundle result;
        Bundle bundle = null;
        Bundle arguments = new Bundle();
        if (value != null) {
            arguments.putParcelable("sp", new PreferenceItem(key, value));
        }
        try {
            ContentResolver contentResolver = application.getContentResolver();
            Uri uri = prefsUri;
            String str = prefsPath;
            if (key != null) {
                str = str + "/" + key;
            }
            bundle = contentResolver.call(uri, str, "query", value == null ? null : arguments);
        } catch (Exception e) {
        }
        if (bundle == null) {
            result = null;
        } else {
            // The bundle needs this class's loader to rebuild PreferenceItem objects when "sp" is
            // read; the default loader may not know the class.
            bundle.setClassLoader(CrossProcessPreferences.class.getClassLoader());
            result = bundle;
        }
        if (result == null) {
            return null;
        }
        return result.getParcelableArrayList("sp");
    }

    @Override
    public final boolean contains(String key) {
        Bundle bundle = null;
        try {
            ContentResolver contentResolver = application.getContentResolver();
            Uri uri = prefsUri;
            String str = prefsPath;
            if (key != null) {
                str = str + "/" + key;
            }
            bundle = contentResolver.call(uri, str, "contains", null);
        } catch (Exception e) {
        }
        // A failed call or a bundle without "contains" both read as false.
        return bundle != null && bundle.getBoolean("contains");
    }

    @Override
    public final SharedPreferences.Editor edit() {
        return new CrossProcessEditor();
    }

    @Override
    public final Map<String, ?> getAll() {
        // Returns null, not an empty map, when the provider cannot be reached; if two items share
        // a key, the later one wins.
        Map hashMap;
        ArrayList query = query(null, null);
        if (query == null) {
            hashMap = null;
        } else {
            hashMap = new HashMap();
            Iterator it = query.iterator();
            while (it.hasNext()) {
                PreferenceItem next = (PreferenceItem) it.next();
                hashMap.put(next.key, next.value);
            }
        }
        return hashMap;
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        Object obj = null;
        // The default travels as its String form, so the reply may be a String; only a Boolean or
        // a String is accepted, and Boolean.valueOf maps any text other than "true" (any case) to
        // false.
        ArrayList query = query(String.valueOf(defValue), key);
        if (query == null) {
            return defValue;
        }
        if (query != null) {
            obj = ((PreferenceItem) query.get(0)).value;
        }
        return obj instanceof Boolean ? (Boolean) obj : obj instanceof String ? Boolean.valueOf((String) obj) : defValue;
    }

    @Override
    public final float getFloat(String key, float defValue) {
        Object obj = null;
        ArrayList query = query(String.valueOf(defValue), key);
        if (query == null) {
            return defValue;
        }
        if (query != null) {
            obj = ((PreferenceItem) query.get(0)).value;
        }
        // Float.valueOf parses a String reply; a value of any other type falls back to defValue.
        return obj instanceof Float ? (Float) obj : obj instanceof String ? Float.valueOf((String) obj) : defValue;
    }

    @Override
    public final int getInt(String key, int defValue) {
        Object obj = null;
        ArrayList query = query(String.valueOf(defValue), key);
        if (query == null) {
            return defValue;
        }
        if (query != null) {
            obj = ((PreferenceItem) query.get(0)).value;
        }
        // Integer.decode accepts prefixes, so "0x10" reads as 16 and "010" as 8.
        return obj instanceof Integer ? (Integer) obj : obj instanceof String ? Integer.decode((String) obj) : defValue;
    }

    @Override
    public final long getLong(String key, long defValue) {
        Object obj = null;
        ArrayList query = query(String.valueOf(defValue), key);
        if (query == null) {
            return defValue;
        }
        if (query != null) {
            obj = ((PreferenceItem) query.get(0)).value;
        }
        // Long.decode follows the same prefix rules as getInt, e.g. "#ff" reads as 255.
        return obj instanceof Long ? (Long) obj : obj instanceof String ? Long.decode((String) obj) : defValue;
    }

    @Override
    public final String getString(String key, String defValue) {
        // Like the typed getters, a failed call yields defValue.
        ArrayList query = query(defValue, key);
        if (query == null) {
            return defValue;
        }
        // Only the first item is read, and its value is returned unchanged, so a null value comes
        // back as null rather than defValue.
        return (String) ((PreferenceItem) query.get(0)).value;
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        Object obj = null;
        ArrayList query = query(defValues, key);
        if (query == null) {
            return defValues;
        }
        if (query != null) {
            obj = ((PreferenceItem) query.get(0)).value;
        }
        // A reply with a null value returns null, not defValues.
        if (obj == null) {
            return null;
        }
        // Values arrive as String[], the form putStringSet stores; copying into a HashSet
        // collapses duplicate strings.
        String[] strArr = (String[]) ((PreferenceItem) query.get(0)).value;
        HashSet hashSet = new HashSet(strArr.length);
        hashSet.addAll(Arrays.asList(strArr));
        return hashSet;
    }

    /**
     * Listeners are not recorded, so they never receive callbacks from this object.
     */
    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }

    /**
     * Buffers changes until apply; a null value in changes marks a removal, and cleared asks the
     * provider to clear.
     */
    public class CrossProcessEditor implements SharedPreferences.Editor {
        public boolean cleared = false;
        public final HashMap changes = new HashMap();

        @Override
        public final void apply() {
            // Nothing is sent when there is neither a clear request nor any buffered change.
            if (this.cleared || !this.changes.isEmpty()) {
                Bundle bundle = new Bundle();
                if (this.cleared) {
                    // The clear flag and the change list go in one bundle, so a clear and later
                    // puts reach the provider in a single call.
                    bundle.putBoolean("clear", true);
                }
                ArrayList arrayList = new ArrayList(this.changes.size());
                Iterator it = this.changes.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    arrayList.add(new PreferenceItem((String) entry.getKey(), entry.getValue()));
                }
                bundle.putParcelableArrayList("edit", arrayList);
                try {
                    // prefsPath is sent as the method and "edit" as the argument; a failing call
                    // is ignored, with no result reported.
                    application.getContentResolver().call(prefsUri, prefsPath, "edit", bundle);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public final boolean commit() {
            // Returns true even when the provider call failed, since apply reports no outcome.
            apply();
            return true;
        }

        @Override
        public final SharedPreferences.Editor putString(String key, String value) {
            this.changes.put(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            HashMap hashMap = this.changes;
            int i = 0;
            // The set is copied into a String[] because getStringSet reads the value back as that
            // array type.
            String[] strArr = new String[values.size()];
            Iterator it = values.iterator();
            while (it.hasNext()) {
                strArr[i] = (String) it.next();
                i++;
            }
            hashMap.put(key, strArr);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putInt(String key, int value) {
            this.changes.put(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putLong(String key, long value) {
            // Boxed Long and Float keep the original number type through Parcel.writeValue, so the
            // getters see the matching wrapper.
            this.changes.put(key, Long.valueOf(value));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putFloat(String key, float value) {
            this.changes.put(key, Float.valueOf(value));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putBoolean(String key, boolean value) {
            this.changes.put(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor remove(String key) {
            // A null entry is sent as a PreferenceItem with a null value to mark the key for
            // removal.
            this.changes.put(key, null);
            return this;
        }

        @Override
        public final SharedPreferences.Editor clear() {
            // Puts made before clear are dropped and those after are kept: putInt a, clear, putInt
            // b sends clear plus only b.
            this.changes.clear();
            this.cleared = true;
            return this;
        }
    }
}
