/*
 * Records a page view with its key, referring page, duration and back flag, stored and restored
 * like the other event types. For upload it is reshaped into a v3-style record: the fixed event
 * name "bav2b_page" with is_bav set, and the page fields nested in a params object.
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

public class PageEvent extends DbEvent {
    public String pageKey;
    public String referPageKey;
    public long duration;
    public int isBack;
    public String lastSession;

    @Override
    public final String getSessionTag() {
        // For example, page key "home" with duration 1200 gives "home, 1200"; a null key prints as
        // "null".
        return pageKey + ", " + duration;
    }

    @Override
    public final DbEvent fromJson(JSONObject json) {

        super.fromJson(json);

        // lastSession has no JSON key here and is left unchanged.
        pageKey = json.optString("page_key", null);
        referPageKey = json.optString("refer_page_key", null);
        duration = json.optLong("duration", 0L);
        isBack = json.optInt("is_back", 0);

        return this;
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        super.readFromCursor(cursor);

        // The five fields are read by fixed position in the order their names are appended in
        // getColumns.
        pageKey = cursor.getString(9);
        referPageKey = cursor.getString(10);
        duration = cursor.getLong(11);
        isBack = cursor.getInt(12);
        lastSession = cursor.getString(13);
    }

    @Override
    public final void writeToValues(ContentValues values) {
        super.writeToValues(values);

        values.put("page_key", pageKey);
        values.put("refer_page_key", referPageKey);
        values.put("duration", duration);
        values.put("is_back", isBack);
        values.put("last_session", lastSession);
    }

    @Override
    public final List getColumns() {
        List columns = super.getColumns();
        List<String> list = new ArrayList<String>(columns.size());
        list.addAll(columns);
        list.addAll(Arrays.asList("page_key", "varchar", "refer_page_key",
                "varchar", "duration", "integer", "is_back", "integer",
                "last_session", "varchar"));
        return list;
    }

    @Override
    public final String getEventName() {
        return "page";
    }

    @Override
    public final JSONObject buildPayload() {
        JSONObject result = new JSONObject();
        try {
            result.put("local_time_ms", localTimeMs);
            result.put("tea_event_index", teaEventIndex);
            result.put("session_id", sessionId);
            if (userId > 0) {
                result.put("user_id", userId);
            }
            if (!TextUtils.isEmpty(userUniqueId)) {
                result.put("user_unique_id", userUniqueId);
            }
            if (!TextUtils.isEmpty(ssid)) {
                result.put("ssid", ssid);
            }
            // Every page is sent under this one event name with is_bav 1, so the page key appears
            // only inside params.
            result.put("event", "bav2b_page");
            result.put("is_bav",1);

            // lastSession is stored in the row but not sent; only these four fields go into
            // params. A null pageKey or referPageKey removes that key, since Android's
            // JSONObject.put drops null values.
            JSONObject params = new JSONObject();
            params.put("page_key",pageKey);
            params.put("refer_page_key",referPageKey);
            params.put("is_back",isBack);
            params.put("duration", duration);

            result.put("params",params);

            result.put("datetime",eventDate);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
