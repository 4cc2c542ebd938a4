package apm.core.monitor.storage.settings;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.apm.core.ApmGlobals;

/**
 * What the monitoring SDK keeps between runs, e.g. "monitor_status_value": 4 when the server told
 * it to stop reporting. Read after SDKInitializer set ApmGlobals.application.
 */
public final class MonitorSettings {
    public static final MonitorSettings INSTANCE = new MonitorSettings();

    public final SharedPreferences preferences;

    private MonitorSettings() {
        preferences = ApmGlobals.application.getSharedPreferences("monitor_settings", Context.MODE_PRIVATE);
    }
}
