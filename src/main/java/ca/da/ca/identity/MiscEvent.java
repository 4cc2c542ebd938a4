/*
 * Holds a log record of a given type with its fields as JSON text, stored in and restored from the
 * database or JSON like the other event types. When uploaded, the record's own fields are unpacked
 * onto the top level of the payload beside the shared identity fields, rather than nested. A
 * params value that cannot be parsed leaves only the shared fields in the payload.
 */
package ca.da.ca.identity;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import monitor.core.runtime.log.ApmLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscEvent extends DbEvent {

    public MiscEvent(String logType, JSONObject jsonObject) {
        this.logType = logType;
        // The object is kept as its text form; a null jsonObject throws NullPointerException here.
        this.params = jsonObject.toString();
    }

    public String params;
    public String logType;

    @Override
    public final String getSessionTag() {
        // For example, logType "net" with params {"a":1} gives param:{"a":1} logType:net.
        return "param:" + params + " logType:" + logType;
    }

    @Override
    public final DbEvent fromJson(JSONObject json) {
        super.fromJson(json);
        params = json.optString("params", null);
        logType = json.optString("log_type", null);
        return this;

    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        super.readFromCursor(cursor);
        // Read by fixed position in the order the two names are appended in getColumns.
        params = cursor.getString(9);
        logType = cursor.getString(10);
    }

    @Override
    public final void writeToValues(ContentValues values) {
        super.writeToValues(values);
        values.put("params", params);
        values.put("log_type", logType);
    }

    @Override
    public final List getColumns() {
        List columns = super.getColumns();
        List<String> list = new ArrayList<String>(columns.size());
        list.addAll(columns);
        list.addAll(Arrays.asList("params", "varchar", "log_type", "varchar"));
        return list;
    }

    @Override
    public final String getEventType() {
        return params;
    }

    @Override
    public final String getEventName() {
        return "event_misc";
    }

    @Override
    public final JSONObject buildPayload() {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();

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

            jsonObject.put("log_type", logType);

            //得到之前的json
            try {
                // Any failure while parsing or merging params is caught below and only logged, so
                // the payload is still returned with the fields set so far.
                JSONObject params_json = new JSONObject(params);

                //把之前的json拆开，附在上面
                Iterator<String> keys = params_json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = params_json.get(key);

                    // A params key that matches one already present, such as session_id, is logged
                    // but still overwrites it, so params {"session_id":"x"} replaces the real
                    // session id with "x".
                    if (jsonObject.opt(key) != null) {
                        ApmLogger.debug("misc事件存在重复的key",null);
                    }

                    jsonObject.put(key, value);
                }
            } catch (Exception e) {
                ApmLogger.debug("解析 event misc 失败", e);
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
