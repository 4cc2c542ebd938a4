package apm.core.base.config.listener;

import org.json.JSONObject;

/**
 * Told when the monitoring config is available and each time the server sends a new one.
 */
public interface ConfigListener {
    void onReady();

    void onRefresh(JSONObject data, boolean refresh);
}
