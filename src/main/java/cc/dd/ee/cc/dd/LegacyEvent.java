/*
 * Wraps a log type and a prebuilt JSONObject as an ApmEvent. The event counts as valid only when
 * the log type is non-empty.
 */
package cc.dd.ee.cc.dd;

import android.text.TextUtils;

import cc.dd.ee.aa.ApmEvent;

import org.json.JSONObject;

/**
 * 旧版本 APM 事件的兼容包装类。
 * 直接承载已构造好的 {@link JSONObject} 数据。
 */
public final class LegacyEvent implements ApmEvent {

    public final String logType;
    public final JSONObject payload;

    public LegacyEvent(String logType, JSONObject payload) {
        this.logType = logType;
        this.payload = payload;
    }

    @Override
    public final String getLogType() {
        return logType;
    }

    @Override
    public final boolean isValid() {
        return !TextUtils.isEmpty(logType);
    }

    @Override
    public final JSONObject toJson() {
        try {
            // A non-null payload is changed in place, so the caller's object gains the log_type
            // key. A null payload yields a new object holding only that key.
            JSONObject json = payload != null ? payload : new JSONObject();
            json.put("log_type", logType);
            return json;
        } catch (Exception e) {
            // Any exception from put gives null rather than a partial object.
            return null;
        }
    }

    @Override
    public final String toString() {
        return "Apm5LegacyEvent{logType='" + logType + "'}";
    }
}
