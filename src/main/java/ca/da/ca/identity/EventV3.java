/*
 * Represents a named event whose properties are kept as JSON text, and maps it to a database row,
 * back from a row or JSON, and to an upload payload. In every step the base class handles the
 * shared fields before this class adds event, params and isBav, in that order. Unlike the
 * category-style event, the payload nests the parsed params as an object under "params" instead of
 * merging its keys.
 */
package ca.da.ca.identity;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventV3 extends DbEvent {
    public String event;
    public String params;
    public boolean isBav;

    public EventV3(String event, String params) {
        this.event = event;
        // A new event starts as non-bav; only fromJson or a stored row can set the flag.
        this.isBav = false;
        this.params = params;
    }

    @Override
    public final String getSessionTag() {
        return event;
    }

    @Override
    public final DbEvent fromJson(JSONObject json) {
        super.fromJson(json);
        this.event = json.optString("event", null);
        this.params = json.optString("params", null);
        this.isBav = json.optBoolean("is_bav", false);
        return this;
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        super.readFromCursor(cursor);
        event = cursor.getString(9);
        params = cursor.getString(10);
        // writeToValues stores the flag as 1 or 0, so any stored value other than 1 reads back as
        // false.
        isBav = cursor.getInt(11) == 1;
    }

    @Override
    public final void writeToValues(ContentValues values) {
        super.writeToValues(values);
        values.put("event", event);
        values.put("params", params);
        values.put("is_bav", isBav ? 1 : 0);
    }

    @Override
    public final List getColumns() {
        List columns = super.getColumns();
        List<String> list = new ArrayList<String>(columns.size());
        list.addAll(columns);
        // Three name and type pairs follow the base columns; their order must match positions 9 to
        // 11 read in readFromCursor.
        list.addAll(Arrays.asList("event", "varchar", "params", "varchar",
                "is_bav", "integer"));
        return list;
    }

    @Override
    public final String getEventType() {
        return params;
    }

    @Override
    public final String getEventName() {
        return "eventv3";
    }

    @Override
    public final JSONObject buildPayload() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("local_time_ms", localTimeMs);

            //int tea_event_index，long session_id，long user_id，string user_unique_id
            jsonObject.put("tea_event_index", teaEventIndex);
            jsonObject.put("session_id", sessionId);
            if (userId > 0) {
                jsonObject.put("user_id", userId);
            }

            if (!TextUtils.isEmpty(userUniqueId)) {
                jsonObject.put("user_unique_id", userUniqueId);
            }
            if (!TextUtils.isEmpty(ssid)) {
                jsonObject.put("ssid", ssid);
            }
            jsonObject.put("event",event);
            // is_bav is present only when true; false events leave the key out.
            if (isBav) {
                jsonObject.put("is_bav",1);
            }
            if (!TextUtils.isEmpty(params)) {
                // Malformed params text throws a JSONException, which is rethrown unchecked, so
                // the payload fails instead of silently dropping properties.
                JSONObject params_json = new JSONObject(params);
                jsonObject.put("params",params_json);
            }

            if (nt != -1){
                jsonObject.put("nt",nt);
            }

            //string datetime
            jsonObject.put("datetime",eventDate);
            if (!TextUtils.isEmpty(abSdkVersion)) {
                jsonObject.put("ab_sdk_version", abSdkVersion);
            }


        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return jsonObject;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
