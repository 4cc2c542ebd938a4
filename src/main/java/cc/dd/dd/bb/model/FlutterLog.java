/*
 * Log item that carries a Flutter module payload under a fixed flutter type and service. It is
 * always enabled, and toJson returns null if building the JSON fails.
 */
package cc.dd.dd.bb.model;

import org.json.JSONException;
import org.json.JSONObject;

import apm.sdk.core.log.LogItem;

public class FlutterLog implements LogItem {
    public JSONObject flutterModule;

    public FlutterLog() {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("log_type", "flutter");
            json.put("service", "flutter");
            // A null flutterModule leaves this key out of the output.
            json.put("flutter_module", flutterModule);
        } catch (JSONException ignored) {
            return null;
        }
        return json;
    }

    @Override
    public final String logType() {
        return "flutter";
    }

    @Override
    public final String subType() {
        return "flutter";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
