/*
 * Network request record that callers fill in and NetworkLogFilter consumes; the filter serialises
 * it with toJson and merges extra into the result.
 */
package cc.dd.dd.bb.model;

import android.net.Uri;
import android.text.TextUtils;

import apm.sdk.core.log.LogItem;

import org.json.JSONObject;

public class NetLog implements LogItem {

    public String service;
    public long timestamp;
    public long durationMs;
    public int status;
    public String url;
    public String ip;
    public String traceCode;
    public JSONObject extra;

    @Override
    public final JSONObject toJson() {
        String service = this.service;
        String ip = this.ip;
        String traceCode = this.traceCode;
        // Without a service there is no log type, so no log is produced.
        if (TextUtils.isEmpty(service)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("log_type", service);
            json.put("service", service);
            json.put("duration", durationMs);
            // Stores the parsed Uri object; any exception while building the object makes toJson
            // return null.
            json.put("uri", Uri.parse(this.url));
            if (timestamp > 0L) {
                json.put("timestamp", timestamp);
            }
            json.put("status", status);
            if (!TextUtils.isEmpty(ip)) {
                json.put("ip", ip);
            }
            if (!TextUtils.isEmpty(traceCode)) {
                // trace_code is always present, and is empty when no code was set.
                json.put("trace_code", traceCode);
            } else {
                json.put("trace_code", "");
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * NetworkLogFilter.send reports with the service and its own sampling result, so it does not
     * use these values.
     */
    @Override
    public final String logType() {
        return null;
    }

    @Override
    public final String subType() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
