package com.ralnevan.insight.entity;

import com.ralnevan.insight.AuthUtils;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.MonitorCrash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the reports that are not crashes: the launch report sent at each start, and the
 * line-number summary of a caught exception.
 */
public final class EntityBuilder {
    private EntityBuilder() {
    }

    /** Receives a report once it is built. */
    public interface EntityCallback {
        void onEntity(JSONObject entity);
    }

    /**
     * The key a monitor is counted under: its aid, or "default" for anything else.
     */
    public static String getKey(Object data) {
        if (data instanceof MonitorCrash) {
            return ((MonitorCrash) data).config.aid;
        }
        return "default";
    }

    /**
     * The launch report: one "data" entry that tells the server this app started in this session.
     */
    public static CrashEntity create() {
        CrashEntity entity = new CrashEntity();
        JSONObject launch = new JSONObject();
        try {
            launch.put("event_type", CrashType.LAUNCH.name);
            launch.put("timestamp", System.currentTimeMillis());
            MonitorCrash crash = AuthUtils.appInfo;
            if (crash != null) {
                launch.put("aid", crash.config.aid);
            }
        } catch (JSONException ignored) {
        }
        entity.put("data", new JSONArray().put(launch));
        Header header = Header.create();
        header.addTimeHeader();
        header.addProcessHeader();
        header.addSessionHeader();
        Header.addCommonHeader(header);
        entity.setHeader(header);
        return entity;
    }

    /**
     * Where the exception was thrown, frame by frame: [{class, method, line}, ...].
     */
    public static JSONArray build(MonitorCrash crash, Throwable exception, StackTraceElement[] stackTrace) {
        JSONArray lines = new JSONArray();
        for (StackTraceElement element : stackTrace) {
            JSONObject line = new JSONObject();
            try {
                line.put("class", element.getClassName());
                line.put("method", element.getMethodName());
                line.put("line", element.getLineNumber());
            } catch (JSONException ignored) {
            }
            lines.put(line);
        }
        return lines;
    }
}
