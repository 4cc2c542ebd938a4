package com.ralnevan.insight.entity;

import com.ralnevan.insight.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One report: its fields in json and, under "header", the description of app, device and process.
 */
public class CrashEntity {
    public final JSONObject json;
    private Header header;

    public CrashEntity() {
        this(new JSONObject());
    }

    public CrashEntity(JSONObject json) {
        this.json = json;
    }

    /**
     * A report of one exception: where it was thrown, its stack, the name it is reported under,
     * the thread, and the exception's own name or message.
     */
    public static CrashEntity create(StackTraceElement element, String stack, String name, String threadName, String exceptionName) {
        CrashEntity entity = new CrashEntity();
        entity.put("event_type", name);
        entity.put("log_type", "exception");
        entity.put("timestamp", System.currentTimeMillis());
        entity.put("crash_time", System.currentTimeMillis());
        entity.put("crash_thread_name", threadName);
        entity.put("stack", stack);
        entity.put("message", exceptionName);
        if (element != null) {
            entity.put("class_ref", element.getClassName());
            entity.put("method", element.getMethodName());
            entity.put("line_num", element.getLineNumber());
        }
        return entity;
    }

    public final CrashEntity put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            ErrorLogger.log("NPTH_CATCH", e);
        }
        return this;
    }

    public final Header getHeader() {
        if (header == null) {
            setHeader(Header.create());
        }
        return header;
    }

    public final void setHeader(Header header) {
        this.header = header;
        put("header", header.json);
    }

    public final JSONObject toJson() {
        return json;
    }
}
