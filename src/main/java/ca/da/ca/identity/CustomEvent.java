/*
 * Turns a category, tag, value and label event into three forms: an object restored from JSON
 * (fromJson), a database row (getColumns, writeToValues, readFromCursor) and an upload payload
 * (buildPayload). Each persistence method lets the base class handle the shared fields first. It
 * then adds this event's six fields in one fixed order, and the cursor positions and column list
 * must keep that order in step. buildPayload starts from the JSON text in params and layers the
 * shared identity fields and this event's fields on top.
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

public class CustomEvent extends DbEvent {
    public String category;
    public String tag;
    public long value;
    public long extValue;
    public String params;
    public String label;

    @Override
    public final String getSessionTag() {
        // String concatenation turns a null tag or label into the text "null"; tag "click" with
        // label "ok" gives "click, ok".
        return "" + tag + ", " + label;
    }

    @Override
    public final DbEvent fromJson(JSONObject json) {
        super.fromJson(json);
        // The fallbacks make a missing key read as 0 or null instead of throwing.
        teaEventIndex = json.optLong("tea_event_index", 0L);
        category = json.optString("category", null);
        tag = json.optString("tag", null);
        value = json.optLong("value", 0L);
        extValue = json.optLong("ext_value", 0L);
        params = json.optString("params", null);
        label = json.optString("label", null);
        return this;

    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        super.readFromCursor(cursor);

        // The six fields are read by fixed position, in the order their names are appended in
        // getColumns; reordering either one shifts every value into the wrong field.
        category = cursor.getString(9);
        tag = cursor.getString(10);
        value = cursor.getLong(11);
        extValue = cursor.getLong(12);
        params = cursor.getString(13);
        label = cursor.getString(14);
    }

    @Override
    public final void writeToValues(ContentValues values) {
        super.writeToValues(values);

        values.put("category", category);
        values.put("tag", tag);
        values.put("value", value);
        values.put("ext_value", extValue);
        values.put("params", params);
        values.put("label", label);
    }

    @Override
    public final List getColumns() {
        List columns = super.getColumns();
        List<String> list = new ArrayList<String>(columns.size());
        list.addAll(columns);
        // Entries alternate column name and SQL type, so these six columns add twelve entries
        // after the base ones.
        list.addAll(Arrays.asList("category", "varchar", "tag", "varchar",
                "value", "integer", "ext_value", "integer", "params",
                "varchar", "label", "varchar"));
        return list;
    }

    @Override
    public final String getEventType() {
        return params;
    }

    @Override
    public final String getEventName() {
        return "event";
    }

    @Override
    public final JSONObject buildPayload() {
        JSONObject jsonObject = null;
        // A non-empty params must be valid JSON object text; otherwise the JSONException is
        // rethrown unchecked and no payload is built.
        if (!TextUtils.isEmpty(params)) {
            try {
                jsonObject = new JSONObject(params);
            } catch ( JSONException e) {
                throw sneakyThrow(e);
            }
        }
        if(jsonObject == null){
            jsonObject = new JSONObject();
        }

        try {
            jsonObject.put("local_time_ms", localTimeMs);

            //int tea_event_index，long session_id，long user_id，string user_unique_id
            jsonObject.put("tea_event_index", teaEventIndex);
            jsonObject.put("session_id", sessionId);
            // user_id is sent only when positive and nt only when not -1, so those keys are left
            // out instead of carrying placeholder values.
            if (userId > 0) {
                jsonObject.put("user_id", userId);
            }
            if (nt != -1) {
                jsonObject.put("nt", nt);
            }
            if (!TextUtils.isEmpty(userUniqueId)) {
                jsonObject.put("user_unique_id", userUniqueId);
            }
            if (!TextUtils.isEmpty(ssid)) {
                jsonObject.put("ssid", ssid);
            }

            //String category,String tag,long value
            jsonObject.put("category", category);
            jsonObject.put("tag", tag);
            jsonObject.put("value", value);
            jsonObject.put("ext_value", extValue);

            //String label
            jsonObject.put("label", label);

            //string datetime
            jsonObject.put("datetime", eventDate);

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
        // The cast to T is unchecked and erased, so the original checked exception is thrown as it
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
