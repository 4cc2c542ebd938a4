package cc.dd.dd.bb.model;

import org.json.JSONException;
import org.json.JSONObject;

import apm.sdk.core.log.LogItem;
import apm.sdk.runtime.switches.SwitchHolder;

/**
 * Wraps a raw JSON payload regardless of its log type, enabling generic log reporting.
 * The service name is used as the logType for switch-control filtering.
 */
public class CommonLog implements LogItem {

    public final String service;
    public final JSONObject payload;

    public CommonLog(String service, JSONObject payload) {
        this.service = service;
        this.payload = payload;
    }

    @Override
    public final JSONObject toJson() {
        // Adds service to the caller's own payload object; a null payload yields null.
        if (payload != null) {
            try {
                payload.put("service", service);
            } catch (JSONException ignore) {
            }
            return payload;
        }
        return null;
    }

    @Override
    public final String logType() {
        return "common_log";
    }

    @Override
    public final String subType() {
        return "common_log";
    }

    @Override
    public final boolean isEnabled() {
        // Gated per service by the log-type switch, although logType stays "common_log".
        return SwitchHolder.defaultSwitches.getLogTypeSwitch(service);
    }
}
