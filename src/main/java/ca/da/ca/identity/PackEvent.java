/*
 * Bundles a batch of upload data into one request body: a header, an optional launch and
 * terminate, page records, and arrays of v1 events, v3 events, log data and impressions.
 * setPayload fills the parts, buildPayload assembles them into the JSON sent to the server, and
 * toBytes gzips that JSON for the database row. A pack uses its own table of id, time, compressed
 * data and fail count. A row read back therefore holds only the compressed bytes and none of the
 * parsed parts.
 */
package ca.da.ca.identity;

import android.content.ContentValues;
import android.database.Cursor;

import analytics.sdk.core.api.AppInfo;
import ca.da.ca.gzip.GzipCodec;
import monitor.core.runtime.log.ApmLogger;

import com.ralnevan.applog.AppLog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackEvent extends DbEvent {
    public JSONObject header;

    public BaseEvent terminate;
    public LaunchEvent launch;

    public JSONArray pages;

    public JSONArray events;
    public long eventIndex;
    public JSONArray eventsV3;
    public long eventV3Index;
    public JSONArray logData;
    public long logDataIndex;
    public JSONArray impressions;


    public byte[] dataBytes;
    public int failCount;

    @Override
    public final String getSessionTag() {
        return String.valueOf(rowId);
    }

    @Override
    public final DbEvent fromJson(JSONObject json) {
        ApmLogger.error(null);
        return null;
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        // Does not call the base reader; positions 0 to 3 follow the four columns listed in
        // getColumns.
        rowId = cursor.getLong(0);
        localTimeMs = cursor.getLong(1);
        dataBytes = cursor.getBlob(2);
        failCount = cursor.getInt(3);

        // Clearing every parsed part means a pack loaded from the database carries its content
        // only in dataBytes.
        sessionId = "";
        header = null;
        launch = null;
        terminate = null;
        pages = null;
        events = null;
        eventsV3 = null;
        logData = null;
        impressions = null;
    }

    @Override
    public final void writeToValues(ContentValues values) {
        values.put("local_time_ms", localTimeMs);
        // toBytes rebuilds and gzips the whole JSON on each write and also caches the bytes in
        // dataBytes.
        values.put("_data", toBytes());
    }

    @Override
    public final List getColumns() {
        return Arrays.asList("_id", "integer primary key autoincrement",
                "local_time_ms", "integer", "_data", "blob", "_fail", "integer");
    }

    @Override
    public final String getEventName() {
        return "pack";
    }

    @Override
    public final JSONObject buildPayload() {
        JSONObject result = new JSONObject();
        try {
            result.put("magic_tag", "ss_app_log");
            result.put("header", header);

            result.put("time_sync", AppInfo.timeSync);
            // local_time is the wall clock in whole seconds at the moment the payload is built,
            // not when the pack was filled.
            result.put("local_time", System.currentTimeMillis() / 1000);

            //存储格式里存成object，发送格式里包装成array
            if (launch != null) {
                JSONArray array = new JSONArray();
                array.put(launch.toJsonObject());
                result.put("launch", array);
            }

            int activeCount = 0;
            int eventCount = 0;
            int v3Count = 0;
            int logCount = 0;
            int impCount = 0;

            if (terminate != null) {
                JSONObject terminate_json = terminate.toJsonObject();

                if (pages != null) {
                    activeCount = pages.length();
                }

                JSONArray activities = new JSONArray();
                // Each page entry is parsed as JSON, then its params string is parsed again; a
                // missing params gives "" and the resulting JSONException is rethrown. Each
                // activity is [page_key, seconds] with milliseconds rounded up: 1500 gives 2, 1000
                // gives 1, 0 gives 0.
                for (int i = 0; i < activeCount; i++) {
                    JSONArray activity = new JSONArray();
                    JSONObject json_page = new JSONObject(pages.optString(i));
                    json_page = new JSONObject(json_page.optString("params"));
                    activity.put(0, json_page.optString("page_key", ""));
                    activity.put(1, (json_page.optInt("duration", 0) + 999) / 1000);
                    activities.put(activity);
                }
                if (activeCount > 0) {
                    // Written under the key "activites", and only when at least one page exists.
                    terminate_json.put("activites", activities);
                }

                // launchFrom is shared static state; resetting it to 0 after use means only the
                // first payload built with a terminate carries launch_from.
                if (AppLog.launchFrom > 0) {
                    terminate_json.put("launch_from", AppLog.launchFrom);
                    AppLog.launchFrom = 0;
                }

                JSONArray array = new JSONArray();
                array.put(terminate_json);

                result.put("terminate", array);
            }


            if (events != null) {
                eventCount = events.length();
            }
            // Each array is sent only when it has at least one entry; an empty or null array
            // leaves its key out.
            if (eventCount > 0) {
                result.put("event", events);
            }
            // Recounted here so the log line reports the page count even when there is no
            // terminate.
            if (pages != null) {
                activeCount = pages.length();
            }
            if (eventsV3 != null) {
                v3Count = eventsV3.length();
            }
            if (v3Count > 0) {
                result.put("event_v3", eventsV3);
            }
            if (logData != null) {
                logCount = logData.length();
            }
            if (logCount > 0) {
                result.put("log_data", logData);
            }
            if (impressions != null) {
                impCount = impressions.length();
            }
            if (impCount > 0) {
                result.put("item_impression", impressions);
            }


            StringBuilder sb = new StringBuilder();
            sb.append("pack {ts:").append(localTimeMs)
                    .append(", la:").append(launch != null ? launch : 0)
                    .append(", te:").append(terminate != null ? terminate : 0)
                    .append(", p:").append(activeCount)
                    .append(", v1:").append(eventCount)
                    .append(", v3:").append(v3Count)
                    .append(", m:").append(logCount)
                    .append(", imp:").append(impCount)
                    .append("}");
            ApmLogger.debug(sb.toString(), null);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return result;
    }

    public final byte[] toBytes() {
        // Cleared first so a failed build or compression leaves no stale bytes behind.
        dataBytes = null;
        try {
            JSONObject json = toJsonObject();
            byte[] arr = GzipCodec.compress(json.toString());
            dataBytes = arr;
            return arr;
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the non-null registered modules are joined with ";" into the
            // message of a RuntimeException that wraps the error.
            StringBuilder custom = new StringBuilder();
            ModuleRegistry.Module[] modules = ModuleRegistry.modules;
            for (int i = 0; i < modules.length; i++) {
                ModuleRegistry.Module module = modules[i];
                if (module != null) {
                    custom.append(module.toString()).append(";");
                }
            }
            throw new RuntimeException(custom.toString(), e);
        }
    }

    public final void setPayload(JSONObject header, LaunchEvent launch, BaseEvent terminate, JSONArray pages,
                    JSONArray[] events, long[] index, JSONArray impressions) {
        setLocalTimeMs(0);

        this.header = header;
        this.launch = launch;
        this.terminate = terminate;
        this.pages = pages;
        // events and index must each have at least three entries: position 0 holds v1 events, 1
        // holds v3 events and 2 holds log data, each with its matching index. For example, index
        // {5, 7, 9} sets eventIndex 5, eventV3Index 7 and logDataIndex 9.
        int index2 = 0;
        this.events = events[index2];
        this.eventIndex = index[index2];
        int index3 = index2 + 1;
        this.eventsV3 = events[index3];
        this.eventV3Index = index[index3];
        int index4 = index3 + 1;
        this.logData = events[index4];
        this.logDataIndex = index[index4];
        this.impressions = impressions;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
