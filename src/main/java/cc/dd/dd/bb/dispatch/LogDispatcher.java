/*
 * Singleton logger that forwards generic log items to the shared reporter. getInstance creates one
 * instance lazily with double-checked locking on the volatile field. send turns each item into
 * JSON and passes its type, sub type and enable switch to BaseLogger.report, echoing them to the
 * APM log when debug is on.
 */
package cc.dd.dd.bb.dispatch;

import sdk.apm.core.ApmGlobals;
import apm.sdk.core.log.BaseLogger;
import apm.sdk.core.log.LogItem;
import monitor.core.runtime.log.ApmLogger;

import org.json.JSONObject;

public class LogDispatcher extends BaseLogger<LogItem> {

    public static volatile LogDispatcher instance = null;

    public static LogDispatcher getInstance() {
        if (instance == null) {
            synchronized (LogDispatcher.class) {
                if (instance == null) {
                    instance = new LogDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public final void send(LogItem item) {
        JSONObject json = item.toJson();
        boolean isEnabled = item.isEnabled();
        String logType = item.logType();
        String subType = item.subType();
        if (ApmGlobals.debug) {
            ApmLogger.log("logType: " + logType + ", subType: " + subType + "data: " + json, " ,sample: " + isEnabled);
        }
        // The item's isEnabled result is passed on as the sampling flag.
        BaseLogger.report(logType, subType, json, isEnabled);
    }
}
