/*
 * Custom event log item. toJson builds a new JSON object on each call, with a fixed event_log type
 * and service plus the event name and status. It adds value, dimension, metrics and extraValue
 * only when they are set. Reporting is gated per event name by the service switch.
 */
package cc.dd.dd.bb.model;

import org.json.JSONException;
import org.json.JSONObject;

import apm.sdk.core.log.LogItem;
import apm.sdk.runtime.switches.SwitchHolder;

public class EventLog implements LogItem {

    public String eventName;
    public int status;
    public JSONObject value;
    public JSONObject dimension;
    public JSONObject metrics;
    public JSONObject extraValue;

    public EventLog(String eventName, int status, JSONObject value, JSONObject dimension, JSONObject metrics, JSONObject extraValue) {
        this.eventName = eventName;
        this.status = status;
        this.value = value;
        this.dimension = dimension;
        this.metrics = metrics;
        this.extraValue = extraValue;
    }

    /**
     * Leaves every field null and status 0 for callers that assign the fields directly.
     */
    public EventLog() {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("log_type", "event_log");
            json.put("service", "event_log");
            // A null eventName leaves event_name out, since put with a null value removes the key.
            json.put("event_name", eventName);
            json.put("status", status);
            if (this.value != null) {
                json.put("value", value);
            }
            if (this.dimension != null) {
                json.put("dimension", dimension);
            }
            if (this.metrics != null) {
                json.put("metrics", metrics);
            }

            if (this.extraValue != null) {
                json.put("extraValue", extraValue);
            }
        } catch (JSONException ignored) {
            // A JSON error drops the whole log rather than sending a partial one.
            return null;
        }
        return json;
    }

    @Override
    public final String logType() {
        return "event_log";
    }

    @Override
    public final String subType() {
        return "event_log";
    }

    @Override
    public final boolean isEnabled() {
        return SwitchHolder.defaultSwitches.getServiceSwitch(eventName);
    }
    
}
