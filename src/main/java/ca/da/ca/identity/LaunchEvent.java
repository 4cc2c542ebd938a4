/*
 * Describes an app launch: app version, previous session, foreground or background, and a
 * first-start flag. Rows and payloads are built like those of the other event types, with base
 * fields first and launch fields appended, but this type cannot be restored from JSON. The payload
 * adds launch-specific markers only when they carry information, such as a changed session or a
 * first start.
 */
package ca.da.ca.identity;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import monitor.core.runtime.log.ApmLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchEvent extends DbEvent {
    public String verName;
    public int verCode;
    public String lastSession;
    public boolean isBackground;

    /// 标记是否为第一次启动
    public int isFirstTime;
    /** The event id and kind of launch the engine gives a launch (10001, 0 for a cold start). */
    public long eventId;
    public int launchType;

    /**
     * Final and created here, so it is never null and callers add filters to this same object.
     */
    public final JSONObject pvFilters = new JSONObject();


    @Override
    public final String getSessionTag() {
        return isBackground ? "bg" : "fg";
    }

    @Override
    public final DbEvent fromJson(JSONObject json) {
        // Logs through ApmLogger and returns null instead of this object, so callers that restore
        // events from JSON get no launch back.
        ApmLogger.error(null);
        return null;
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        super.readFromCursor(cursor);

        // Read by fixed position in the order the four names are appended in getColumns.
        verName = cursor.getString(9);
        verCode = cursor.getInt(10);
        lastSession = cursor.getString(11);
        isFirstTime = cursor.getInt(12);
    }

    @Override
    public final void writeToValues(ContentValues values) {
        super.writeToValues(values);

        values.put("ver_name", verName);
        values.put("ver_code", verCode);
        values.put("last_session", lastSession);
        values.put("is_first_time",isFirstTime);
    }

    @Override
    public final List getColumns() {
        List columns = super.getColumns();
        List<String> list = new ArrayList<String>(columns.size());
        list.addAll(columns);
        list.addAll(Arrays.asList("ver_name", "varchar", "ver_code",
                "integer", "last_session", "varchar", "is_first_time", "integer"));
        return list;
    }

    @Override
    public final String getEventName() {
        return "launch";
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

            // is_background is sent only for background launches.
            if (isBackground) {
                jsonObject.put("is_background", isBackground);
            }

            //string datetime
            jsonObject.put("datetime", eventDate);

            if (!TextUtils.isEmpty(abSdkVersion)) {
                jsonObject.put("ab_sdk_version", abSdkVersion);
            }

            // A non-empty lastSession marks the session as changed: uuid_changed is set to true
            // and the earlier session id is sent with it.
            if (!TextUtils.isEmpty(lastSession)) {
                jsonObject.put("uuid_changed", true);
                jsonObject.put("original_session_id", lastSession);
            }

            // Only the value 1 counts as a first start, and it is sent as the string "true", not
            // as a JSON boolean.
            if (isFirstTime == 1){
                jsonObject.put("$is_first_time","true");
            }

            // pvFilters is final and set at construction, so this check always passes and
            // pv_filters is sent even when it is an empty object.
            if(null != pvFilters){
                jsonObject.put("pv_filters",pvFilters);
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
