/*
 * UI action log item whose toJson writes the type, action, page and context into the payload
 * object itself, creating it if absent, and returns that same object. Reporting follows the ui
 * type switch.
 */
package cc.dd.dd.bb.model;

import org.json.JSONException;
import org.json.JSONObject;

import apm.sdk.core.log.LogItem;
import apm.sdk.runtime.switches.SwitchHolder;

public class UiActionLog implements LogItem {
    public JSONObject payload;
    public String action;
    public String page;
    public JSONObject context;

    @Override
    public final JSONObject toJson() {
        try {
            if(payload==null){
                payload = new JSONObject();
            }
            payload.put("log_type", "ui_action");
            payload.put("action", this.action);
            payload.put("page", this.page);
            // Each call overwrites the same keys in place, and a null action, page or context
            // removes that key.
            payload.put("context", this.context);
            return payload;
        } catch (JSONException ignored) {
        }
        return null;
    }

    @Override
    public final String logType() {
        return "ui_action";
    }

    @Override
    public final String subType() {
        return "ui_action";
    }

    @Override
    public final boolean isEnabled() {
        return SwitchHolder.defaultSwitches.getTypeSwitch("ui");
    }

}
